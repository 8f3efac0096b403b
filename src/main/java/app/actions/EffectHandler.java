/*
 * Maps one two-argument callback onto twelve calls chosen by kind, each taking the three stored
 * objects cast to the types that branch needs. Fragment branches pass an effect or state object
 * and a gf.a_2 callback to a dialog call. Kinds 6, 7 and 10 instead route to top-level survey and
 * profile functions, where the three objects play other roles. Every branch except kind 7 hands
 * flags ORed with 1 to u0.d_2.V. The second callback argument is never read, and every branch
 * returns z_2.a.
 */
package app.actions;

import app.meters.MetersEvents;

import app.chat.Survey;
import app.chat.SurveyDraft;

import app.chat.attach2.LambdaHolder;
import app.chat.attach2.SurveyComposablesKt;

import app.main.MainUiState;

import ru.taldebex.ui.addaccount.AddAccountFragment;
import ru.taldebex.ui.addaccount.AddAccountSideEffect;
import ru.taldebex.ui.authlaunch.AuthLaunchFragment;
import ru.taldebex.ui.authlaunch.AuthLaunchSideEffect;
import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.meters.MetersFragment;
import ru.taldebex.ui.password.PasswordFragment;
import ru.taldebex.ui.password.PasswordSideEffect;
import ru.taldebex.ui.payment.PaymentFragment;
import ru.taldebex.ui.payment.PaymentSideEffect;
import ru.taldebex.ui.phoneinput.PhoneInputFragment;
import ru.taldebex.ui.phoneinput.PhoneInputSideEffect;
import ru.taldebex.ui.profile.ProfileActions;
import ru.taldebex.ui.profile.ProfileFragment;
import ru.taldebex.ui.profile.ProfileScreenKt;
import ru.taldebex.ui.profile.ProfileSideEffect;
import ru.taldebex.ui.profile.ProfileUiState;
import ru.taldebex.ui.recovery.RecoveryFragment;
import ru.taldebex.ui.recovery.RecoverySideEffect;

import se.z_2;

import u0.u0_2;

/**
 * Recomposition callbacks for side-effect dialogs and survey composables; the
 * call is chosen by kind.
 */
public final class EffectHandler implements gf.e_2 {
    public final int kind;
    public final Object target;
    /**
     * For fragment kinds this is the side effect or state to show; for kind 6 it is a SurveyDraft,
     * for kind 7 a u0_2 holder, and for kind 10 a ProfileActions.
     */
    public final Object effect;
    /**
     * A gf.a_2 for fragment kinds; for kind 6 a LambdaHolder, for kind 7 a gf.c_2, and for kind 10
     * a g1.q.
     */
    public final Object callback;
    public final int flags;

    /**
     * Fixes kind to 7, the SurveyTextInput branch; the trailing int is not stored.
     */
    public EffectHandler(SurveyDraft target, int flags, u0_2 effect, gf.c_2 callback, int ignored) {
        this.kind = 7;
        this.target = target;
        this.flags = flags;
        this.effect = effect;
        this.callback = callback;
    }

    /**
     * Parameter order differs from the other constructor: flags comes first, then kind.
     */
    public EffectHandler(int flags, int kind, Object target, Object effect, Object callback) {
        this.kind = kind;
        this.target = target;
        this.effect = effect;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object e(Object scope, Object token) {
        // ORed into flags in each branch: flags 4 gives 5, and flags 5 stays 5.
        int flag = 1;
        switch (kind) {
            case 0:
                ((AddAccountFragment) target).showSideEffect((AddAccountSideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 1:
                ((AuthLaunchFragment) target).showSideEffect((AuthLaunchSideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 2:
                ((MainFragment) target).showDialog((MainUiState) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 3:
                ((MetersFragment) target).showDialog((MetersEvents) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 4:
                ((PasswordFragment) target).showSideEffect((PasswordSideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 5:
                ((PaymentFragment) target).showSideEffect((PaymentSideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 6:
                // Here target is the Survey and effect is the SurveyDraft, unlike kind 7, where
                // the draft is the target.
                SurveyComposablesKt.AnimatedSurveyContent((Survey) target, (SurveyDraft) effect, (LambdaHolder) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 7:
                // flags goes in as a plain argument, and u0.d_2.V always gets 385 whatever flags
                // holds.
                SurveyComposablesKt.SurveyTextInput((SurveyDraft) target, this.flags, (u0_2) effect, (gf.c_2) callback, (u0.m_2) scope, u0.d_2.V(385));
                return z_2.a;
            case 8:
                ((PhoneInputFragment) target).showSideEffect((PhoneInputSideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 9:
                ((ProfileFragment) target).showSideEffect((ProfileSideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            case 10:
                ProfileScreenKt.borderColor((ProfileUiState) target, (ProfileActions) effect, (g1.q) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
            // Catches 11 and every other unlisted kind, so all of them cast to RecoveryFragment.
            default:
                ((RecoveryFragment) target).showSideEffect((RecoverySideEffect) effect, (gf.a_2) callback, (u0.m_2) scope, u0.d_2.V(flag | this.flags));
                return z_2.a;
        }
    }
}
