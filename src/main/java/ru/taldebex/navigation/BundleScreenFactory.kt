/*
 * Builds the fragment for each navigation screen that needs a typed argument. A screen holds one
 * factory with its bundle and a number, and Cicerone calls create when it shows that screen. The
 * number picks both the fragment and the type the bundle is cast to, so the two must agree.
 */
package ru.taldebex.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.Creator
import ru.taldebex.ui.code.CodeInputBundle
import ru.taldebex.ui.code.CodeInputFragment
import ru.taldebex.ui.meters.MetersBundle
import ru.taldebex.ui.meters.MetersFragment
import ru.taldebex.ui.password.PasswordBundle
import ru.taldebex.ui.password.PasswordFragment
import ru.taldebex.ui.payment.PaymentBundle
import ru.taldebex.ui.payment.PaymentFragment
import ru.taldebex.ui.paymentgate.PaymentGateBundle
import ru.taldebex.ui.paymentgate.PaymentGateFragment
import ru.taldebex.ui.phoneinput.PhoneInputBundle
import ru.taldebex.ui.phoneinput.PhoneInputFragment
import ru.taldebex.ui.receipt.ReceiptSettingsBundle
import ru.taldebex.ui.receipt.ReceiptSettingsFragment

/**
 * Creator of the screens that take a bundle; [type] decides which fragment [create] returns, and
 * the fragment gets [bundle] as its argument through its newInstance.
 */
class BundleScreenFactory(
    private val bundle: Parcelable,
    private val type: Int,
) : Creator<FragmentFactory, Fragment> {

    /**
     * Any number outside 0 through 5 falls to the phone input screen. For example, type 6 with a
     * PhoneInputBundle gives PhoneInputFragment, while a bundle of any other type throws
     * ClassCastException at the cast.
     */
    override fun create(argument: FragmentFactory): Fragment = when (type) {
        0 -> CodeInputFragment.newInstance(bundle as CodeInputBundle)
        1 -> PaymentFragment.newInstance(bundle as PaymentBundle)
        2 -> PasswordFragment.newInstance(bundle as PasswordBundle)
        3 -> MetersFragment.newInstance(bundle as MetersBundle)
        4 -> PaymentGateFragment.newInstance(bundle as PaymentGateBundle)
        5 -> ReceiptSettingsFragment.newInstance(bundle as ReceiptSettingsBundle)
        else -> PhoneInputFragment.newInstance(bundle as PhoneInputBundle)
    }
}
