package ru.taldebex.ui.paymentgate;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import timber.log.Timber;
import app.paymentgate.SuspendWorker;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

import ru.taldebex.core.analytics.FailureReason;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.model.repository.pay.PaymentOutcome;
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.Screens;

/**
 * ViewModel for the payment WebView. The initial state is built from the
 * bundle's URL; results are conveyed via [sendEffect] one‑shots.
 */
public final class PaymentGateViewModel extends BaseViewModel<PaymentGateUiState, PaymentGateSideEffect> {
    public static final int $stable = 8;

    public final PaymentGateBundle bundle;

    public final FlowRouter router;

    public final PaymentOutcomeRecorder outcomeRecorder;

    public PaymentGateViewModel(PaymentGateBundle bundle, FlowRouter router, PaymentOutcomeRecorder outcomeRecorder) {
        super(new PaymentGateUiState(bundle.getUrl(), false));
        this.bundle = bundle;
        this.router = router;
        this.outcomeRecorder = outcomeRecorder;
    }

    /** Back navigation leaves the flow. */
    public final void onBackPressed() {
        // Unlike onSuccessDialogOk, this only leaves the current flow and does not return to the
        // main screen.
        router.exit();
    }

    /** Logs a WebView load error. */
    public final void onLoadError() {
        Timber.d("onLoadError");
    }

    /** WebView started loading a page. */
    public final void onPageStarted() {
        setState(state -> state.copy(state.getUrl(), true));
    }

    /** WebView finished loading a page. */
    public final void onPageFinished() {
        setState(state -> state.copy(state.getUrl(), false));
    }

    /**
     * Checks a redirect URL against the bundle's success and fail markers,
     * shows the matching dialog and records the payment outcome.
     */
    public final void onRedirect(String url) {
        String success = bundle.getSuccess();
        // Success is checked first, so a URL containing both markers counts only as success. An
        // empty success marker never matches.
        if (!success.isEmpty() && StringsKt.contains(url, success, false)) {
            Timber.d("success pay");
            sendEffect(ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowSuccessPay.INSTANCE);
            // The dialog effect is sent before recording starts. Recording runs in viewModelScope
            // and is cancelled if the ViewModel is cleared first.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendWorker(this, PaymentOutcome.Success.INSTANCE));
            return;
        }
        String fail = bundle.getFail();
        // Reached only when success did not match. A URL matching neither marker changes nothing.
        if (!fail.isEmpty() && StringsKt.contains(url, fail, false)) {
            Timber.d("fail pay");
            sendEffect(ru.taldebex.ui.paymentgate.PaymentGateSideEffect.ShowErrorPay.INSTANCE);
            // Failures are always recorded with reason UNKNOWN.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SuspendWorker(this, new PaymentOutcome.Failure(FailureReason.UNKNOWN)));
        }
    }

    /** Returns to the main screen after the success dialog. */
    public final void onSuccessDialogOk() {
        router.backTo(Screens.INSTANCE.getMainScreen());
    }

    /** Leaves the flow after the error dialog. */
    public final void onErrorDialogOK() {
        router.exit();
    }

    public interface Factory {
        ru.taldebex.ui.paymentgate.PaymentGateViewModel create(PaymentGateBundle bundle);
    }
}
