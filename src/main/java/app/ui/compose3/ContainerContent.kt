/*
 * This composable lambda draws SheetSurface with the stored modifier, colors and content.
 */
package app.ui.compose3

import app.ui.composable.ComposableLambda
import app.ui.compose2.ComposeScope
import app.ui.compose2.ComposeScopeImpl
import app.ui.modifier.ComposeModifier

class ContainerContent(
    private val modifier: ComposeModifier,
    private val contentColor: Long,
    private val backgroundColor: Long,
    private val content: ComposableLambda,
) : Function2<ComposeScope, Int, Unit> {
    override fun invoke(composer: ComposeScope, changed: Int) {
        // The group is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. In that case SheetSurface is not called at all.
        if ((changed and 3) == 2 && (composer as ComposeScopeImpl).skipping) {
            composer.skipToGroupEnd()
        } else {
            SheetSurface(modifier, null, contentColor, backgroundColor, 0.0f, 0.0f, null, content, composer, 0, 114)
        }
    }
}
