/*
 * Provider for KeyModule's boolean. get() boxes the result of provide(). create returns the shared
 * instance held in SortAccountsModuleKeys.factory instead of building a new factory.
 */
package ru.taldebex.ui.sortaccounts;

import dagger.internal.Provider;

import sortaccounts.SortAccountsModuleKeys;

public final class SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return SortAccountsModuleKeys.factory;
    }

    public static boolean provide() {
        return SortAccountsViewModel_HiltModules.KeyModule.provide();
    }
}
