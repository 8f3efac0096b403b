/*
 * Holds the two module shapes used to register ProfileViewModel: an abstract binding to ViewModel
 * and a key module whose provide always returns true.
 */
package ru.taldebex.ui.profile;

import androidx.lifecycle.ViewModel;

public final class ProfileViewModel_HiltModules {

    public static abstract class BindsModule {
        public abstract ViewModel binds(ProfileViewModel profileViewModel);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
