/*
 * Holds one static Hilt key-module provide-factory instance for the meters view model, created
 * when the class loads.
 */
package app.meters;

import ru.taldebex.ui.meters.MetersViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class MetersViewModelProvider {
    public static final MetersViewModel_HiltModules_KeyModule_ProvideFactory factory = new MetersViewModel_HiltModules_KeyModule_ProvideFactory();
}
