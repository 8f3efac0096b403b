/*
 * Places a sheet layout's measured items in four groups, in this order: header items at (0, gap),
 * footer items at the origin, leading items centered at the top, and trailing items centered with
 * their bottom edge on an offset chosen from the sheet's current value.
 */
package app.ui.compose3

import app.math.MathUtils
import app.ui.measure.DrawScope
import app.ui.measure.DrawState

class ListMeasurePolicy(
    private val leadingItems: ArrayList<DrawState>,
    private val layoutWidth: Int,
    private val trailingItems: ArrayList<DrawState>,
    private val scope: SheetState,
    private val onMeasure: () -> Float,
    private val spacing: Int,
    private val headerItems: ArrayList<DrawState>,
    private val footerItems: ArrayList<DrawState>,
    private val gap: Int,
) : Function1<DrawScope, Unit> {
    override fun invoke(placement: DrawScope) {
        val leadingWidth = leadingItems.maxOfOrNull { it.width } ?: 0
        // The centering uses the widest item and is clamped at 0. For example, width 360 with a
        // widest item of 400 gives max(0, -20) = 0. The trailing x below is not clamped.
        val leadingX = maxOf(0, (layoutWidth - leadingWidth) / 2)
        val trailingWidth = trailingItems.maxOfOrNull { it.width } ?: 0
        val trailingHeight = trailingItems.maxOfOrNull { it.height } ?: 0
        val trailingX = (layoutWidth - trailingWidth) / 2
        // Ordinals 0 and 1 use the fixed spacing, and 2 uses onMeasure() rounded to an int. Any
        // other ordinal throws.
        val offset = when (scope.currentValue().ordinal) {
            0, 1 -> spacing
            2 -> MathUtils.roundToInt(onMeasure())
            else -> throw NoWhenBranchMatchedException()
        }
        val trailingY = offset - trailingHeight
        for (index in 0 until headerItems.size) {
            DrawScope.placeAt(placement, headerItems[index], 0, gap)
        }
        for (index in 0 until footerItems.size) {
            DrawScope.placeAt(placement, footerItems[index], 0, 0)
        }
        for (index in 0 until leadingItems.size) {
            DrawScope.placeAt(placement, leadingItems[index], leadingX, 0)
        }
        for (index in 0 until trailingItems.size) {
            DrawScope.placeAt(placement, trailingItems[index], trailingX, trailingY)
        }
    }
}
