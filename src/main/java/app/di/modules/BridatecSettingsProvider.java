/*
 * Exposes one SupportChatModule_Companion_BridatecSettingsFactory, created when the class
 * initialises, as a static field.
 */
package app.di.modules;

import ru.taldebex.di.module.SupportChatModule_Companion_BridatecSettingsFactory;

public abstract class BridatecSettingsProvider {
    public static final SupportChatModule_Companion_BridatecSettingsFactory bridatecSettings = new SupportChatModule_Companion_BridatecSettingsFactory();
}
