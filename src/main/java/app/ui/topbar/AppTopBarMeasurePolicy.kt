package app.ui.topbar

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

import ru.taldebex.core.designsystem.components.appbar.HorizontalSpacing16

/**
 * Row-style measure policy for the top bar. The intrinsic sizes are the MeasurePolicy defaults.
 */
object AppTopBarMeasurePolicy : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The slot children are measured with this copy of the incoming constraints, not with the
        // constraints themselves.
        val slotConstraints = constraints.copy(minWidth = 0, minHeight = 0)
        // Leading, Trailing and Title must each be present. A missing one throws
        // NoSuchElementException with the same message. The first match wins, and later children
        // tagged the same are ignored.
        val leadingPlaceable = measurables.first { it.layoutId == AppTopBarSlot.Leading }.measure(slotConstraints)
        val trailingPlaceable = measurables.first { it.layoutId == AppTopBarSlot.Trailing }.measure(slotConstraints)

        // The bar takes the full maximum width and height of the incoming constraints, not the
        // size of its children.
        val width = constraints.maxWidth
        val height = constraints.maxHeight
        // The title gets the width left after reserving the widest side slot on both sides.
        // For example, width 360, leading 48, trailing 96 and spacing 16 give 360 - 96*2 = 168. A
        // negative result clamps to 0.
        val titleWidth = (width - maxOf(leadingPlaceable.width, maxOf(trailingPlaceable.width, HorizontalSpacing16.roundToPx())) * 2)
            .coerceAtLeast(0)
        // The title is measured with the reduced width, so it cannot run under either side slot.
        val titlePlaceable = measurables.first { it.layoutId == AppTopBarSlot.Title }
            .measure(slotConstraints.copy(maxWidth = titleWidth))
        // AppTopBarLayout takes height before width, so the argument order here matters.
        return layout(width, height, emptyMap(), AppTopBarLayout(leadingPlaceable, height, trailingPlaceable, width, titlePlaceable))
    }
}
