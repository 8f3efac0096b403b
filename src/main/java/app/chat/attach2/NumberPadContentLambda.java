/*
 * Replays one of two composables that take the same flag and the same two Function0 callbacks:
 * ChatComponentsKt.SendingIndicator when kind is 0 and NumberPadKt.BackspaceKey for any other
 * kind.
 */
package app.chat.attach2;

import ru.taldebex.core.designsystem.components.numberpad.NumberPadKt;

public final class NumberPadContentLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final boolean isCompact;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    public final int changedFlags;

    /**
     * kind is the last constructor argument and changedFlags the one before it, so swapping them
     * would select the wrong composable.
     */
    public NumberPadContentLambda(boolean z, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, int i, int i2) {
        this.kind = i2;
        this.isCompact = z;
        this.onPrimary = function0;
        this.onSecondary = function02;
        this.changedFlags = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.kind;
        u0.m_2 composeScope = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        switch (i) {
            case 0:
                // Both branches OR changedFlags with 1, so 10 becomes 11, and pass isCompact,
                // onPrimary and onSecondary in that order.
                int i2 = u0.d_2.V(this.changedFlags | 1);
                ChatComponentsKt.SendingIndicator(this.isCompact, this.onPrimary, this.onSecondary, composeScope, i2);
                break;
            default:
                int i3 = u0.d_2.V(this.changedFlags | 1);
                NumberPadKt.BackspaceKey(this.isCompact, this.onPrimary, this.onSecondary, composeScope, i3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
