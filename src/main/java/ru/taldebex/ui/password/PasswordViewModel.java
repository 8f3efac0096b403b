/*
 * Holds the state of a set-password screen and reacts to its input. Typing updates the password or
 * its repeat in the state. A save click, when the state's button is enabled, marks loading and
 * hands a snapshot of the state to PasswordSubmitCoroutine, launched in the view model scope. Back
 * either asks for confirmation through a side effect in recovery mode or goes straight to
 * confirmExit, which clears auth and makes the auth flow the new root.
 */
package ru.taldebex.ui.password;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineStart;

import com.github.terrakok.cicerone.Router;
import com.github.terrakok.cicerone.Screen;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.analytics.ErrorInfoMapper;
import ru.taldebex.core.domain.auth.ClearAuthUseCase;
import ru.taldebex.core.domain.auth.LoginUseCase;
import ru.taldebex.core.domain.auth.SetNewPasswordUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.navigation.Screens;
import ru.taldebex.ui.global.AuthType;
import ru.taldebex.ui.global.ErrorHandler;

public final class PasswordViewModel extends BaseViewModel<PasswordUiState, PasswordSideEffect> {
    public static final int $stable = 8;
    public final AnalyticsTracker analyticsTracker;
    public final PasswordBundle bundle;
    public final ClearAuthUseCase clearAuthUseCase;
    public final ErrorHandler errorHandler;
    public final ErrorInfoMapper errorInfoMapper;
    public final FlowRouter flowRouter;
    public final GetProfileUseCase getProfileUseCase;
    public final LoginUseCase loginUseCase;
    public final Router router;
    public final SetNewPasswordUseCase setNewPasswordUseCase;

    public PasswordViewModel(PasswordBundle bundle, FlowRouter flowRouter, LoginUseCase loginUseCase, SetNewPasswordUseCase setNewPasswordUseCase, ClearAuthUseCase clearAuthUseCase, GetProfileUseCase getProfileUseCase, ErrorHandler errorHandler, AnalyticsTracker analyticsTracker, ErrorInfoMapper errorInfoMapper, Router router) {
        // The state fields in copy order are pass, passRepeat, isRecovery and loading, so the
        // screen starts with two empty inputs, not in recovery and not loading.
        super(new PasswordUiState("", "", false, false));
        this.bundle = bundle;
        this.flowRouter = flowRouter;
        this.loginUseCase = loginUseCase;
        this.setNewPasswordUseCase = setNewPasswordUseCase;
        this.clearAuthUseCase = clearAuthUseCase;
        this.getProfileUseCase = getProfileUseCase;
        this.errorHandler = errorHandler;
        this.analyticsTracker = analyticsTracker;
        this.errorInfoMapper = errorInfoMapper;
        this.router = router;
        // Only a RECOVERY bundle sets isRecovery to true; any other type keeps the initial false,
        // and this decides what onBackPressed does.
        if (bundle.getType() == AuthType.RECOVERY) {
            setState(state -> state.copy(state.getPass(), state.getPassRepeat(), true, state.getLoading()));
        }
    }

    public interface Factory {
        PasswordViewModel create(PasswordBundle bundle);
    }

    public final void onPassInput(String password) {
        setState(state -> state.copy(password, state.getPassRepeat(), state.isRecovery(), state.getLoading()));
    }

    public final void onPassRepeatInput(String passwordRepeat) {
        setState(state -> state.copy(state.getPass(), passwordRepeat, state.isRecovery(), state.getLoading()));
    }

    public final void onLoginClick() {
        // The snapshot is taken before loading is set, so the coroutine receives the inputs as the
        // user left them, with loading still at its earlier value.
        PasswordUiState currentState = getCurrentState();
        if (!currentState.getButtonEnabled()) {
            return;
        }
        setState(state -> state.copy(state.getPass(), state.getPassRepeat(), state.isRecovery(), true));
        // The coroutine also receives this view model, through which it can reach the use cases,
        // the routers and the state.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PasswordSubmitCoroutine(currentState, this));
    }

    public final void onBackPressed() {
        // Example: a RECOVERY bundle makes isRecovery true, so back only emits
        // ShowExitConfirmDialog and nothing is cleared until confirmExit is called; with any other
        // type, back exits at once.
        if (getCurrentState().isRecovery()) {
            sendEffect(PasswordSideEffect.ShowExitConfirmDialog.INSTANCE);
        } else {
            confirmExit();
        }
    }

    public final void confirmExit() {
        // Auth is cleared before navigation, and newRootScreen replaces the whole back stack with
        // the auth flow screen, so back cannot return here.
        this.clearAuthUseCase.invoke();
        Screen authFlowScreen = Screens.INSTANCE.getAuthFlowScreen();
        this.router.newRootScreen(authFlowScreen);
    }
}
