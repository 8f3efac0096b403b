package ru.taldebex.review;

import ea.b_2;

import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;

public final class ReviewFlowRunner_Factory implements e_2 {
    public final e_2<DispatchersProvider> dispatchersProvider;
    public final e_2<b_2> managerProvider;
    public final e_2<ReviewPrompt> promptProvider;

    public ReviewFlowRunner_Factory(e_2<b_2> provider, e_2<ReviewPrompt> provider2, e_2<DispatchersProvider> provider3) {
        this.managerProvider = provider;
        this.promptProvider = provider2;
        this.dispatchersProvider = provider3;
    }

    public static ReviewFlowRunner_Factory create(e_2<b_2> provider, e_2<ReviewPrompt> provider2, e_2<DispatchersProvider> provider3) {
        return new ReviewFlowRunner_Factory(provider, provider2, provider3);
    }

    /**
     * Argument order is manager, prompt, dispatchers, and get passes its providers in that same
     * order.
     */
    public static ReviewFlowRunner newInstance(b_2 manager, ReviewPrompt reviewPrompt, DispatchersProvider dispatchersProvider) {
        return new ReviewFlowRunner(manager, reviewPrompt, dispatchersProvider);
    }

    @Override
    public ReviewFlowRunner get() {
        // Every get builds a new runner from the providers' current values.
        return newInstance(this.managerProvider.get(), this.promptProvider.get(), this.dispatchersProvider.get());
    }
}
