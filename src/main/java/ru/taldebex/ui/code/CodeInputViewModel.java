package ru.taldebex.ui.code;

import app.actions.ActionHandler;
import app.auth.LogRedactorFunction;

import androidx.lifecycle.i0_2;
import androidx.lifecycle.t0_2;

import codeinput.CodeInputCoroutine;
import codeinput.ErrorCallback;

import qf.m_2;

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

import zf.b0_2;
import zf.k1_2;
import zf.r1_2;

/**
 * Drives SMS code entry for registration, recovery and phone change. The flow is fixed by
 * bundle.getType() for the model's lifetime.
 */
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
    public r1_2 timerJob;
    public final UpdatePhoneUseCase updatePhoneUseCase;
    @Deprecated
    public static final int RESEND_INTERVAL = 60;
    @Deprecated
    public static final long SECOND_MS = 1000L;

    public CodeInputViewModel(CodeInputBundle bundle, FlowRouter router, ConfirmSmsUseCase confirmSmsUseCase, SubmitRecoveryCodeUseCase submitRecoveryCodeUseCase, RequestPinUseCase requestPinUseCase, RequestRecoveryCodeUseCase requestRecoveryCodeUseCase, ErrorHandler errorHandler, UpdatePhoneUseCase updatePhoneUseCase) {
        // The title follows the flow type, and the second flag is true only for recovery. The 60
        // equals RESEND_INTERVAL.
        super(new CodeInputUiState(new TextResource.Res(CodeInputViewModel.titleFor(bundle.getType()), null, 2, null), bundle.getType() == AuthType.RECOVERY, null, 60, false, false, 52, null));
        k1_2 timerJob;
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
        // Cancelling first leaves only one countdown running. In the constructor the field is
        // still null, so this does nothing.
        if(timerJob != null) {
            timerJob.c(null);
        }

        this.timerJob = b0_2.u(t0_2.i(this), null, null, new i0_2(13, this, null), 3);
    }

    /**
     * Updates state first, then hands the error to errorHandler with a callback bound to this
     * model.
     */
    public static final void _access$onError(CodeInputViewModel model, DefaultError e) {
        model.setState(new LogRedactorFunction(4));
        model.errorHandler.proceed(e, new ErrorCallback(model, 0));
    }

    /**
     * Restarts the countdown. The current job is cancelled before the new launch, so two timers
     * never run side by side.
     */
    public static final void _access$startTimer(CodeInputViewModel model) {
        k1_2 timerJob = model.timerJob;
        if(timerJob != null) {
            timerJob.c(null);
        }

        model.timerJob = b0_2.u(t0_2.i(model), null, null, new i0_2(13, model, null), 3);
    }

    public static final void _access$updatePhone(CodeInputViewModel model) {
        b0_2.u(t0_2.i(model), null, null, new UpdatePhoneCoroutine(model, null), 3);
    }

    /**
     * A rejected code updates state and shows the wrong-code message. The screen stays open for
     * another attempt.
     */
    public static final void _access$wrongCode(CodeInputViewModel model) {
        model.setState(new LogRedactorFunction(7));
        model.sendEffect(new CodeInputSideEffect.ShowMessage(new TextResource.Res(R.string.code_input_wrong, null, 2, null)));
    }

    /**
     * Leaves through router.exit() with no dialog, whatever the flow type.
     */
    public final void changeNumber() {
        this.router.exit();
    }

    /**
     * Maps each flow to its title. Any other AuthType does not return a title.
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
                t5.a_2.c();
                throw null;
            }
        }

        return titleRes;
    }

    /**
     * Registration asks for confirmation and shows the formatted phone before leaving. Recovery
     * and number change exit directly.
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

    /**
     * Ignored while loading. Example: "12-34" filters to "1234" and is submitted at once.
     */
    public final void onCodeChanged(String code) {
        if(!this.getCurrentState().getLoading()) {
            // Keep only ASCII digits, capped at the code length.
            StringBuilder stringBuilder = new StringBuilder();
            for(int index = 0; index < code.length(); index++) {
                char c = code.charAt(index);
                if('0' <= c && c <= '9') {
                    stringBuilder.append(c);
                }
            }

            code = m_2.T0(4, stringBuilder.toString());
            this.setState(new ActionHandler(code, 9));
            // Exactly 4 digits auto-submits. A shorter code waits for onSubmit.
            if(code.length() == 4) {
                this.submitCode();
            }
        }
    }

    /**
     * Only asks for confirmation. The request itself starts in onResendConfirmed.
     */
    public final void onResendClick() {
        if(this.getCurrentState().getCanResend() && !this.getCurrentState().getLoading()) {
            this.sendEffect(CodeInputSideEffect.ShowResendConfirm.INSTANCE);
        }
    }

    /**
     * Rechecks the same conditions, because the state may have changed while the confirmation was
     * shown.
     */
    public final void onResendConfirmed() {
        if(this.getCurrentState().getCanResend() && !this.getCurrentState().getLoading()) {
            this.setState(new LogRedactorFunction(5));
            b0_2.u(t0_2.i(this), null, null, new ResendCoroutine(this, null), 3);
        }
    }

    public final void onSubmit() {
        this.submitCode();
    }

    /**
     * Every submission path goes through here. Nothing is sent while loading or unless the code
     * has exactly 4 characters.
     */
    public final void submitCode() {
        String code = this.getCurrentState().getCode();
        if(!this.getCurrentState().getLoading() && code.length() == 4) {
            this.setState(new LogRedactorFunction(6));
            AuthType type = this.bundle.getType();
            // Each flow launches CodeInputCoroutine with its own mode: 1 for registration, 2 for
            // recovery, 0 for number change.
            if(type != AuthType.REGISTRATION) {
                if(type != AuthType.RECOVERY) {
                    if(type != AuthType.CHANGE_NUMBER) {
                        t5.a_2.c();
                        return;
                    }

                    b0_2.u(t0_2.i(this), null, null, new CodeInputCoroutine(this, code, null, 0), 3);
                    return;
                }

                b0_2.u(t0_2.i(this), null, null, new CodeInputCoroutine(this, code, null, 2), 3);
                return;
            }

            b0_2.u(t0_2.i(this), null, null, new CodeInputCoroutine(this, code, null, 1), 3);
        }
    }

    public interface Factory {
        CodeInputViewModel create(CodeInputBundle bundle);
    }
}
