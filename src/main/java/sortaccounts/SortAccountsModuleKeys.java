/*
 * Holds one static SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory, built once when
 * this class is initialized.
 */
package sortaccounts;

import ru.taldebex.ui.sortaccounts.SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class SortAccountsModuleKeys {
    public static final SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory factory = new SortAccountsViewModel_HiltModules_KeyModule_ProvideFactory();
}
