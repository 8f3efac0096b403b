/*
 * Exposes one SystemModule_AnalyticsConfigFactory, created when the class initialises, as a static
 * field.
 */
package app.di.modules;

import ru.taldebex.di.module.SystemModule_AnalyticsConfigFactory;

public abstract class AnalyticsConfigProvider {
    public static final SystemModule_AnalyticsConfigFactory analyticsConfig = new SystemModule_AnalyticsConfigFactory();
}
