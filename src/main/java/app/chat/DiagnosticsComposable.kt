/*
 * Composable body for one diagnostics button, wired to the owner's confirm handler when kind is 0
 * and to its dismiss handler otherwise, with the matching button content.
 */
package app.chat

import androidx.compose.runtime.Composer
import app.chat.ui.ClipboardController
import app.ui.compose3.d3

class DiagnosticsComposable(
    private val kind: Int,
    private val owner: ClipboardController
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Under Compose's change bits, 0x2 in the low two bits means the inputs are unchanged, so
        // a skipping composer jumps past the whole group.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val ownerChanged = composer.changed(owner)
            var rememberedValue = composer.rememberedValue()
            // The handler reference is cached in the composition and rebuilt only when the owner
            // changes or nothing is remembered yet, so recompositions reuse one callback.
            if (ownerChanged || rememberedValue == Composer.Empty) {
                rememberedValue = if (kind == 0) {
                    owner::onDiagnosticsConfirm
                } else {
                    owner::onDiagnosticsDismiss
                }

                composer.updateRememberedValue(rememberedValue)
            }
            d3.k(
                rememberedValue as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                if (kind == 0) ChatComposables.confirmButtonContent else ChatComposables.dismissButtonContent,
                composer,
                0x30000000,
                0x1fe
            )
        }
    }
}
