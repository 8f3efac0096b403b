/*
 * Turns a network-layer session end reason into an analytics LogoutTrigger and passes it, with the
 * optional num, to an ErrorHandler. The handler is fetched from a provider on every notification
 * instead of being injected directly.
 */
package ru.taldebex.model.data;

import javax.inject.Provider;

import kotlin.NoWhenBranchMatchedException;

import ru.taldebex.core.analytics.LogoutTrigger;
import ru.taldebex.core.network.auth.AuthFailureNotifier;
import ru.taldebex.core.network.auth.SessionEndTrigger;
import ru.taldebex.ui.global.ErrorHandler;

public final class AuthFailureNotifierImpl implements AuthFailureNotifier {
    public static final int $stable = 8;
    /**
     * Kept as a Provider so the ErrorHandler is only resolved when a session actually ends, not
     * when this notifier is built.
     */
    public final Provider errorHandlerProvider;

    public AuthFailureNotifierImpl(Provider valueProvider) {
        valueProvider.getClass();
        this.errorHandlerProvider = valueProvider;
    }

    @Override // ru.taldebex.core.network.auth.AuthFailureNotifier
    public void onSessionTerminated(SessionEndTrigger sessionEndTrigger, Integer num) {
        sessionEndTrigger.getClass();
        LogoutTrigger logoutTrigger;
        // One-to-one mapping: REFRESH_REJECTED and TOKEN_KEY_LOST go to the same-named
        // LogoutTrigger constants.
        switch (sessionEndTrigger) {
            case REFRESH_REJECTED:
                logoutTrigger = LogoutTrigger.REFRESH_REJECTED;
                break;
            case TOKEN_KEY_LOST:
                logoutTrigger = LogoutTrigger.TOKEN_KEY_LOST;
                break;
            default:
                // Any SessionEndTrigger constant without a case fails here with
                // NoWhenBranchMatchedException, so a new constant needs a mapping added.
                throw new NoWhenBranchMatchedException();
        }
        ((ErrorHandler) this.errorHandlerProvider.get()).updateTokenError(logoutTrigger, num);
    }
}
