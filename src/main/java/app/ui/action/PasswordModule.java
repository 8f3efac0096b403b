/*
 * Holds one shared Hilt key-module provide factory for the password view model, created once when
 * this class initializes.
 */
package app.ui.action;

import ru.taldebex.ui.password.PasswordViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class PasswordModule {
    public static final PasswordViewModel_HiltModules_KeyModule_ProvideFactory FACTORY;
    static {
        FACTORY = new PasswordViewModel_HiltModules_KeyModule_ProvideFactory();
    }

}
