/*
 * Replays one of three composable calls chosen by kind, each taking a modifier and one content
 * value. Kind 0 calls SubtitleText with a String, kind 1 calls SortAccountsScreenKt.SortAccountRow
 * with a SortAccountRow, and any other kind calls AppTextFieldKt.AppFieldGroup with a Function3.
 * content is stored as Object and cast in each branch, so its type must match kind.
 */
package app.chat.attach2;

import ru.taldebex.core.designsystem.components.input.AppTextFieldKt;
import ru.taldebex.ui.sortaccounts.SortAccountRow;
import ru.taldebex.ui.sortaccounts.SortAccountsScreenKt;

public final class GroupedContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final g1.q modifier;
    public final Object content;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * This constructor fixes kind to 2, which falls to the default branch, so content is always a
     * kotlin.jvm.functions.Function3 here.
     */
    public GroupedContentLambda(g1.q composeModifier, kotlin.jvm.functions.Function3 function3, int i, int i2) {
        this.kind = 2;
        this.modifier = composeModifier;
        this.content = function3;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    /**
     * Arguments arrive as content, modifier, first flags, second flags, with kind last. Kind 0
     * needs a String, kind 1 a SortAccountRow and any other kind a Function3; otherwise the cast
     * in e throws ClassCastException.
     */
    public GroupedContentLambda(Object obj, g1.q composeModifier, int i, int i2, int i3) {
        this.kind = i3;
        this.content = obj;
        this.modifier = composeModifier;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        // Every branch sets the lowest bit of changedFlags, so 2 becomes 3, and passes
        // changedFlags2 as it is.
        switch (this.kind) {
            case 0:
                String str = (String) this.content;
                u0.m_2 composeScope = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                int i = u0.d_2.V(this.changedFlags | 1);
                ChatComponentsKt.SubtitleText(str, this.modifier, composeScope, i, this.changedFlags2);
                break;
            case 1:
                SortAccountRow sortAccountRow = (SortAccountRow) this.content;
                u0.m_2 composeScope2 = (u0.m_2) obj;
                ((Integer) obj2).intValue();
                int i2 = u0.d_2.V(this.changedFlags | 1);
                SortAccountsScreenKt.SortAccountRow(sortAccountRow, this.modifier, composeScope2, i2, this.changedFlags2);
                break;
            // Any kind other than 0 or 1 lands here, including the 2 set by the first constructor.
            default:
                kotlin.jvm.functions.Function3 function3 = (kotlin.jvm.functions.Function3) this.content;
                u0.m_2 composeScope3 = (u0.m_2) obj;
                ((Integer) obj2).getClass();
                int i3 = u0.d_2.V(this.changedFlags | 1);
                AppTextFieldKt.AppFieldGroup(this.modifier, function3, composeScope3, i3, this.changedFlags2);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
