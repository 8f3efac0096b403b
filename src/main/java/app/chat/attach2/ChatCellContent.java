/*
 * One Function2 class serves two composables. The constructor taking a ComposableLambda sets kind
 * 0, and invoke then calls LabeledButton; the constructor taking a ConfirmEvent sets kind 1, and
 * invoke then calls ConfirmAttachment. The untyped fields $style and $emphasized hold different
 * objects per kind. The casts in invoke hold because kind is final and is fixed by the same
 * constructor that filled those fields.
 */
package app.chat.attach2;

import app.chat.ConfirmEvent;
import composables.ComposableLambda;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.github.galvador.bridatec.ui.chat.cells.ChatCellsKt;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class ChatCellContent implements Function2 {
    // 0: labeled button, otherwise: attachment confirmation
    public final int kind;
    public final String $text;
    /**
     * Holds the ComposableLambda style for kind 0 and the ConfirmEvent for kind 1.
     */
    public final Object $style;
    public final boolean $selected;
    /**
     * Holds the emphasized Function2 for kind 0 and the reject callback for kind 1.
     */
    public final Function $emphasized;
    public final Function0 $onClick;
    public final int $$changed;

    public ChatCellContent(String text, ComposableLambda style, boolean selected, Function2 emphasized,
            Function0 onClick, int changed, int changed2) {
        this.kind = 0;
        this.$text = text;
        this.$style = style;
        this.$selected = selected;
        this.$emphasized = emphasized;
        this.$onClick = onClick;
        // Only the last int argument is kept; it becomes the second flag word passed to
        // LabeledButton.
        this.$$changed = changed2;
    }

    @Override
    public final Object invoke(Object row, Object uRLEncoder) {
        switch (this.kind) {
            case 0: {
                ComposableLambda style = (ComposableLambda) this.$style;
                Function2 emphasized = (Function2) this.$emphasized;
                Composer composer = (Composer) row;
                // For the button, the first flag word is converted from the fixed value 49 rather
                // than from a stored field.
                int i2 = ComposeUtils.updateFlags(49);
                ChatCellsKt.LabeledButton(this.$text, style, this.$selected, emphasized, this.$onClick, composer, i2,
                        this.$$changed);
                break;
            }
            default: {
                ConfirmEvent contact = (ConfirmEvent) this.$style;
                Function0 onReject = (Function0) this.$emphasized;
                Composer composer = (Composer) row;
                // For the confirmation, the stored flags get bit 0 set before conversion. $onClick
                // serves as the confirm callback and $emphasized as the reject callback.
                int i2 = ComposeUtils.updateFlags(this.$$changed | 1);
                AttachmentComposeKt.ConfirmAttachment(this.$text, contact, this.$selected, this.$onClick, onReject,
                        composer, i2);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public ChatCellContent(String text, ConfirmEvent contact, boolean enabled, Function0 onConfirm, Function0 onReject,
            int changed) {
        this.kind = 1;
        this.$text = text;
        this.$style = contact;
        this.$selected = enabled;
        this.$onClick = onConfirm;
        this.$emphasized = onReject;
        this.$$changed = changed;
    }
}
