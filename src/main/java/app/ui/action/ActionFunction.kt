/*
 * A function reference that can also be called with no arguments. invoke switches on the fixed
 * kind, casts the bound receiver to the type that branch expects and calls one member on it. A
 * mismatched receiver fails with ClassCastException. Kind 4 returns the created object, and every
 * other branch returns Unit. Branches that change a chat view model's state use compare-and-set
 * retry loops, so a write made by another thread in between is not overwritten.
 */
package app.ui.action

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Bound function reference; kind selects the referenced member.
internal class ActionFunction(arity:Int,receiver:Any?,owner:Class<*>,name:String,signature:String,flags:Int,private val kind:Int):FunctionReferenceImpl(arity,receiver,owner,name,signature,flags),Function0<Any?>{override fun invoke(): Any?  {
// Any code above 28 falls through to ProfileViewModel.onClose.
when(kind){
0-> (receiver as ru.taldebex.ui.password.PasswordViewModel).onBackPressed()
1-> (receiver as ru.taldebex.ui.password.PasswordViewModel).onLoginClick()
// The repository's coroutine scope is cancelled before the disconnect call and before the
// underlying connection is closed.
2-> {var repo = receiver as client.AccountRepository; repo.coroutineScope.cancel(null); repo.disconnect(); repo.connectionManager.connection.close()}
3-> (receiver as io.github.galvador.bridatec.ui.BridatecActivity).finish()
// This is the only branch whose value reaches the caller.
4-> {return (receiver as ru.taldebex.model.data.storage.EncryptedPreferencesFactory).create()}
5-> (receiver as ru.taldebex.ui.payment.PaymentViewModel).onBackPressed()
6-> (receiver as ru.taldebex.ui.payment.PaymentViewModel).onPaymentMethodClick()
7-> (receiver as ru.taldebex.ui.payment.PaymentViewModel).onPayClick()
8-> (receiver as app.chat.ui.ClipboardController).onNavigate()
// Reads the current state and copies it with the dialog flag set. If another writer changed the
// state meanwhile, compareAndSet fails and the loop retries with the fresh value.
9-> {var vm = (receiver as app.chat.ui.ClipboardController).viewModel; while (true) { var old = vm.state.value; var new = old.copy(diagnosticsDialog=true); if (vm.state.compareAndSet(old,new)) break } }
// The composer is trimmed before the check. "  hi " sends "hi", while "   " sends nothing. The
// session id is fetched once, so the state and the launched SuspendTask both carry the same sid.
// The composer is cleared in the same update that sets sending.
10-> {var vm = (receiver as app.chat.ui.ClipboardController).viewModel; var text=vm.state.value.composer.trim().toString(); if(text.isNotEmpty() && !vm.state.value.sending){var sid=vm.sessionIdProvider(); while(true){var old=vm.state.value;var new=old.copy(composer="",sending=true,sessionId=sid);if(vm.state.compareAndSet(old,new))break}; vm.viewModelScope.launch(block = (app.chat.SuspendTask(vm,text,sid,null, 0)))} }
11 -> (receiver as app.chat.ui.ClipboardController).permissionLauncher.launch(app.random.CameraPermissionContract())
12 -> (receiver as app.chat.ui.ClipboardController).galleryLauncher.launch(arrayOf("*/*"))
13 -> (receiver as app.chat.ui.ClipboardController).viewModel.sendEffect(app.chat.RequestCameraEffect)
// Kinds 14 and 16 make the same call.
14 -> (receiver as app.chat.ui.ClipboardController).clearError()
// The dialog flag is cleared with the same retry loop before ChatSyncCoroutine is launched in the
// view model's scope.
15 -> {var vm=(receiver as app.chat.ui.ClipboardController).viewModel; while(true){var old=vm.state.value;var new=old.copy(diagnosticsDialog=false);if(vm.state.compareAndSet(old,new))break}; vm.viewModelScope.launch(block = app.chat.ChatSyncCoroutine(vm,null,2))}
16 -> (receiver as app.chat.ui.ClipboardController).clearError()
17 -> (receiver as ru.taldebex.ui.paymentgate.PaymentGateViewModel).onBackPressed()
18 -> (receiver as ru.taldebex.ui.phoneinput.PhoneInputViewModel).onAgreementAccepted()
19 -> (receiver as ru.taldebex.ui.phoneinput.PhoneInputViewModel).onPolicyClick()
20 -> (receiver as ru.taldebex.ui.phoneinput.PhoneInputViewModel).onBackPressed()
21 -> (receiver as ru.taldebex.ui.phoneinput.PhoneInputViewModel).onNextClick()
22 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onReportConsentConfirmed()
23 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onReportDismissed()
24 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onLogoutConfirmed()
25 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onDeleteConfirmed()
26 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onRateApp()
27 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onVersionClick()
28 -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onVersionLongClick()
else -> (receiver as ru.taldebex.ui.profile.ProfileViewModel).onClose()
}
// Reached by every branch except kind 4.
return Unit
}}
