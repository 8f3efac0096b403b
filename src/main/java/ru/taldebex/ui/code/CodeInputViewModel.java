/*
 * Drives a four-digit code screen. It filters typed input, submits a complete code on its own,
 * runs a resend countdown and routes back navigation, keeping all of this in one immutable
 * CodeInputUiState that it replaces through setState. The AuthType in the bundle sets the title,
 * the recovery flag, the mode submitCode passes to its coroutine, and whether back shows a dialog.
 * The loading flag acts as a lock: submitCode and onResendConfirmed set it before launching work,
 * the code and resend handlers return early while it is set, and onError and wrongCode clear it
 * together with the typed code.
 */
package ru.taldebex.ui.code;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import codeinput.CodeInputCoroutine;

import kotlin.text.StringsKt;

import ru.taldebex.R;
import ru.taldebex.core.domain.auth.ConfirmSmsUseCase;
import ru.taldebex.core.domain.auth.RequestPinUseCase;
import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.core.domain.auth.SubmitRecoveryCodeUseCase;
import ru.taldebex.core.domain.profile.UpdatePhoneUseCase;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.core.text.TextResource;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.AuthType;
import ru.taldebex.ui.global.ErrorHandler;
import ru.taldebex.utils.PhoneUtils;

import kotlinx.coroutines.Job;

public final class CodeInputViewModel extends BaseViewModel<CodeInputUiState, CodeInputSideEffect> {
    public static final int $stable = 8;
    @Deprecated
    public static final int CODE_LENGTH = 4;
    public final ConfirmSmsUseCase confirmSmsUseCase;
    public final CodeInputBundle bundle;
    public final ErrorHandler errorHandler;
    public final FlowRouter router;
    public final RequestPinUseCase requestPinUseCase;
    public final RequestRecoveryCodeUseCase requestRecoveryCodeUseCase;
    public final SubmitRecoveryCodeUseCase submitRecoveryCodeUseCase;
    /**
     * Job of the current countdown coroutine; the previous job is cancelled before a new one is
     * stored here.
     */
    public Job timerJob;
    public final UpdatePhoneUseCase updatePhoneUseCase;
    @Deprecated
    public static final int RESEND_INTERVAL = 60;
    @Deprecated
    public static final long SECOND_MS = 1000L;

