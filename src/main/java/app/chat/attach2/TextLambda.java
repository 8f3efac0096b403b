/*
 * Draws text in the stored color through SurveyComposablesKt.ColoredText, always passing
 * u0.d_2.V(1) as its last argument.
 */
package app.chat.attach2;

public final class TextLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final long color;

    public TextLambda(String str, long j, int i) {
        this.text = str;
        this.color = j;
    }

    /**
     * invoke only delegates to e, so both entry points give the same result.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return e(obj, obj2);
    }

    public final Object e(Object obj, Object obj2) {
        u0.m_2 composeScope = (u0.m_2) obj;
        ((Integer) obj2).getClass();
        int i = u0.d_2.V(1);
        SurveyComposablesKt.ColoredText(this.text, this.color, composeScope, i);
        return kotlin.Unit.INSTANCE;
    }
}
