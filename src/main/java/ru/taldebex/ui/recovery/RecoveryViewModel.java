package ru.taldebex.ui.recovery;

import androidx.lifecycle.ViewModelKt;

import app.recovery.RecoveryStateUpdater;

import common.ComposeRecoveryHandler;

import ru.taldebex.R;
import ru.taldebex.core.domain.auth.RequestRecoveryCodeUseCase;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.core.text.TextResource;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.Screens;
import ru.taldebex.ui.code.CodeInputBundle;
import ru.taldebex.ui.global.ErrorHandler;

import navigation.ChainNavigator;

import coroutines.CoroutineBuilders;

public final class RecoveryViewModel extends BaseViewModel<RecoveryUiState, RecoverySideEffect> {
    public static final int $stable = 8;
    public final ErrorHandler errorHandler;
    public final FlowRouter router;
    public final RequestRecoveryCodeUseCase requestRecoveryCodeUseCase;
    public final ChainNavigator rootRouter;

    public RecoveryViewModel(FlowRouter flowRouter, RequestRecoveryCodeUseCase requestRecoveryCodeUseCase, ErrorHandler errorHandler, ChainNavigator chainNavigator) {
        super(new RecoveryUiState(null, false, 3, null));
        this.router = flowRouter;
        this.requestRecoveryCodeUseCase = requestRecoveryCodeUseCase;
        this.errorHandler = errorHandler;
        this.rootRouter = chainNavigator;
    }

    // Opens the code input screen for the given login.
    public static final void openCode(RecoveryViewModel recoveryViewModel, String login) {
        recoveryViewModel.router.navigateTo(Screens.INSTANCE.getAuthCodeScreen(new CodeInputBundle.RecoveryNumberBundle(login, null, 2, null)));
    }

    public final void onBackPressed() {
        // Back replaces the whole navigation chain with the auth flow rather than popping this
        // screen.
        this.rootRouter.newRootScreen(Screens.INSTANCE.getAuthFlowScreen());
    }

    public final void onEmailSentConfirmed(String login) {
        this.router.navigateTo(Screens.INSTANCE.getAuthCodeScreen(new CodeInputBundle.RecoveryNumberBundle(login, null, 2, null)));
    }

    /**
     * Does nothing while loading, so repeated taps during a request launch nothing. Invalid input
     * only shows a message and leaves the state unchanged.
     */
    public final void onNextClick() {
        String input = getCurrentState().getInput();
        if (!getCurrentState().getLoading()) {
            if (!RecoveryLogin.INSTANCE.isValid(input)) {
                sendEffect(new RecoverySideEffect.ShowMessage(new TextResource.Res(R.string.auth_recover_invalid_login, null, 2, null)));
            } else {
                // The state update comes before the launch. The request uses the input captured
                // above, so later edits do not affect it.
                setState(new ComposeRecoveryHandler(12));
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new RecoveryRequestCoroutine(this, input, null), 3);
            }
        }
    }

    public final void onTextChanged(String value) {
        // Every edit replaces the input in state. Validation happens only on Next.
        setState(new RecoveryStateUpdater(value, 0));
    }
}
