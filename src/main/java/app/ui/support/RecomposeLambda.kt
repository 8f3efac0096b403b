/*
 * Holds every argument of one TextFieldCore.content call, so the content can run again with the
 * same values whenever a composer invokes this lambda. Of the two invoke arguments, only the
 * composer reaches the content call, together with the two captured changed-flag words.
 */
package app.ui.support

import app.functions.Func1
import app.functions.Func2
import app.lang.UnitValue
import app.ui.composable.ComposableBlock
import app.ui.graphics.CursorPaint
import app.ui.interaction.InteractionSink
import app.ui.modifier.ModifierChain
import app.ui.runtime.ComposerFlags
import app.ui.runtime.ComposerHandle
import app.ui.text.TextStyling
import app.ui.textinput.ImeSettings
import app.ui.textinput.TextValue
import app.ui.textinput.VisualTransform
import kotlin.jvm.internal.Lambda

/**
 * Recomposes [TextFieldCore.content] with the captured arguments.
 */
class RecomposeLambda(
    val value: TextValue,
    val onValueChange: Func1,
    val modifier: ModifierChain,
    val style: TextStyling,
    val transformation: VisualTransform,
    val onLayout: Func1,
    val interactions: InteractionSink?,
    val cursorPaint: CursorPaint,
    val softWrap: Boolean,
    val maxLines: Int,
    val minLines: Int,
    val imeSettings: ImeSettings,
    val keyActions: KeyActions,
    val enabled: Boolean,
    val decoration: ComposableBlock,
    val changed: Int,
    val changed1: Int
) : Lambda<Any?>(2), Func2 {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as ComposerHandle
        (p2 as Number).toInt()
        // Bit 0 is set on changed before conversion, while changed1 is converted as is; e.g.
        // changed 4 goes in as 5.
        val flags = ComposerFlags.updateChangedFlags(changed or 1)
        val flags1 = ComposerFlags.updateChangedFlags(changed1)
        TextFieldCore.content(value, onValueChange, modifier, style, transformation, onLayout, interactions,
                cursorPaint, softWrap, maxLines, minLines, imeSettings, keyActions, enabled, decoration,
                composer, flags, flags1)
        return UnitValue.INSTANCE
    }
}
