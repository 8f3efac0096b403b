/*
 * Two module shapes for RecoveryViewModel: BindsModule binds it as a ViewModel, and
 * KeyModule.provide always returns true.
 */
package ru.taldebex.ui.recovery;

import androidx.lifecycle.ViewModel;

public final class RecoveryViewModel_HiltModules {

    public abstract static class BindsModule {
        public abstract ViewModel binds(RecoveryViewModel recoveryViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
