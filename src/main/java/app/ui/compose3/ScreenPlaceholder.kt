/*
 * This composable lambda calls BottomSheet again with all its captured arguments and its captured
 * changed flags. It ignores the flags it is invoked with.
 */
package app.ui.compose3

import app.ui.composable.ComposableLambda
import app.ui.compose2.ComposeScope
import app.ui.compose2.ComposeUtils
import app.ui.graphics.Shape
import app.ui.modifier.ComposeModifier

class ScreenPlaceholder(
    private val onClick: () -> Unit,
    private val modifier: ComposeModifier,
    private val scope: SheetState,
    private val elevation: Float,
    private val shape: Shape,
    private val contentColor: Long,
    private val backgroundColor: Long,
    private val borderWidth: Float,
    private val borderColor: Long,
    private val footer: Function2<ComposeScope, Int, Unit>,
    private val header: Function2<ComposeScope, Int, Unit>,
    private val state: SheetProperties,
    private val content: ComposableLambda,
    private val changed: Int,
) : Function2<ComposeScope, Int, Unit> {
    override fun invoke(composer: ComposeScope, unused: Int) {
        // The captured changed value always has bit 1 set before it goes through
        // updateChangedFlags, so the flags BottomSheet receives do not depend on the invoke
        // argument.
        BottomSheet(
            onClick, modifier, scope, elevation, shape, contentColor, backgroundColor, borderWidth,
            borderColor, footer, header, state, content, composer, ComposeUtils.updateChangedFlags(changed or 1),
        )
    }
}
