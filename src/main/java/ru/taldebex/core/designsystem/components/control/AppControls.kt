/*
 * Builds themed Compose controls: a segmented control whose rounded track holds a spring-animated
 * indicator sliding under equally weighted tab items, a Material switch with theme-dependent track
 * colors, and a row of dot indicators. The segmented control measures itself at a fixed height,
 * derives each segment's width from its own available width, and offsets the indicator by that
 * width times the selected index. Each tab item shrinks its label in steps until it fits on one
 * line and keeps the text hidden until then. The caller owns the selection state, and taps come
 * back through callbacks.
 */
package ru.taldebex.core.designsystem.components.control

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

import kotlinx.collections.immutable.ImmutableList

/**
 * In the light theme this fills the outer track. In the dark theme the track uses TrackOnColor and
 * the indicator uses TrackOffColor.
 */
private val AccentColor = Color(0x1F767680)
private val TrackOnColor = Color(0x3D767680)
private val TrackOffColor = Color(0xFF636366)

/**
 * Applied as the minimum width of the whole control, clamped into the incoming constraints, not as
 * a minimum for each segment.
 */
private val MinSegmentWidth = 32.dp
private val MinSegmentHeight = 48.dp
/**
 * Used as padding on every side of the track and subtracted twice from the width when segment
 * width is computed.
 */
private val BorderWidth = 2.dp

@Composable
fun AppSegmentedControl(
    items: ImmutableList<String>,
    selectedIndex: Int,
    onItemSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    itemDescriptions: ImmutableList<String>? = null,
) {
    val isLight = AppTheme.colors.isLight

    BoxWithConstraints(
        modifier = modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                // Control height is fixed, width never drops below the minimum segment width
                val height = MinSegmentHeight.roundToPx()
                // Example at density 2 with a max width of 300px: minWidth becomes 64px. If the
                // max width were only 40px, coerceIn would lower it to 40px.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = MinSegmentWidth.roundToPx().coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = height,
                        maxHeight = height,
                    ),
                )
                // Reports the placeable's own size, so the control is always exactly
                // MinSegmentHeight tall.
                layout(placeable.width, placeable.height) {
                    placeable.place(0, 0)
                }
            },
    ) {
        // Example: 300dp wide with 3 items gives (300 - 4) / 3 ≈ 98.67dp per segment.
        // coerceAtLeast keeps an empty list from dividing by zero.
        val segmentWidth = (maxWidth - BorderWidth * 2) / items.size.coerceAtLeast(1)

        // Animates from the current offset whenever selectedIndex changes. A damping ratio below 1
        // lets the indicator overshoot slightly before settling, and index 2 in the example above
        // targets ≈ 197.33dp.
        val indicatorOffset by animateDpAsState(
            targetValue = segmentWidth * selectedIndex,
            animationSpec = spring(dampingRatio = 0.7f, stiffness = 400f),
            label = "indicatorOffset",
        )

        // The padding leaves a BorderWidth ring of track visible and makes indicator offsets start
        // at the inner edge.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(if (isLight) AccentColor else TrackOnColor, CircleShape)
                .padding(BorderWidth),
        ) {
            // Sliding selection indicator
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(segmentWidth)
                    .offset(x = indicatorOffset)
                    .background(
                        color = if (isLight) Color.White else TrackOffColor,
                        shape = CircleShape,
                    ),
            )

            // Declared after the indicator so the labels draw on top of it. The equal weights
            // split the same inner width, so each item lines up with segmentWidth.
            Row(modifier = Modifier.fillMaxSize()) {
                items.forEachIndexed { index, item ->
                    val description = itemDescriptions?.getOrNull(index)
                    // getOrNull means a null or shorter description list just leaves the remaining
                    // items without an extra description.
                    AppSelectableItem(
                        text = item,
                        selected = index == selectedIndex,
                        onClick = { onItemSelected(index) },
                        modifier = Modifier
                            .weight(1f)
                            .then(
                                if (description != null) {
                                    // Attaches a contentDescription for accessibility services on
                                    // top of the visible label.
                                    Modifier.semantics { contentDescription = description }
                                } else {
                                    Modifier
                                },
                            ),
                    )
                }
            }
        }
    }
}

@Composable
fun AppSwitch(
    checked: Boolean,
    onCheckedChange: ((Boolean) -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = AppTheme.colors

    // The checked track takes the theme accent, while the unchecked track color changes with theme
    // brightness.
    val uncheckedTrackColor = Color(if (colors.isLight) 0xFFE9E9EA else 0xFF39393D)

    // Both borders are transparent, so each state shows only its thumb and track colors.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedThumbColor = Color.White,
            checkedTrackColor = colors.accent,
            checkedBorderColor = Color.Transparent,

            uncheckedThumbColor = Color.White,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = Color.Transparent,
        ),
    )
}

@Composable
private fun AppSelectableItem(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // Filling the weighted slot makes the whole segment tappable. indication = null suppresses the
    // press ripple, and Role.Tab exposes each item as a tab.
    Box(
        modifier = modifier
            .fillMaxSize()
            .selectable(
                selected = selected,
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                role = Role.Tab,
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center,
    ) {
        // The selected item gets the heavier weight of the same footnote style.
        val style = if (selected) {
            AppTheme.typography.footnoteSemibold
        } else {
            AppTheme.typography.footnoteMedium
        }
        // The text shrinks until it fits on one line and is only drawn once it does
        val textScale = remember(LocalDensity.current.fontScale, text) { mutableFloatStateOf(1f) }
        val readyToDraw = remember(LocalDensity.current.fontScale, text) { mutableStateOf(false) }
        Text(
            text = text,
            style = style.copy(fontSize = style.fontSize * textScale.floatValue),
            color = AppTheme.colors.textPrimary,
            modifier = Modifier.drawWithContent {
                // Skipping drawing hides the overflowing intermediate sizes until a fitting one is
                // found.
                if (readyToDraw.value) {
                    drawContent()
                }
            },
            maxLines = 1,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = { result ->
                if (result.hasVisualOverflow) {
                    // Each overflowing layout multiplies the scale by 0.9. After three passes the
                    // font is 0.729 of its original size, and each state change triggers another
                    // layout.
                    textScale.floatValue *= 0.9f
                } else {
                    // Once the text fits, the scale stays as it is and the label becomes visible.
                    readyToDraw.value = true
                }
            },
        )
    }
}

@Composable
fun PagerDots(
    count: Int,
    selectedIndex: Int,
    modifier: Modifier = Modifier,
) {
    // Dots sit space8 apart and are centered vertically.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space8),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        // A count of zero or less draws nothing. The dot at selectedIndex uses 0.65 accent alpha
        // and the others 0.25, so an out-of-range index leaves every dot dim.
        repeat(count) { index ->
            Box(
                modifier = Modifier
                    .size(8.dp)
                    .background(
                        color = AppTheme.colors.accent.copy(alpha = if (index == selectedIndex) 0.65f else 0.25f),
                        shape = CircleShape,
                    ),
            )
        }
    }
}
