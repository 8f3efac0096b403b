/*
 * Repeats a ChatCellsKt.ExpandableSection call with the captured arrow flag, date-chip flag and
 * close callback when invoked with a Composer.
 */
package app.chat.attach2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import io.github.galvador.bridatec.ui.chat.cells.ChatCellsKt;
import androidx.compose.runtime.Composer;
import runtime.ComposeUtils;

public final class IndicatorContent implements Function2 {
    public final boolean $showArrow;
    public final boolean $dateChip;
    public final Function0 $onClose;
    public final int $$changed;

    public IndicatorContent(boolean showArrow, boolean dateChip, Function0 onClose, int busy4) {
        this.$showArrow = showArrow;
        this.$dateChip = dateChip;
        this.$onClose = onClose;
        this.$$changed = busy4;
    }

    @Override
    public final Object invoke(Object value, Object URLEncoder) {
        Composer composer = (Composer) value;
        // The constructor's fourth argument is kept as $$changed. Here its bit 0 is forced on, and
        // the result is converted by ComposeUtils.updateFlags.
        int i = ComposeUtils.updateFlags(this.$$changed | 1);
        ChatCellsKt.ExpandableSection(this.$showArrow, this.$dateChip, this.$onClose, composer, i);
        return Unit.INSTANCE;
    }
}
