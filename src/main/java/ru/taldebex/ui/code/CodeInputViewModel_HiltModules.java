/*
 * Groups two nested module holders: an abstract binding for the view model factory, and a key
 * provider that returns true.
 */
package ru.taldebex.ui.code;

public final class CodeInputViewModel_HiltModules {
    public abstract static class BindsModule {
        public abstract Object bind(CodeInputViewModel.Factory factory);
    }

    public static final class KeyModule {
        public static boolean provide() {
            return true;
        }
    }

}
