package app.main;

import ru.taldebex.ui.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;

/** Holds the shared Hilt key provider factory of {@code MainViewModel}. */
public abstract class MainViewModelFactoryHolder {
    /**
     * Created once when the class loads and shared by every reader.
     */
    public static final MainViewModel_HiltModules_KeyModule_ProvideFactory factory = new MainViewModel_HiltModules_KeyModule_ProvideFactory();
}
