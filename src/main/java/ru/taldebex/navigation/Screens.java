package ru.taldebex.navigation;

import com.github.terrakok.cicerone.androidx.FragmentScreen;
import com.github.terrakok.cicerone.androidx.d_2;

import ru.taldebex.ui.code.CodeInputBundle;
import ru.taldebex.ui.meters.MetersBundle;
import ru.taldebex.ui.password.PasswordBundle;
import ru.taldebex.ui.payment.PaymentBundle;
import ru.taldebex.ui.paymentgate.PaymentGateBundle;
import ru.taldebex.ui.phoneinput.PhoneInputBundle;
import ru.taldebex.ui.receipt.ReceiptSettingsBundle;

import app.navigation.a_2;

import y6.n_2;

// Cicerone fragment screens of the app. Keyed routes pass their screen key,
// the others leave the key to its default.
public final class Screens {
    public static final int $stable = 0;
    /**
     * Keys for the three keyed routes below; renaming one changes the key those screens are
     * created with.
     */
    public static final String RECEIPT_SETTINGS = "receipt_settings";
    public static final String ADD_ACCOUNT = "add_account";
    public static final String SORT_ACCOUNTS = "sort_accounts";
    /**
     * Single shared instance; the class keeps no state beyond these constants.
     */
    public static final Screens INSTANCE = new Screens();

    /**
     * Screens without a key pass null and 3 as the last argument, while the three keyed screens
     * pass their key and 2.
     */
    public final n_2 getOnboardingScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(23), 3); }

    public final n_2 getAuthLaunchScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(18), 3); }

    public final n_2 getAuthFlowScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(19), 3); }

    public final n_2 getRecoveryFlowScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(17), 3); }

    public final n_2 getMainFlowScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(16), 3); }

    /**
     * Each bundle screen pairs its bundle with a different number, 0 through 6, so two screens
     * never share one.
     */
    public final n_2 getAuthInputScreen(PhoneInputBundle bundle) { return d_2.a(FragmentScreen.Companion, null, new vj.a_2(bundle, 6), 3); }

    public final n_2 getAuthCodeScreen(CodeInputBundle bundle) { return d_2.a(FragmentScreen.Companion, null, new vj.a_2(bundle, 0), 3); }

    public final n_2 getPasswordScreen(PasswordBundle bundle) { return d_2.a(FragmentScreen.Companion, null, new vj.a_2(bundle, 2), 3); }

    public final n_2 getRecoveryScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(15), 3); }

    public final n_2 getMainScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(13), 3); }

    public final n_2 getProfileScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(20), 3); }

    public final n_2 getPayScreen(PaymentBundle bundle) { return d_2.a(FragmentScreen.Companion, null, new vj.a_2(bundle, 1), 3); }

    public final n_2 getTalraNexScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(24), 3); }

    public final n_2 getMetersScreen(MetersBundle bundle) { return d_2.a(FragmentScreen.Companion, null, new vj.a_2(bundle, 3), 3); }

    public final n_2 getPaymentGateScreen(PaymentGateBundle bundle) { return d_2.a(FragmentScreen.Companion, null, new vj.a_2(bundle, 4), 3); }

    public final n_2 getDetailAccountScreen() { return d_2.a(FragmentScreen.Companion, null, new a_2(14), 3); }

    /**
     * Passes a fixed key, so this route always carries the same screen key.
     */
    public final n_2 getAddAccountScreen() { return d_2.a(FragmentScreen.Companion, ADD_ACCOUNT, new a_2(21), 2); }

    public final n_2 getSortAccountsScreen() { return d_2.a(FragmentScreen.Companion, SORT_ACCOUNTS, new a_2(22), 2); }

    public final n_2 getReceiptSettings(ReceiptSettingsBundle bundle) { return d_2.a(FragmentScreen.Companion, RECEIPT_SETTINGS, new vj.a_2(bundle, 5), 2); }
}
