/*
 * Captures the eleven arguments of a ChatComponentsKt.ControlContent call and replays them with
 * the composer and adjusted flags on each invocation. The field names do not follow the types:
 * style holds a BubblePosition, and shape holds the DeliveryStatus passed in as streamState.
 */
package app.chat.attach2;

import app.chat.AttachmentUi;
import app.chat.BubblePosition;
import app.chat.DeliveryStatus;

public final class ControlParamsLambda implements kotlin.jvm.functions.Function2 {
    public final boolean enabled;
    public final AttachmentUi state;
    public final String label;
    public final BubblePosition style;
    public final String hint;
    public final boolean singleLine;
    public final DeliveryStatus shape;
    public final float elevation;
    public final kotlin.jvm.functions.Function0 onClick;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String tag;
    public final int changedFlags;

    public ControlParamsLambda(boolean z, AttachmentUi attachmentUi, String str, BubblePosition bubblePosition, String str2, boolean z2, DeliveryStatus streamState, float f, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function1 function1, String str3, int i) {
        this.enabled = z;
        this.state = attachmentUi;
        this.label = str;
        this.style = bubblePosition;
        this.hint = str2;
        this.singleLine = z2;
        this.shape = streamState;
        this.elevation = f;
        this.onClick = function0;
        this.onValueChange = function1;
        this.tag = str3;
        this.changedFlags = i;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composeScope = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        // changedFlags is ORed with 1 first, so 4 becomes 5. The arguments go to ControlContent in
        // the same order the constructor takes them, so adding a parameter means changing both
        // lists together.
        int i = u0.d_2.V(this.changedFlags | 1);
        ChatComponentsKt.ControlContent(this.enabled, this.state, this.label, this.style, this.hint, this.singleLine, this.shape, this.elevation, this.onClick, this.onValueChange, this.tag, composeScope, i);
        return kotlin.Unit.INSTANCE;
    }
}
