/*
 * Dagger factory that builds an AppLogoutCoordinator from eight providers, one per constructor
 * argument. create stores the providers, get pulls one value from each and passes them to
 * newInstance, and newInstance calls the constructor directly. The providers are raw, so get casts
 * each value to the type the constructor expects.
 */
package ru.taldebex.model.coordinator;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.model.data.storage.KeyValueStorage;
import ru.taldebex.notification.PushTokenRegistrar;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.supportchat.SupportChat;

public final class AppLogoutCoordinator_Factory implements Factory {
    /**
     * Raw Provider fields: the element type is not checked until get casts the value, so a
     * provider bound to the wrong type fails there with ClassCastException.
     */
    public final Provider authRepositoryProvider;

    public final Provider keyValueStorageProvider;

    public final Provider accountSummaryRepositoryProvider;

    public final Provider supportChatProvider;

    public final Provider pushTokenRegistrarProvider;

    public final Provider analyticsIdentityProvider;

    public final Provider crashReporterProvider;

    public final Provider reviewPromptProvider;

    /**
     * Positional: provider 1 feeds authRepository through provider 8 feeding reviewPrompt, in the
     * same order as the coordinator's constructor, so a reordering here must also be made in get.
     */
    public AppLogoutCoordinator_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        this.authRepositoryProvider = provider;
        this.keyValueStorageProvider = provider2;
        this.accountSummaryRepositoryProvider = provider3;
        this.supportChatProvider = provider4;
        this.pushTokenRegistrarProvider = provider5;
        this.analyticsIdentityProvider = provider6;
        this.crashReporterProvider = provider7;
        this.reviewPromptProvider = provider8;
    }

    /**
     * Static entry point that only forwards to the constructor, so the argument order is the same.
     */
    public static AppLogoutCoordinator_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8) {
        return new AppLogoutCoordinator_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds a coordinator from ready instances without going through any provider.
     */
    public static AppLogoutCoordinator newInstance(AuthRepository authRepository, KeyValueStorage keyValueStorage, AccountSummaryRepository accountSummaryRepository, SupportChat supportChat, PushTokenRegistrar pushTokenRegistrar, AnalyticsIdentity analyticsIdentity, CrashReporter crashReporter, ReviewPrompt reviewPrompt) {
        return new AppLogoutCoordinator(authRepository, keyValueStorage, accountSummaryRepository, supportChat, pushTokenRegistrar, analyticsIdentity, crashReporter, reviewPrompt);
    }

    @Override // dagger.internal.Factory
    public AppLogoutCoordinator get() {
        // Asks every provider for a value on each call, so each get returns a new coordinator;
        // whether the services inside are shared instances depends on how each provider is scoped.
        return newInstance((AuthRepository) this.authRepositoryProvider.get(), (KeyValueStorage) this.keyValueStorageProvider.get(), (AccountSummaryRepository) this.accountSummaryRepositoryProvider.get(), (SupportChat) this.supportChatProvider.get(), (PushTokenRegistrar) this.pushTokenRegistrarProvider.get(), (AnalyticsIdentity) this.analyticsIdentityProvider.get(), (CrashReporter) this.crashReporterProvider.get(), (ReviewPrompt) this.reviewPromptProvider.get());
    }
}
