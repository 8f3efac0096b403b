/*
 * Exposes one NavigationModule_AppCiceroneFactory, created when the class initialises, as a static
 * field.
 */
package app.di.modules;

import ru.taldebex.di.module.NavigationModule_AppCiceroneFactory;

public abstract class AppCiceroneProvider {
    public static final NavigationModule_AppCiceroneFactory appCicerone = new NavigationModule_AppCiceroneFactory();
}
