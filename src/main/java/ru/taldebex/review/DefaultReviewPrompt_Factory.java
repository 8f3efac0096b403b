/*
 * Dagger factory for DefaultReviewPrompt, built from four providers: review prompt storage,
 * install info, the auth repository and the analytics tracker. get() reads each provider once per
 * call and passes the values to newInstance, so every call creates a new prompt object. Any
 * caching or scoping has to come from the graph that uses this factory.
 */
package ru.taldebex.review;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.model.data.storage.ReviewPromptStorage;

public final class DefaultReviewPrompt_Factory implements Factory {
    public final Provider<AppInstallInfo> infoProvider;
    public final Provider<AuthRepository> repositoryProvider;
    public final Provider<ReviewPromptStorage> storageProvider;
    public final Provider<AnalyticsTracker> trackerProvider;

    /**
     * Parameters are storage, install info, repository, tracker, matching the field assignments
     * below and the order newInstance expects.
     */
    public DefaultReviewPrompt_Factory(Provider<ReviewPromptStorage> provider, Provider<AppInstallInfo> provider2, Provider<AuthRepository> provider3, Provider<AnalyticsTracker> provider4) {
        this.storageProvider = provider;
        this.infoProvider = provider2;
        this.repositoryProvider = provider3;
        this.trackerProvider = provider4;
    }

    public static DefaultReviewPrompt_Factory create(Provider<ReviewPromptStorage> provider, Provider<AppInstallInfo> provider2, Provider<AuthRepository> provider3, Provider<AnalyticsTracker> provider4) {
        return new DefaultReviewPrompt_Factory(provider, provider2, provider3, provider4);
    }

    public static DefaultReviewPrompt newInstance(ReviewPromptStorage reviewPromptStorage, AppInstallInfo appInstallInfo, AuthRepository authRepository, AnalyticsTracker analyticsTracker) {
        return new DefaultReviewPrompt(reviewPromptStorage, appInstallInfo, authRepository, analyticsTracker);
    }

    @Override
    public DefaultReviewPrompt get() {
        // The providers are read in constructor order; if one provider throws, no prompt is
        // created.
        return newInstance(this.storageProvider.get(), this.infoProvider.get(), this.repositoryProvider.get(), this.trackerProvider.get());
    }
}
