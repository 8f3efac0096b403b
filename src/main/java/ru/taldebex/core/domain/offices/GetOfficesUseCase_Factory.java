/*
 * Builds GetOfficesUseCase objects for Dagger from three Providers: the offices repository, the
 * offices cache and the coroutine dispatchers. The create method stores them. Each get call pulls
 * one value from each Provider and passes the three to newInstance, which constructs a new use
 * case every time.
 */
package ru.taldebex.core.domain.offices;

import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.offices.OfficesCache;
import ru.taldebex.core.data.offices.repository.OfficesRepository;

public final class GetOfficesUseCase_Factory implements Provider {
    /**
     * Source of the OfficesRepository, the first constructor argument.
     */
    public final Provider repositoryProvider;
    /**
     * Source of the OfficesCache, the second constructor argument.
     */
    public final Provider cacheProvider;
    /**
     * Source of the DispatchersProvider, the third constructor argument.
     */
    public final Provider dispatchersProvider;

    public GetOfficesUseCase_Factory(Provider repositoryProvider, Provider cacheProvider, Provider dispatchersProvider) {
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static GetOfficesUseCase_Factory create(Provider repositoryProvider, Provider cacheProvider, Provider dispatchersProvider) {
        return new GetOfficesUseCase_Factory(repositoryProvider, cacheProvider, dispatchersProvider);
    }

    @Override
    public GetOfficesUseCase get() {
        // All three fields share the untyped Provider type, so swapping two of them still compiles
        // but throws ClassCastException at these casts. The order of arguments must stay
        // repository, cache, dispatchers to match newInstance.
        return newInstance((OfficesRepository) this.repositoryProvider.get(), (OfficesCache) this.cacheProvider.get(), (DispatchersProvider) this.dispatchersProvider.get());
    }

    public static GetOfficesUseCase newInstance(OfficesRepository officesRepository, OfficesCache officesCache, DispatchersProvider dispatchersProvider) {
        return new GetOfficesUseCase(officesRepository, officesCache, dispatchersProvider);
    }
}
