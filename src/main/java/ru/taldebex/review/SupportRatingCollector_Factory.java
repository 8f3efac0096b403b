/*
 * Dagger factory for SupportRatingCollector. The support chat is built eagerly, while the review
 * prompt and the analytics tracker are passed as Lazy wrappers. get() builds a new collector on
 * each call, each with its own pair of Lazy wrappers.
 */
package ru.taldebex.review;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.supportchat.SupportChat;

public final class SupportRatingCollector_Factory implements Factory {
    public final Provider<AnalyticsTracker> analyticsProvider;
    public final Provider<SupportChat> chatProvider;
    public final Provider<ReviewPrompt> reviewPromptProvider;

    /**
     * Provider order is chat, review prompt, analytics, as in the SupportRatingCollector
     * constructor.
     */
    public SupportRatingCollector_Factory(Provider<SupportChat> provider, Provider<ReviewPrompt> provider2, Provider<AnalyticsTracker> provider3) {
        this.chatProvider = provider;
        this.reviewPromptProvider = provider2;
        this.analyticsProvider = provider3;
    }

    public static SupportRatingCollector_Factory create(Provider<SupportChat> provider, Provider<ReviewPrompt> provider2, Provider<AnalyticsTracker> provider3) {
        return new SupportRatingCollector_Factory(provider, provider2, provider3);
    }

    /**
     * Callers of newInstance supply the Lazy wrappers themselves; get() builds them from the
     * providers.
     */
    public static SupportRatingCollector newInstance(SupportChat supportChat, Lazy<ReviewPrompt> reviewPrompt, Lazy<AnalyticsTracker> analytics) {
        return new SupportRatingCollector(supportChat, reviewPrompt, analytics);
    }

    /**
     * DoubleCheck.lazy delays the provider call until the collector first calls Lazy.get, and then
     * returns that same instance on later calls to the same wrapper. Creating the collector
     * therefore does not create a prompt or a tracker.
     */
    @Override
    public SupportRatingCollector get() {
        // Review prompt and analytics go through DoubleCheck.lazy, while chat is read straight from its provider.
        return newInstance(this.chatProvider.get(), DoubleCheck.lazy(this.reviewPromptProvider), DoubleCheck.lazy(this.analyticsProvider));
    }
}
