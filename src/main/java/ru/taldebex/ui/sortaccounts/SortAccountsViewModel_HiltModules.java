/*
 * Holds two Hilt modules for SortAccountsViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide returns true.
 */
package ru.taldebex.ui.sortaccounts;

import androidx.lifecycle.ViewModel;

public final class SortAccountsViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(SortAccountsViewModel vm);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
