/*
 * Drives the recovery screen. State holds the typed login and a loading flag; onTextChanged
 * updates the text, and onNextClick validates it and launches a coroutine that requests a recovery
 * code. Two routers are used: the flow router pushes the code input screen, and the root router
 * replaces the whole chain with the auth flow when the user presses back.
 */
package ru.taldebex.ui.recovery;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineStart;

import ru.taldebex.R;
import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.core.text.TextResource;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.Screens;
import ru.taldebex.ui.code.CodeInputBundle;
import ru.taldebex.ui.global.AuthType;
import ru.taldebex.ui.global.ErrorHandler;

import com.github.terrakok.cicerone.Router;

import kotlinx.coroutines.BuildersKt;

public final class RecoveryViewModel extends BaseViewModel<RecoveryUiState, RecoverySideEffect> {
    public static final int $stable = 8;
    public final ErrorHandler errorHandler;
    public final FlowRouter router;
    public final RequestRecoveryCodeUseCase requestRecoveryCodeUseCase;
    public final Router rootRouter;

    public RecoveryViewModel(FlowRouter flowRouter, RequestRecoveryCodeUseCase requestRecoveryCodeUseCase, ErrorHandler errorHandler, Router chainNavigator) {
        // Starts with empty input and loading off.
        super(new RecoveryUiState("", false));
        this.router = flowRouter;
        this.requestRecoveryCodeUseCase = requestRecoveryCodeUseCase;
        this.errorHandler = errorHandler;
        this.rootRouter = chainNavigator;
    }

    // Opens the code input screen for the given login.
    public final void openCode(String login) {
        this.router.navigateTo(Screens.INSTANCE.getAuthCodeScreen(new CodeInputBundle.RecoveryNumberBundle(login, AuthType.RECOVERY)));
    }

    public final void onBackPressed() {
        // With Cicerone, newRootScreen clears the chain rather than popping one screen, so back
        // always lands on a fresh auth flow screen.
        this.rootRouter.newRootScreen(Screens.INSTANCE.getAuthFlowScreen());
    }

    /**
     * Opens the same screen with the same bundle as openCode.
     */
    public final void onEmailSentConfirmed(String login) {
        this.router.navigateTo(Screens.INSTANCE.getAuthCodeScreen(new CodeInputBundle.RecoveryNumberBundle(login, AuthType.RECOVERY)));
    }

    public final void onNextClick() {
        String input = getCurrentState().getInput();
        // While loading is true a tap does nothing, so repeated taps cannot start parallel
        // requests.
        if (!getCurrentState().getLoading()) {
            if (!RecoveryLogin.INSTANCE.isValid(input)) {
                // An invalid login only emits a message effect; state, including loading, stays
                // unchanged.
                sendEffect(new RecoverySideEffect.ShowMessage(new TextResource.Res(R.string.auth_recover_invalid_login)));
            } else {
                // Loading turns on before the launch, so a second onNextClick already sees it.
                // input was read before this change, so the coroutine gets the exact text that
                // passed validation.
                setState(state -> state.copy(state.getInput(), true));
                // Runs in viewModelScope, so the request is cancelled when the ViewModel is
                // cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecoveryRequestCoroutine(this, input));
            }
        }
    }

    public final void onTextChanged(String value) {
        // Keeps the current loading value, so typing during a request does not reset it.
        setState(state -> state.copy(value, state.getLoading()));
    }
}
