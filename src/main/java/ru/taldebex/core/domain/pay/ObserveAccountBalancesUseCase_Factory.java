/*
 * Builds ObserveAccountBalancesUseCase objects for Dagger from three Providers: a
 * ProfileRepository, an AccountDebtRepository and the coroutine dispatchers. The create method
 * stores the Providers. Each get call pulls one value from each Provider and passes them to
 * newInstance, so every call constructs a new use case with those three dependencies.
 */
package ru.taldebex.core.domain.pay;

import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class ObserveAccountBalancesUseCase_Factory implements Provider {
    /**
     * Supplies the ProfileRepository, the first constructor argument.
     */
    public final Provider profileRepositoryProvider;
    /**
     * Supplies the AccountDebtRepository, the second constructor argument.
     */
    public final Provider accountDebtRepositoryProvider;
    /**
     * Supplies the DispatchersProvider, the third constructor argument.
     */
    public final Provider dispatchersProvider;

    public ObserveAccountBalancesUseCase_Factory(Provider profileRepositoryProvider, Provider accountDebtRepositoryProvider, Provider dispatchersProvider) {
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.accountDebtRepositoryProvider = accountDebtRepositoryProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    public static ObserveAccountBalancesUseCase_Factory create(Provider profileRepositoryProvider, Provider accountDebtRepositoryProvider, Provider dispatchersProvider) {
        return new ObserveAccountBalancesUseCase_Factory(profileRepositoryProvider, accountDebtRepositoryProvider, dispatchersProvider);
    }

    @Override
    public ObserveAccountBalancesUseCase get() {
        // Every field has the untyped Provider type, so a wrong argument order in create goes
        // unnoticed until these casts throw ClassCastException. The order must stay profile,
        // account debt, dispatchers to match newInstance.
        return newInstance((ProfileRepository) this.profileRepositoryProvider.get(), (AccountDebtRepository) this.accountDebtRepositoryProvider.get(), (DispatchersProvider) this.dispatchersProvider.get());
    }

    public static ObserveAccountBalancesUseCase newInstance(ProfileRepository profileRepository, AccountDebtRepository accountDebtRepository, DispatchersProvider dispatchersProvider) {
        return new ObserveAccountBalancesUseCase(profileRepository, accountDebtRepository, dispatchersProvider);
    }
}
