/*
 * Holds one static add-account view-model factory instance, created when this class is
 * initialized.
 */
package app.actions;

import ru.taldebex.ui.addaccount.AddAccountViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class ViewModelFactoryModule {
    public static final AddAccountViewModel_HiltModules_KeyModule_ProvideFactory addAccountViewModelFactory = new AddAccountViewModel_HiltModules_KeyModule_ProvideFactory();
}
