/*
 * Runs one parameterless bound action chosen by an integer id. Each call to invoke switches on
 * actionId, casts the held receiver to the type that id needs and calls one of its methods,
 * returning what that call returns. The cast happens only when invoke runs, so a receiver of the
 * wrong type fails with a ClassCastException at call time, not at construction. Ids 2 and 3 both
 * call perform on an ActionHost. Any id not listed, including negative ones and those above 28,
 * falls through to onRetryReadings.
 */
package app.actions

import android.os.Build
import android.view.View
import capture.CaptureSessionWrapper
import compat.ContentCaptureHelper
import compat.ViewCompatHelper
import host.ActionHost
import hostview.FocusableHostView
import ru.taldebex.ui.addaccount.AddAccountViewModel
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel
import ru.taldebex.ui.code.CodeInputViewModel
import ru.taldebex.ui.main.MainViewModel

/**
 * Bound references to actions without arguments; [actionId] selects which one [invoke] runs.
 */
class NoArgActionRef(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionId: Int
) : kotlin.jvm.internal.k_2(arity, flags, owner, receiver, name, signature), () -> Any? {
    /**
     * The return type is Any? because the branches return different things: view-model results, a
     * capture session wrapper or null for id 14, Unit for id 15, and whatever fetchFocusRect
     * returns for id 16.
     */
    override fun invoke(): Any? = when (actionId) {
        0 -> (receiver as AddAccountViewModel).onBackPressed()
        1 -> (receiver as AddAccountViewModel).addAccount()
        2 -> (receiver as ActionHost).perform()
        3 -> (receiver as ActionHost).perform()
        4 -> (receiver as AuthLaunchViewModel).onReportConsentConfirmed()
        5 -> (receiver as AuthLaunchViewModel).onReportDismissed()
        6 -> (receiver as AuthLaunchViewModel).onLoginClick()
        7 -> (receiver as AuthLaunchViewModel).onForgotClick()
        8 -> (receiver as AuthLaunchViewModel).onRegistrationClick()
        9 -> (receiver as AuthLaunchViewModel).onVersionClick()
        10 -> (receiver as AuthLaunchViewModel).onVersionLongClick()
        11 -> (receiver as CodeInputViewModel).onBackPressed()
        12 -> (receiver as CodeInputViewModel).onSubmit()
        13 -> (receiver as CodeInputViewModel).onResendClick()
        // On API 30 and up the view is first marked important for content capture with value 1. On
        // API 29 and up a non-null session is wrapped together with the view. Below API 29, or
        // when the view has no session, the branch returns null.
        14 -> run { val v = receiver as View; if (Build.VERSION.SDK_INT >= 30) ViewCompatHelper.setImportantForContentCapture(v, 1); if (Build.VERSION.SDK_INT >= 29) ContentCaptureHelper.getContentCaptureSession(v)?.let { CaptureSessionWrapper(it, v) } else null }
        // Focus is cleared only when the view or one of its descendants holds it. Unit is returned
        // explicitly so this branch yields a value like the others.
        15 -> run { val v = receiver as FocusableHostView; if (v.isFocused || v.hasFocus()) v.clearFocus(); Unit }
        16 -> (receiver as FocusableHostView).fetchFocusRect()
        17 -> (receiver as MainViewModel).onAddAccount()
        18 -> (receiver as MainViewModel).onSortAccounts()
        19 -> (receiver as MainViewModel).onSearchAccount()
        20 -> (receiver as MainViewModel).onOffices()
        21 -> (receiver as MainViewModel).onChat()
        22 -> (receiver as MainViewModel).onReceiptDelivery()
        23 -> (receiver as MainViewModel).onRemoveRequested()
        24 -> (receiver as MainViewModel).onAccountsListDismiss()
        25 -> (receiver as MainViewModel).onPastReceiptsClick()
        26 -> (receiver as MainViewModel).onReceiptsBack()
        27 -> (receiver as MainViewModel).onReceiptsDismiss()
        28 -> (receiver as MainViewModel).onTransferReadings()
        else -> (receiver as MainViewModel).onRetryReadings()
    }
}
