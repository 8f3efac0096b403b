/*
 * Shows the survey comment text, using the comment-hint string when isSurvey is true and the
 * add-comment string otherwise.
 */
package app.chat.attach2;

import app.ui.compose3.w4_2;

import ru.tmtka.itpc.android.R;

public final class CommentHintLambda implements kotlin.jvm.functions.Function2 {
    public final boolean isSurvey;

    public CommentHintLambda(boolean isSurvey) {
        this.isSurvey = isSurvey;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        u0.m_2 composeScope = (u0.m_2) obj;
        u0.p_2 composerImpl;
        // When the flags masked with 3 equal 2 and x() returns true, only L() runs and no text is
        // drawn. Flags of 3, for example, always reach the text call.
        if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (u0.p_2) composeScope).x()) {
            composerImpl.L();
        } else {
            w4_2.b(jf.a_2.H(composeScope, isSurvey ? R.string.bridatec_survey_comment_hint : R.string.bridatec_survey_add_comment), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composeScope, 0, 0, 131070);
        }
        return kotlin.Unit.INSTANCE;
    }
}
