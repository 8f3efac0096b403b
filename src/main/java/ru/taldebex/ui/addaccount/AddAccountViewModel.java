/*
 * View model for entering and submitting an account number, holding an AddAccountUiState of
 * account text, back visibility and loading flag, and emitting AddAccountSideEffect values. Text
 * arrives through onAccountInput, which keeps only digits; addAccount then validates it, sets
 * loading and hands it to a coroutine request, and both methods ignore calls while loading is set.
 * Construction starts one background task at once, while onBackPressed and logout each launch
 * their coroutine at most once per instance through boolean guards. onSuccessConfirmed leaves the
 * flow through the router.
 */
package ru.taldebex.ui.addaccount;

import androidx.lifecycle.ViewModelKt;

import app.actions.AddAccountSuspendLambda;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.text.StringsKt;

import ru.taldebex.R;
import ru.taldebex.core.analytics.AnalyticsEvent;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.domain.profile.AddAccountUseCase;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.core.mvvm.BaseViewModel;
import ru.taldebex.core.text.TextResource;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.ui.global.ErrorHandler;


public final class AddAccountViewModel extends BaseViewModel<AddAccountUiState, AddAccountSideEffect> {

    public final FlowRouter router;

    public final AppLogoutCoordinator logoutCoordinator;

    public final GetProfileUseCase getProfileUseCase;

    public final AddAccountUseCase addAccountUseCase;

    public final ErrorHandler errorHandler;

    public final AnalyticsTracker analyticsTracker;

    /**
     * Set on the first onBackPressed and never cleared in this class, so later presses start no
     * new check.
     */
    public boolean backPressHandled;

    /**
     * Guards logout so that the analytics event and the logout task happen at most once per
     * instance.
     */
    public boolean loggedOut;

    public AddAccountViewModel(
            final FlowRouter router, final AppLogoutCoordinator
                    logoutCoordinator, final GetProfileUseCase getProfileUseCase,
            final AddAccountUseCase addAccountUseCase, final ErrorHandler errorHandler,
            final AnalyticsTracker analyticsTracker
    ) {
        super(new AddAccountUiState());
        this.router = router;
        this.logoutCoordinator = logoutCoordinator;
        this.getProfileUseCase = getProfileUseCase;
        this.addAccountUseCase = addAccountUseCase;
        this.errorHandler = errorHandler;
        this.analyticsTracker = analyticsTracker;
        // Launched last, after every field is assigned, because the task receives this; logout
        // launches the same lambda class with the argument 1 instead of 0.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAccountSuspendLambda(this,
                        0)
        );
    }

    public void onBackPressed() {
        if (backPressHandled) {
            return;
        }
        backPressHandled = true;
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CheckAccountsRequestKt.CheckAccountsRequest(this
                , continuation
        ));
    }

    public void logout() {
        if (loggedOut) {
            return;
        }
        loggedOut = true;
        // Tracked synchronously before the coroutine is launched, so the event is recorded
        // whatever the logout task later does.
        analyticsTracker.track(AnalyticsEvent.SessionLoggedOut.INSTANCE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddAccountSuspendLambda(this,
                1
        ));
    }

    public void onAccountInput(String value) {
        if (getCurrentState().getLoading()) {
            return;
        }
        // Keeps only digit characters, so "12-3a4" becomes "1234"; showBack and loading are copied
        // unchanged into the new state.
        setState(state -> state.copy(StringsKt.filter(value, Character::isDigit), state.getShowBack(), state.getLoading()));
    }

    public void addAccount() {
        if (getCurrentState().getLoading()) {
            return;
        }
        // Read once and captured by the launched lambda, so the request sends exactly the text
        // that passed validation even if the state changes later.
        String account = getCurrentState().getAccount();
        if (account.length() == 0) {
            sendEffect(new AddAccountSideEffect.ShowError(new TextResource.Res(R.string
                    .add_account_digit
            )));
            return;
        }
        // Digits-only text can still overflow: twenty nines exceed Long.MAX_VALUE, which has 19
        // digits, so toLongOrNull returns null and add_account_error is shown.
        if (StringsKt.toLongOrNull(account) == null) {
            sendEffect(new AddAccountSideEffect.ShowError(new TextResource.Res(R.string
                    .add_account_error
            )));
            return;
        }
        // Loading is set before the launch, so further input and add calls are ignored while the
        // request runs.
        setState(state -> state.copy(state.getAccount(), state.getShowBack(), true));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AddAccountRequest2Kt.AddAccountRequest2(this,
                account, continuation
        ));
    }

    public void onSuccessConfirmed() {
        router.exit();
    }
}
