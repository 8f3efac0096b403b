package ru.taldebex.analytics;

import di.e_2;

import ru.taldebex.core.analytics.AnalyticsIdentity;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;

/**
 * Provider for IdentityCoordinator. Each get() builds a new instance from the current values of
 * the three providers.
 */
public final class IdentityCoordinator_Factory implements e_2 {

    public final e_2 observeProfileUseCase;
    public final e_2 analyticsIdentity;
    public final e_2 crashReporter;

    public IdentityCoordinator_Factory(e_2 provider, e_2 provider2, e_2 provider3) {
        this.observeProfileUseCase = provider;
        this.analyticsIdentity = provider2;
        this.crashReporter = provider3;
    }

    @Override
    public IdentityCoordinator get() {
        // The casts assume each provider yields the matching type. A mismatch throws
        // ClassCastException here.
        return IdentityCoordinator_Factory.newInstance((ObserveProfileUseCase) observeProfileUseCase.get(), (AnalyticsIdentity) analyticsIdentity.get(), (CrashReporter) crashReporter.get());
    }

    public static IdentityCoordinator_Factory create(e_2 provider, e_2 provider2, e_2 provider3) {
        return new IdentityCoordinator_Factory(provider, provider2, provider3);
    }

    /**
     * Builds the coordinator directly, without going through the providers.
     */
    public static IdentityCoordinator newInstance(ObserveProfileUseCase observeProfileUseCase, AnalyticsIdentity analyticsIdentity, CrashReporter crashReporter) {
        return new IdentityCoordinator(observeProfileUseCase, analyticsIdentity, crashReporter);
    }
}
