package app.meters

import android.view.MotionEvent
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.taldebex.ui.meters.PhotoCloseButton
import ru.taldebex.ui.meters.cardWidth
import ru.taldebex.ui.meters.dimColor
import ru.taldebex.ui.meters.overlayHeightDp
import ru.taldebex.ui.meters.paddingDp
import ru.taldebex.ui.meters.spacingDp

/**
 * The popup's card: the photo on a dim ground with the close button in its corner. The card
 * follows the finger and settles inside its bounds when released.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun MeterPhotoOverlayContent(
    anchor: LongPair,
    offset: Animatable<Offset, AnimationVector2D>,
    scope: CoroutineScope,
    view: View,
    density: Density,
    photo: ImageBitmap,
    onClose: () -> Unit,
) {
    val shape = RoundedCornerShape(paddingDp)
    Box(
        modifier = Modifier
            .padding(spacingDp)
            .size(cardWidth, overlayHeightDp)
            .clip(shape)
            .background(dimColor)
            .pointerInteropFilter { event ->
                // Down stores the touch point and the current offset; move applies the distance
                // from that point to the stored offset; up and cancel settle the card.
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // rawX and rawY are screen coordinates, so the delta stays correct while
                        // the card moves under the finger.
                        anchor.downPosition = Offset(event.rawX, event.rawY).packedValue
                        anchor.startOffset = offset.value.packedValue
                        scope.launch { ResetOffsetAnimation(offset, 0).run() }
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val delta = Offset(event.rawX, event.rawY) - Offset(anchor.downPosition)
                        val targetOffset = Offset(anchor.startOffset) + delta
                        scope.launch { MoveToPositionAnimation(offset, targetOffset.packedValue, 0).run() }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                        scope.launch { CardMoveAnimation(view, density, offset, 1).run() }
                }
                true
            },
    ) {
        Image(photo, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        PhotoCloseButton(onClose, Modifier.align(Alignment.TopEnd))
    }
}
