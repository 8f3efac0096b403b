package ru.taldebex.navigation

import app.navigation.FragmentScreenFactory
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.taldebex.ui.code.CodeInputBundle
import ru.taldebex.ui.meters.MetersBundle
import ru.taldebex.ui.password.PasswordBundle
import ru.taldebex.ui.payment.PaymentBundle
import ru.taldebex.ui.paymentgate.PaymentGateBundle
import ru.taldebex.ui.phoneinput.PhoneInputBundle
import ru.taldebex.ui.receipt.ReceiptSettingsBundle

// Cicerone fragment screens of the app. Keyed routes pass their screen key,
// the others leave the key to its default.
object Screens {
    /**
     * Keys for the three keyed routes below; renaming one changes the key those screens are
     * created with.
     */
    const val RECEIPT_SETTINGS = "receipt_settings"
    const val ADD_ACCOUNT = "add_account"
    const val SORT_ACCOUNTS = "sort_accounts"

    /**
     * Screens without a key pass null as the key, while the three keyed screens
     * pass their key.
     */
    val onboardingScreen: Screen get() = FragmentScreen(null, true, FragmentScreenFactory(23))

    val authLaunchScreen: Screen get() = FragmentScreen(null, true, FragmentScreenFactory(18))

    val authFlowScreen: Screen get() = FragmentScreen(null, true, FragmentScreenFactory(19))

    val recoveryFlowScreen: Screen get() = FragmentScreen(null, true, FragmentScreenFactory(17))

    val mainFlowScreen: Screen get() = FragmentScreen(null, true, FragmentScreenFactory(16))

    /**
     * Each bundle screen pairs its bundle with a different number, 0 through 6, so two screens
     * never share one.
     */
    fun getAuthInputScreen(bundle: PhoneInputBundle): Screen = FragmentScreen(null, true, BundleScreenFactory(bundle, 6))

    fun getAuthCodeScreen(bundle: CodeInputBundle): Screen = FragmentScreen(null, true, BundleScreenFactory(bundle, 0))

    fun getPasswordScreen(bundle: PasswordBundle): Screen = FragmentScreen(null, true, BundleScreenFactory(bundle, 2))

    fun getRecoveryScreen(): Screen = FragmentScreen(null, true, FragmentScreenFactory(15))

    val mainScreen: Screen get() = FragmentScreen(null, true, FragmentScreenFactory(13))

    fun getProfileScreen(): Screen = FragmentScreen(null, true, FragmentScreenFactory(20))

    fun getPayScreen(bundle: PaymentBundle): Screen = FragmentScreen(null, true, BundleScreenFactory(bundle, 1))

    fun getTalraNexScreen(): Screen = FragmentScreen(null, true, FragmentScreenFactory(24))

    fun getMetersScreen(bundle: MetersBundle): Screen = FragmentScreen(null, true, BundleScreenFactory(bundle, 3))

    fun getPaymentGateScreen(bundle: PaymentGateBundle): Screen = FragmentScreen(null, true, BundleScreenFactory(bundle, 4))

    fun getDetailAccountScreen(): Screen = FragmentScreen(null, true, FragmentScreenFactory(14))

    /**
     * Passes a fixed key, so this route always carries the same screen key.
     */
    fun getAddAccountScreen(): Screen = FragmentScreen(ADD_ACCOUNT, true, FragmentScreenFactory(21))

    fun getSortAccountsScreen(): Screen = FragmentScreen(SORT_ACCOUNTS, true, FragmentScreenFactory(22))

    fun getReceiptSettings(bundle: ReceiptSettingsBundle): Screen = FragmentScreen(RECEIPT_SETTINGS, true, BundleScreenFactory(bundle, 5))
}
