/*
 * Holds one factory instance, created when the class is first initialised and shared by every
 * reader of viewModelFactory.
 */
package app.talranex;

import ru.taldebex.ui.talranex.TalraNexViewModel_HiltModules_KeyModule_ProvideFactory;

public abstract class TalraNexModule {
    /**
     * Being final, this field refers to the same object for as long as the class stays loaded.
     */
    public static final TalraNexViewModel_HiltModules_KeyModule_ProvideFactory viewModelFactory;

    static {
        TalraNexViewModel_HiltModules_KeyModule_ProvideFactory talraNexViewModel_HiltModules_KeyModule_ProvideFactory = new TalraNexViewModel_HiltModules_KeyModule_ProvideFactory();
        viewModelFactory = talraNexViewModel_HiltModules_KeyModule_ProvideFactory;
    }

    public TalraNexModule() {
    }
}
