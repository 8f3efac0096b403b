package ru.taldebex.navigation;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import ru.taldebex.ui.code.CodeInputBundle;
import ru.taldebex.ui.meters.MetersBundle;
import ru.taldebex.ui.password.PasswordBundle;
import ru.taldebex.ui.payment.PaymentBundle;
import ru.taldebex.ui.paymentgate.PaymentGateBundle;
import ru.taldebex.ui.phoneinput.PhoneInputBundle;
import ru.taldebex.ui.receipt.ReceiptSettingsBundle;

import app.navigation.FragmentScreenFactory;

import com.github.terrakok.cicerone.Screen;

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
     * Screens without a key pass null as the key, while the three keyed screens
     * pass their key.
     */
    public final Screen getOnboardingScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(23)); }

    public final Screen getAuthLaunchScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(18)); }

    public final Screen getAuthFlowScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(19)); }

    public final Screen getRecoveryFlowScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(17)); }

    public final Screen getMainFlowScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(16)); }

    /**
     * Each bundle screen pairs its bundle with a different number, 0 through 6, so two screens
     * never share one.
     */
    public final Screen getAuthInputScreen(PhoneInputBundle bundle) { return FragmentScreen.Companion.invoke(null, true, new vj.a_2(bundle, 6)); }

    public final Screen getAuthCodeScreen(CodeInputBundle bundle) { return FragmentScreen.Companion.invoke(null, true, new vj.a_2(bundle, 0)); }

    public final Screen getPasswordScreen(PasswordBundle bundle) { return FragmentScreen.Companion.invoke(null, true, new vj.a_2(bundle, 2)); }

    public final Screen getRecoveryScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(15)); }

    public final Screen getMainScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(13)); }

    public final Screen getProfileScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(20)); }

    public final Screen getPayScreen(PaymentBundle bundle) { return FragmentScreen.Companion.invoke(null, true, new vj.a_2(bundle, 1)); }

    public final Screen getTalraNexScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(24)); }

    public final Screen getMetersScreen(MetersBundle bundle) { return FragmentScreen.Companion.invoke(null, true, new vj.a_2(bundle, 3)); }

    public final Screen getPaymentGateScreen(PaymentGateBundle bundle) { return FragmentScreen.Companion.invoke(null, true, new vj.a_2(bundle, 4)); }

    public final Screen getDetailAccountScreen() { return FragmentScreen.Companion.invoke(null, true, new FragmentScreenFactory(14)); }

    /**
     * Passes a fixed key, so this route always carries the same screen key.
     */
    public final Screen getAddAccountScreen() { return FragmentScreen.Companion.invoke(ADD_ACCOUNT, true, new FragmentScreenFactory(21)); }

    public final Screen getSortAccountsScreen() { return FragmentScreen.Companion.invoke(SORT_ACCOUNTS, true, new FragmentScreenFactory(22)); }

    public final Screen getReceiptSettings(ReceiptSettingsBundle bundle) { return FragmentScreen.Companion.invoke(RECEIPT_SETTINGS, true, new vj.a_2(bundle, 5)); }
}
