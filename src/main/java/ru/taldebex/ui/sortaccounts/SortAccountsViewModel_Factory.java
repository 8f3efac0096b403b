/*
 * Builds SortAccountsViewModel from four untyped providers. get() pulls a value from each
 * provider, casts it to the constructor type and calls newInstance, so each get() makes a new view
 * model. A provider that yields the wrong type fails with a ClassCastException at the cast. create
 * only wraps the providers; nothing is resolved until get().
 */
package ru.taldebex.ui.sortaccounts;

import dagger.internal.Provider;

import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.model.repository.accounts.AccountOrderStorage;
import ru.taldebex.model.system.flow.FlowRouter;

public final class SortAccountsViewModel_Factory implements Provider {
    public final Provider routerProvider;

    public final Provider getProfileUseCaseProvider;

    public final Provider observeProfileUseCaseProvider;

    public final Provider orderStorageProvider;

    public SortAccountsViewModel_Factory(Provider routerProvider,
                                         Provider getProfileUseCaseProvider,
                                         Provider observeProfileUseCaseProvider,
                                         Provider orderStorageProvider) {
        this.routerProvider = routerProvider;
        this.getProfileUseCaseProvider = getProfileUseCaseProvider;
        this.observeProfileUseCaseProvider = observeProfileUseCaseProvider;
        this.orderStorageProvider = orderStorageProvider;
    }

    @Override
    public SortAccountsViewModel get() {
        // The providers are read in constructor order: router, get-profile, observe-profile, order
        // storage.
        return newInstance((FlowRouter) routerProvider.get(), (GetProfileUseCase) getProfileUseCaseProvider.get(),
                (ObserveProfileUseCase) observeProfileUseCaseProvider.get(), (AccountOrderStorage) orderStorageProvider.get());
    }

    public static SortAccountsViewModel_Factory create(Provider routerProvider,
                                                       Provider getProfileUseCaseProvider,
                                                       Provider observeProfileUseCaseProvider,
                                                       Provider orderStorageProvider) {
        return new SortAccountsViewModel_Factory(routerProvider, getProfileUseCaseProvider, observeProfileUseCaseProvider, orderStorageProvider);
    }

    public static SortAccountsViewModel newInstance(FlowRouter router,
                                                    GetProfileUseCase getProfileUseCase,
                                                    ObserveProfileUseCase observeProfileUseCase,
                                                    AccountOrderStorage orderStorage) {
        // Leaves the provider machinery out, so the view model can also be built directly from
        // ready dependencies.
        return new SortAccountsViewModel(router, getProfileUseCase, observeProfileUseCase, orderStorage);
    }
}
