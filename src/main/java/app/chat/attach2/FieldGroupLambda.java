/*
 * Stores the arguments for AttachmentContentKt.AttachmentContent and calls it on each invocation
 * with the state, weight, both callbacks, modifier and enabled flag, in constructor order.
 */
package app.chat.attach2;

import app.chat.AttachJobUi;

public final class FieldGroupLambda implements kotlin.jvm.functions.Function2 {
    public final AttachJobUi state;
    public final float weight;
    /**
     * onLeft and onRight are the first and second Function0 given to the constructor, and they
     * reach AttachmentContent in that same order.
     */
    public final kotlin.jvm.functions.Function0 onLeft;
    public final kotlin.jvm.functions.Function0 onRight;
    public final g1.q modifier;
    public final boolean enabled;
    public final int changedFlags;
    public final int changedFlags2;

    public FieldGroupLambda(AttachJobUi attachJobUi, float f, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, g1.q composeModifier, boolean z, int i, int i2) {
        this.state = attachJobUi;
        this.weight = f;
        this.onLeft = function0;
        this.onRight = function02;
        this.modifier = composeModifier;
        this.enabled = z;
        this.changedFlags = i;
        this.changedFlags2 = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composeScope = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // Only changedFlags gets its lowest bit set, so 8 becomes 9. changedFlags2 goes through
        // unchanged as the last argument.
        int i = u0.d_2.V(this.changedFlags | 1);
        AttachmentContentKt.AttachmentContent(this.state, this.weight, this.onLeft, this.onRight, this.modifier, this.enabled, composeScope, i, this.changedFlags2);
        return kotlin.Unit.INSTANCE;
    }
}
