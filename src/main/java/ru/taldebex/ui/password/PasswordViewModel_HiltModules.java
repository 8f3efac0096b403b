/*
 * Binds PasswordViewModel.Factory, typed as Object, beside a key module whose provide method
 * always returns true.
 */
package ru.taldebex.ui.password;

public final class PasswordViewModel_HiltModules {
    public abstract static class BindsModule {
        public abstract Object bind(PasswordViewModel.Factory factory);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }
}
