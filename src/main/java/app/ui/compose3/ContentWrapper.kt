/*
 * This composable lambda calls Indicator with the stored modifier, colors, padding and elevation.
 */
package app.ui.compose3

import app.ui.compose2.ComposeScope
import app.ui.compose2.ComposeUtils
import app.ui.modifier.ComposeModifier

class ContentWrapper(
    private val modifier: ComposeModifier,
    private val backgroundColor: Long,
    private val contentColor: Long,
    private val padding: Int,
    private val elevation: Float,
    // Not kept: invoke always passes fixed changed flags.
    changedFlags: Int,
) : Function2<ComposeScope, Int, Unit> {
    override fun invoke(composer: ComposeScope, changed: Int) {
        // Unlike ContainerContent, this lambda never checks changed for skipping, so Indicator is
        // called on every invocation.
        Indicator(modifier, backgroundColor, contentColor, padding, elevation, composer, ComposeUtils.updateChangedFlags(391))
    }
}
