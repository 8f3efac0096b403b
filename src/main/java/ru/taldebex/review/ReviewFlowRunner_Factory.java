/*
 * Dagger factory for ReviewFlowRunner, built from a ReviewManager, a ReviewPrompt and a
 * DispatchersProvider. get() reads each provider anew and builds a new runner on every call. The
 * runner receives the raw ReviewManager, not the PlayReviewApi wrapper, so this factory does not
 * create a ManagerPlayReviewApi.
 */
package ru.taldebex.review;

import com.google.android.play.core.review.ReviewManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;

public final class ReviewFlowRunner_Factory implements Factory {
    public final Provider<DispatchersProvider> dispatchersProvider;
    public final Provider<ReviewManager> managerProvider;
    public final Provider<ReviewPrompt> promptProvider;

    /**
     * The order is manager, prompt, dispatchers; the static methods and the runner's constructor
     * use the same order.
     */
    public ReviewFlowRunner_Factory(Provider<ReviewManager> provider, Provider<ReviewPrompt> provider2, Provider<DispatchersProvider> provider3) {
        this.managerProvider = provider;
        this.promptProvider = provider2;
        this.dispatchersProvider = provider3;
    }

    public static ReviewFlowRunner_Factory create(Provider<ReviewManager> provider, Provider<ReviewPrompt> provider2, Provider<DispatchersProvider> provider3) {
        return new ReviewFlowRunner_Factory(provider, provider2, provider3);
    }

    public static ReviewFlowRunner newInstance(ReviewManager manager, ReviewPrompt reviewPrompt, DispatchersProvider dispatchersProvider) {
        return new ReviewFlowRunner(manager, reviewPrompt, dispatchersProvider);
    }

    @Override
    public ReviewFlowRunner get() {
        // Each provider is read once per call, so a prompt provider that is not scoped hands each
        // runner its own prompt.
        return newInstance(this.managerProvider.get(), this.promptProvider.get(), this.dispatchersProvider.get());
    }
}
