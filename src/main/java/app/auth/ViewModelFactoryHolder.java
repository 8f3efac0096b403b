/*
 * Keeps one shared AuthLaunchViewModel key-module provide factory, created once when the class
 * loads.
 */
package app.auth;

import ru.taldebex.ui.authlaunch.AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelFactoryHolder {
    public static final AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory viewModelFactory = new AuthLaunchViewModel_HiltModules_KeyModule_ProvideFactory();
}
