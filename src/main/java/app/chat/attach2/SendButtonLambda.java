/*
 * Draws either a text label or, while isSending is true, a b3_2.a element on a modifier built from
 * 16. kind picks the label: 0 uses bridatec_diag_send and any other kind uses
 * bridatec_survey_send.
 */
package app.chat.attach2;

import b0.o1_2;

import app.ui.compose3.b3_2;
import app.ui.compose3.w4_2;

import ru.tmtka.itpc.android.R;

public final class SendButtonLambda implements kotlin.jvm.functions.Function3 {
    public final int kind;
    public final boolean isSending;

    public SendButtonLambda(int i, boolean z) {
        this.kind = i;
        this.isSending = z;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        int i = this.kind;
        se.z_2 unit = kotlin.Unit.INSTANCE;
        g1.n_2 empty = g1.n_2.a;
        switch (i) {
            case 0:
                o1_2 scope = (o1_2) obj;
                u0.m_2 composer = (u0.m_2) obj2;
                int intValue2 = (Integer) obj3;
                scope.getClass();
                // When the flags masked with 17 equal 16 and x() returns true, only L() runs and
                // nothing is drawn. Flags of 16 take this path if x() agrees, while 17 or 0 never
                // do.
                if (((intValue2 & 17) == 16) && ((u0.p_2) composer).x()) {
                    ((u0.p_2) composer).L();
                    return unit;
                }
                u0.p_2 composerImpl = (u0.p_2) composer;
                // Each branch opens with R and its own constant and closes with p(false) before
                // returning, so any new branch needs the same pair around its drawing calls.
                if (this.isSending) {
                    composerImpl.R(-271667337);
                    b3_2.a(androidx.compose.foundation.layout.d_2.k(empty, 16), 0L, 2, 0L, 0, composerImpl, 390, 26);
                    composerImpl.p(false);
                    return unit;
                }
                composerImpl.R(-271547863);
                w4_2.b(jf.a_2.H(composerImpl, R.string.bridatec_diag_send), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl, 0, 0, 131070);
                composerImpl.p(false);
                return unit;
            default:
                o1_2 scope2 = (o1_2) obj;
                u0.m_2 composer2 = (u0.m_2) obj2;
                int intValue = (Integer) obj3;
                scope2.getClass();
                // Same skip test as kind 0. Only the R constants and the label string differ
                // between the two kinds.
                if (((intValue & 17) == 16) && ((u0.p_2) composer2).x()) {
                    ((u0.p_2) composer2).L();
                    return unit;
                }
                u0.p_2 composerImpl2 = (u0.p_2) composer2;
                if (this.isSending) {
                    composerImpl2.R(1129442081);
                    b3_2.a(androidx.compose.foundation.layout.d_2.k(empty, 16), 0L, 2, 0L, 0, composerImpl2, 390, 26);
                    composerImpl2.p(false);
                    return unit;
                }
                composerImpl2.R(1129537809);
                w4_2.b(jf.a_2.H(composerImpl2, R.string.bridatec_survey_send), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, composerImpl2, 0, 0, 131070);
                composerImpl2.p(false);
                return unit;
        }
    }
}
