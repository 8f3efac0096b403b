/*
 * Fills the object passed to invoke. It always calls m2.u_2.d with title, and only when showAction
 * is true it also calls m2.u_2.e with an m2.d_2 holding actionLabel and onAction.
 */
package app.chat.attach2;

public final class ShareSheetLambda implements kotlin.jvm.functions.Function1 {
    public final String title;
    public final boolean showAction;
    public final kotlin.jvm.functions.Function0 onAction;
    public final String actionLabel;

    /**
     * The constructor takes actionLabel before onAction, while the fields list onAction first.
     */
    public ShareSheetLambda(String str, boolean z, String str2, kotlin.jvm.functions.Function0 function0) {
        this.title = str;
        this.showAction = z;
        this.actionLabel = str2;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        m2.k_2 event = (m2.k_2) obj;
        event.getClass();
        m2.u_2.d(event, this.title);
        if (this.showAction) {
            kotlin.jvm.functions.Function0 function0 = this.onAction;
            // Exposes the action as a custom accessibility action.
            m2.u_2.e(event, b8.a_2.G(new m2.d_2(this.actionLabel, new bi.b_2(1, function0))));
        }
        return kotlin.Unit.INSTANCE;
    }
}
