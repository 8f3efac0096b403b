/*
 * Holds one shared LaunchViewModel key-module provide factory, created when the class initializes.
 */
package app.ui.handlers;

import ru.taldebex.ui.app.LaunchViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class LaunchViewModelModule {
    public static final LaunchViewModel_HiltModules_KeyModule_ProvideFactory factory = new LaunchViewModel_HiltModules_KeyModule_ProvideFactory();
}
