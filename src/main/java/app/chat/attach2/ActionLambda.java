/*
 * Draws one of two action composables from a stored modifier: ActionContent when kind is 0 and
 * SecondaryActionContent for any other kind.
 */
package app.chat.attach2;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final g1.q modifier;

    public ActionLambda(g1.q composeModifier, int i, int i2) {
        this.kind = i2;
        this.modifier = composeModifier;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        int i = this.kind;
        u0.m_2 composeScope = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // Both branches pass the modifier, the composer and u0.d_2.V(1), and a null second
        // argument throws NullPointerException before the switch is reached.
        switch (i) {
            case 0:
                int i2 = u0.d_2.V(1);
                ChatComponentsKt.ActionContent(this.modifier, composeScope, i2);
                break;
            default:
                int i3 = u0.d_2.V(1);
                ChatComponentsKt.SecondaryActionContent(this.modifier, composeScope, i3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
