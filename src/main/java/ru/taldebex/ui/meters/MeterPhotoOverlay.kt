package ru.taldebex.ui.meters

import android.graphics.Rect
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import app.meters.CardBounds
import app.meters.CardMoveAnimation
import app.meters.LongPair
import app.meters.MeterPhotoOverlayContent
import kotlin.math.roundToInt
import ru.taldebex.R
import ru.taldebex.core.designsystem.icons.AppIcons

/*
 * Photo quick-view shown in a popup above the meter card, together with its close button.
 */

// Sizes are in dp. cardBounds subtracts cardWidth and overlayHeightDp so the card's limits leave
// room for the overlay.
val cardWidth = 240.dp
val overlayHeightDp = 135.dp
val cardPeekWidth = 6.dp
val paddingDp = 8.dp
val insetDp = 10.dp
val sizeDp = 32.dp
val spacingDp = 16.dp
val dimColor = Color.Black.copy(alpha = 0.35f)

/**
 * The offset animatable, cardState, position provider and scope are created only once, so
 * recomposition reuses them.
 */
@Composable
fun MeterPhotoOverlay(photo: ImageBitmap, onClose: () -> Unit) {
    val view = LocalView.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    val spacingPx = with(density) { spacingDp.toPx() }
    val heightPx = with(density) { overlayHeightDp.toPx() }
    // The overlay starts one height (plus spacing) above its anchor.
    val offset = remember { Animatable(Offset(with(density) { insetDp.toPx() }, -heightPx - spacingPx), Offset.VectorConverter) }
    // Both halves start at 0. MeterPhotoOverlayContent receives this same object on every
    // recomposition.
    val cardState = remember { LongPair() }
    // The provider is rebuilt only when spacingPx changes. It reads the offset on each call, so the
    // animation moves the popup without a rebuild.
    val provider = remember(spacingPx) {
        object : PopupPositionProvider {
            override fun calculatePosition(anchorBounds: IntRect, windowSize: IntSize, layoutDirection: LayoutDirection, popupContentSize: IntSize): IntOffset =
                // The popup follows the animated offset, shifted back by the spacing.
                IntOffset((offset.value.x - spacingPx).roundToInt(), (offset.value.y - spacingPx).roundToInt())
        }
    }
    LaunchedEffect(Unit) { CardMoveAnimation(view, density, offset, 0).run() }
    Popup(popupPositionProvider = provider, properties = PopupProperties(focusable = false, clippingEnabled = false)) {
        MeterPhotoOverlayContent(cardState, offset, scope, view, density, photo, onClose)
    }
}

@Composable
fun PhotoCloseButton(onClose: () -> Unit, modifier: Modifier) {
    // The container is black at 70% alpha. The content is white at 90%, and the border is white at
    // 30%.
    Surface(
        onClick = onClose,
        modifier = modifier.padding(paddingDp).size(sizeDp),
        shape = CircleShape,
        color = Color.Black.copy(alpha = 0.7f),
        contentColor = Color.White.copy(alpha = 0.9f),
        border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f)),
    ) {
        // The 14 dp icon is centred in a Box so the overlay close glyph is seen at its real size.
        Box(contentAlignment = Alignment.Center) {
            Icon(painterResource(AppIcons.close), stringResource(R.string.meters_photo_hide), Modifier.size(14.dp))
        }
    }
}

/** Bounds left for the card inside the visible window frame, relative to the root view. */
fun cardBounds(view: View, density: Density): CardBounds {
    // Example at 2 px per dp: frame (0, 48, 1080, 2000), root at (0, 0), margin 16 and overlay
    // 480×270 give (16, 64, 584, 1714). On a window narrower than the overlay plus both
    // margins, right comes out below left.
    val rect = Rect()
    view.getWindowVisibleDisplayFrame(rect)
    val location = IntArray(2)
    // The frame is in screen coordinates, so subtracting the root's screen location makes the
    // bounds relative to the root view.
    view.rootView.getLocationOnScreen(location)
    val marginPx = with(density) { paddingDp.toPx() }
    val rootX = location[0]
    return CardBounds(rect.left - rootX + marginPx, rect.top - location[1] + marginPx,
            rect.right - rootX - marginPx - with(density) { cardWidth.toPx() },
            rect.bottom - location[1] - marginPx - with(density) { overlayHeightDp.toPx() })
}
