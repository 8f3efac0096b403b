/*
 * Draws a segmented selector: a rounded track with a sliding indicator, and a row of equal-width
 * items laid over it. The available width is split evenly among the items, and the indicator's
 * offset animates toward the start of the selected segment. A tap only reports its index through
 * the callback. The caller owns selectedIndex, so the indicator moves only after the caller passes
 * a new value.
 */
package app.ui.selector

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import ru.taldebex.core.designsystem.components.control.AppSelectableItem
import ru.taldebex.core.designsystem.components.control.IndicatorColor
import ru.taldebex.core.designsystem.components.control.InactiveTrackColor
import ru.taldebex.core.designsystem.components.control.TrackColor
import ru.taldebex.core.designsystem.components.control.TrackHeight
import ru.taldebex.core.designsystem.components.control.TrackPadding
import ru.taldebex.core.designsystem.theme.AppMotion

/**
 * Сегментный переключатель: подложка с анимированным индикатором выбранного элемента
 * и поверх неё ряд элементов равной ширины.
 */
@Composable
private fun SelectorItems(
    items: List<String>,
    selectedIndex: Int,
    inactive: Boolean,
    testTags: List<String>?,
    onSelectIndex: (Int) -> Unit,
) {
    // The segment width depends on maxWidth, which BoxWithConstraints provides.
    BoxWithConstraints {
        // The width left after the padding on both sides is shared equally. For example, 300dp
        // with 4dp padding and 4 items gives 73dp per segment.
        val segmentWidth = (maxWidth - TrackPadding * 2) / items.size
        // The target is the left edge of the selected segment inside the padded track. For
        // example, index 2 with 73dp segments targets 146dp, and the shared standard motion spec
        // animates the change.
        val indicatorOffset by animateDpAsState(
            targetValue = selectedIndex * segmentWidth,
            animationSpec = AppMotion.standard(),
        )
        // The track is centered vertically at a fixed height and uses the inactive color when the
        // selector is inactive.
        Box(
            modifier =
                Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .height(TrackHeight)
                    .background(if (inactive) InactiveTrackColor else TrackColor, RoundedCornerShape(9.dp))
                    .padding(TrackPadding),
        ) {
            // The indicator sits inside the track's padding, so offset zero lines it up with the
            // first segment. It is one segment wide and fills the padded height.
            Box(
                Modifier
                    .offset(x = indicatorOffset)
                    .width(segmentWidth)
                    .fillMaxHeight()
                    .shadow(2.dp, RoundedCornerShape(7.dp))
                    .background(if (inactive) Color.Black else IndicatorColor, RoundedCornerShape(7.dp)),
            )
        }
        // The row is drawn after the track, so it lies on top. Its horizontal padding equals the
        // track padding, so each item lines up with the indicator position for its index.
        Row(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(horizontal = TrackPadding)
                    .selectableGroup(),
        ) {
            // Test tags are optional. A null list, or an index past the end of the list, leaves
            // that item untagged.
            items.forEachIndexed { index, label ->
                val testTag = testTags?.getOrNull(index)
                // An item shows as selected only when its index equals selectedIndex.
                AppSelectableItem(
                    label = label,
                    selected = index == selectedIndex,
                    onClick = { onSelectIndex(index) },
                    modifier =
                        Modifier
                            .width(segmentWidth)
                            .then(if (testTag != null) Modifier.testTag(testTag) else Modifier),
                )
            }
        }
    }
}
