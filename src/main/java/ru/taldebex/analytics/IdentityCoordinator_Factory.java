/*
 * Dagger factory for IdentityCoordinator. create() only stores the three providers. Each get()
 * then reads one value from every provider and passes the values to newInstance, so every call
 * builds a new coordinator with its own coroutine scope.
 */
package ru.taldebex.analytics;

import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;

public final class IdentityCoordinator_Factory implements Factory {

    public final Provider observeProfileUseCase;
    public final Provider analyticsIdentity;
    public final Provider crashReporter;

    public IdentityCoordinator_Factory(Provider provider, Provider provider2, Provider provider3) {
        this.observeProfileUseCase = provider;
        this.analyticsIdentity = provider2;
        this.crashReporter = provider3;
    }

    @Override
    public IdentityCoordinator get() {
        // The casts rely on the providers being given in constructor order: use case, identity,
        // crash reporter. A provider in the wrong slot throws ClassCastException here.
        return IdentityCoordinator_Factory.newInstance((ObserveProfileUseCase) observeProfileUseCase.get(), (AnalyticsIdentity) analyticsIdentity.get(), (CrashReporter) crashReporter.get());
    }

    public static IdentityCoordinator_Factory create(Provider provider, Provider provider2, Provider provider3) {
        return new IdentityCoordinator_Factory(provider, provider2, provider3);
    }

    /**
     * Builds the coordinator directly from already-resolved dependencies, without going through
     * any provider.
     */
    public static IdentityCoordinator newInstance(ObserveProfileUseCase observeProfileUseCase, AnalyticsIdentity analyticsIdentity, CrashReporter crashReporter) {
        return new IdentityCoordinator(observeProfileUseCase, analyticsIdentity, crashReporter);
    }
}
