/*
 * Groups two nested holders. BindsModule exposes a MainViewModel as a plain ViewModel, and
 * KeyModule.provide always returns true.
 */
package ru.taldebex.ui.main;

import androidx.lifecycle.ViewModel;

public final class MainViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(MainViewModel mainViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
