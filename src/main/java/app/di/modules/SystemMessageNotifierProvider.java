/*
 * Exposes one SystemModule_SystemMessageNotifierFactory instance, created when the class
 * initialises, as a static field.
 */
package app.di.modules;

import ru.taldebex.di.module.SystemModule_SystemMessageNotifierFactory;

public abstract class SystemMessageNotifierProvider {
    public static final SystemModule_SystemMessageNotifierFactory systemMessageNotifier = new SystemModule_SystemMessageNotifierFactory();
}