    public CodeInputViewModel(CodeInputBundle bundle, FlowRouter router, ConfirmSmsUseCase confirmSmsUseCase, SubmitRecoveryCodeUseCase submitRecoveryCodeUseCase, RequestPinUseCase requestPinUseCase, RequestRecoveryCodeUseCase requestRecoveryCodeUseCase, ErrorHandler errorHandler, UpdatePhoneUseCase updatePhoneUseCase) {
        // Initial state in copy order: title chosen by titleFor, recovery flag true only for
        // RECOVERY, empty code, timer at 60, resend disabled, not loading.
        super(new CodeInputUiState(new TextResource.Res(CodeInputViewModel.titleFor(bundle.getType())), bundle.getType() == AuthType.RECOVERY, "", 60, false, false));
        Job timerJob;
        this.bundle = bundle;
        this.router = router;
        this.confirmSmsUseCase = confirmSmsUseCase;
        this.submitRecoveryCodeUseCase = submitRecoveryCodeUseCase;
        this.requestPinUseCase = requestPinUseCase;
        this.requestRecoveryCodeUseCase = requestRecoveryCodeUseCase;
        this.errorHandler = errorHandler;
        this.updatePhoneUseCase = updatePhoneUseCase;
        // Start the resend countdown.
        timerJob = this.timerJob;
        // During construction the field is still null, so the cancel is skipped and the launch
        // below starts the first countdown.
        if(timerJob != null) {
            timerJob.cancel(null);
        }

        this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendTimerCoroutine(this));
    }

    /**
     * Empties the typed code and clears loading so the user can type again, keeping the timer and
     * resend availability. The text shown comes from errorHandler through the callback, which
     * posts it as a raw ShowMessage effect.
     */
    public final void onError(DefaultError e) {
        this.setState(state -> state.copy(state.getTitle(), state.getRecovery(), "", state.getTimer(), state.getCanResend(), false));
        this.errorHandler.proceed(e, text -> { this.sendEffect(new CodeInputSideEffect.ShowMessage(new TextResource.Raw(text))); return kotlin.Unit.INSTANCE; });
    }

    /**
     * Cancels any running countdown before launching a new ResendTimerCoroutine, so a restart
     * replaces the countdown rather than adding a second one.
     */
    public final void startTimer() {
        Job timerJob = this.timerJob;
        if(timerJob != null) {
            timerJob.cancel(null);
        }

        this.timerJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendTimerCoroutine(this));
    }

    /**
     * The returned Job is not kept, so this work stops only when the view model scope is
     * cancelled.
     */
    public final void updatePhone() {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdatePhoneCoroutine(this));
    }

    /**
     * Same reset as onError, but it shows a fixed wrong-code message instead of text from the
     * error handler.
     */
    public final void wrongCode() {
        this.setState(state -> state.copy(state.getTitle(), state.getRecovery(), "", state.getTimer(), state.getCanResend(), false));
        this.sendEffect(new CodeInputSideEffect.ShowMessage(new TextResource.Res(R.string.code_input_wrong)));
    }

    /**
     * Leaves the flow directly, with no confirmation dialog.
     */
    public final void changeNumber() {
        this.router.exit();
    }

    /**
     * Maps each of the three handled auth types to its title string; any other value reaches the
     * throwing default branch.
     */
    private static final int titleFor(AuthType authType) {
        int titleRes;
        switch(authType) {
            case REGISTRATION: {
                titleRes = R.string.auth_verify_title;
                break;
            }
            case RECOVERY: {
                titleRes = R.string.auth_verify_recover_title;
                break;
            }
            case CHANGE_NUMBER: {
                titleRes = R.string.auth_change_number_title;
                break;
            }
            default: {
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }

        return titleRes;
    }

    /**
     * Any type other than RECOVERY or CHANGE_NUMBER asks for confirmation through ShowExitDialog
     * with the formatted phone; those two exit at once. Loading is not checked here, so back still
     * works during a request.
     */
    public final void onBackPressed() {
        if(this.bundle.getType() != AuthType.RECOVERY && this.bundle.getType() != AuthType.CHANGE_NUMBER) {
            String phone = this.bundle.getPhone();
            PhoneUtils phoneUtils = PhoneUtils.INSTANCE;
            this.sendEffect(new CodeInputSideEffect.ShowExitDialog(phoneUtils.formatPhone(phone)));
        }
        else {
            this.router.exit();
        }
    }

    public final void onCodeChanged(String code) {
        // The whole input is ignored while loading, so keystrokes made during a request are
        // dropped rather than queued.
        if(!this.getCurrentState().getLoading()) {
            // Keep only ASCII digits, capped at the code length.
            StringBuilder stringBuilder = new StringBuilder();
            for(int index = 0; index < code.length(); index++) {
                char c = code.charAt(index);
                if('0' <= c && c <= '9') {
                    stringBuilder.append(c);
                }
            }

            // Example: pasting "+7 12-34 5" filters to "712345", which is cut to "7123", stored,
            // and submitted at once because it has four digits.
            code = StringsKt.take(stringBuilder.toString(), 4);
            // A separate final copy is needed for the lambda because code was reassigned.
            final String digits = code;
            this.setState(state -> state.copy(state.getTitle(), state.getRecovery(), digits, state.getTimer(), state.getCanResend(), state.getLoading()));
            // Reaching four digits submits without a button press; submitCode checks the length
            // and loading again.
            if(code.length() == 4) {
                this.submitCode();
            }
        }
    }

    /**
     * Only shows the confirmation; the request itself waits for onResendConfirmed.
     */
    public final void onResendClick() {
        if(this.getCurrentState().getCanResend() && !this.getCurrentState().getLoading()) {
            this.sendEffect(CodeInputSideEffect.ShowResendConfirm.INSTANCE);
        }
    }

    public final void onResendConfirmed() {
        // The guard is repeated because the state may change while the confirmation is on screen.
        if(this.getCurrentState().getCanResend() && !this.getCurrentState().getLoading()) {
            // Loading is set before the launch, so a second confirmation or a code submit is
            // rejected until loading is cleared again.
            this.setState(state -> state.copy(state.getTitle(), state.getRecovery(), state.getCode(), state.getTimer(), state.getCanResend(), true));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResendCoroutine(this));
        }
    }

    /**
     * Manual submit path, with the same guards as auto-submit.
     */
    public final void onSubmit() {
        this.submitCode();
    }

    public final void submitCode() {
        String code = this.getCurrentState().getCode();
        // Does nothing unless there are exactly four digits and no request in flight.
        if(!this.getCurrentState().getLoading() && code.length() == 4) {
            // Setting loading before the launch makes later calls fail the guard above while this
            // request runs.
            this.setState(state -> state.copy(state.getTitle(), state.getRecovery(), state.getCode(), state.getTimer(), state.getCanResend(), true));
            // The integer given to CodeInputCoroutine selects its branch: 1 for REGISTRATION, 2
            // for RECOVERY, 0 for CHANGE_NUMBER. Any other type throws.
            AuthType type = this.bundle.getType();
            if(type != AuthType.REGISTRATION) {
                if(type != AuthType.RECOVERY) {
                    if(type != AuthType.CHANGE_NUMBER) {
                        throw new kotlin.NoWhenBranchMatchedException();
                    }

                    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodeInputCoroutine(this, code, 0));
                    return;
                }

                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodeInputCoroutine(this, code, 2));
                return;
            }

            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CodeInputCoroutine(this, code, 1));
        }
    }

    /**
     * Creates a view model for a given bundle; CodeInputViewModel_Factory_Impl supplies the other
     * dependencies.
     */
    public interface Factory {
        CodeInputViewModel create(CodeInputBundle bundle);
    }
}
