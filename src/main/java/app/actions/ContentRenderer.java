/*
 * Maps one two-argument callback onto eighteen render calls, and the kind fixed at construction
 * chooses which one runs. Each branch casts the stored target to the type it expects. Most
 * branches pass the first callback argument as a u0.m_2, together with flags with its low bit set,
 * through u0.d_2.V. Kind 12 differs: it passes flags as a plain argument and a fixed 1 to
 * u0.d_2.V. The second argument is never read, and every branch returns the same z_2.a value.
 */
package app.actions;

import app.chat.EmojiMode;

import app.chat.attach2.SurveyComposablesKt;

import ru.taldebex.core.designsystem.catalog.CatalogOverlaysKt;
import ru.taldebex.ui.addaccount.AddAccountFragment;
import ru.taldebex.ui.authlaunch.AuthLaunchFragment;
import ru.taldebex.ui.code.CodeInputFragment;
import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.meters.MetersFragment;
import ru.taldebex.ui.talranex.TalraNexFragment;
import ru.taldebex.ui.onboarding.OnboardingFragment;
import ru.taldebex.ui.password.PasswordFragment;
import ru.taldebex.ui.payment.PaymentFragment;
import ru.taldebex.ui.payment.PaymentScreenKt;
import ru.taldebex.ui.payment.PaymentUiState;
import ru.taldebex.ui.paymentgate.PaymentGateFragment;
import ru.taldebex.ui.phoneinput.PhoneInputFragment;
import ru.taldebex.ui.profile.ProfileFragment;
import ru.taldebex.ui.receipt.ReceiptSettingsFragment;
import ru.taldebex.ui.recovery.RecoveryFragment;
import ru.taldebex.ui.sortaccounts.SortAccountsFragment;

import se.z_2;

/**
 * Recomposition callbacks that render a screen's content again; the target and
 * the composable are chosen by kind.
 */
public final class ContentRenderer implements gf.e_2 {
    /**
     * Held untyped, so its runtime class must match the kind or the cast in e throws
     * ClassCastException.
     */
    public final Object target;
    public final int flags;
    public final int kind;

    /**
     * Fixes kind to 12, the RatingSummary branch; the third int is not stored.
     */
    public ContentRenderer(EmojiMode target, int flags, int ignored) {
        this.kind = 12;
        this.target = target;
        this.flags = flags;
    }

    /**
     * The caller must pair kind with a target of the matching type.
     */
    public ContentRenderer(int flags, int kind, Object target) {
        this.target = target;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object token) {
        // Sets the low bit: flags 6 becomes 7, and flags 1 stays 1.
        int flag = 1 | this.flags;
        switch (kind) {
            case 0: ((AddAccountFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 1: ((AuthLaunchFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 2: ((CodeInputFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 3: ((MainFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 4: ((MetersFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 5: ((TalraNexFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 6: CatalogOverlaysKt.nestedSheetSection((gf.a_2) target, (u0.m_2) scope, u0.d_2.V(flag)); break;
            case 7: ((OnboardingFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 8: ((PasswordFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 9: ((PaymentFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 10: PaymentScreenKt.DebtStatusRow((PaymentUiState) target, (u0.m_2) scope, u0.d_2.V(flag)); break;
            case 11: ((PaymentGateFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            // flags goes in unchanged as its own argument, and u0.d_2.V gets a literal 1 instead
            // of the ORed value.
            case 12: SurveyComposablesKt.RatingSummary((EmojiMode) target, this.flags, (u0.m_2) scope, u0.d_2.V(1)); break;
            case 13: ((PhoneInputFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 14: ((ProfileFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 15: ((ReceiptSettingsFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            case 16: ((RecoveryFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
            // Catches 17 and every kind not listed above, including negatives, so an unexpected
            // kind fails on the SortAccountsFragment cast.
            default: ((SortAccountsFragment) target).Content((u0.m_2) scope, u0.d_2.V(flag)); break;
        }
        return z_2.a;
    }
}
