package ru.taldebex.ui.sortaccounts;

import di.Provider;

import sortaccounts.SortAccountsModuleKeys;

public final class SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public Boolean get() {
        return provide();
    }

    public static SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory create() {
        // Hands back the shared instance held in SortAccountsModuleKeys instead of a new factory.
        return SortAccountsModuleKeys.FACTORY;
    }

    public static boolean provide() {
        return SortAccountsViewModel_HiltModules.KeyModule.provide();
    }
}
