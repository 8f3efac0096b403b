/*
 * Keeps one shared ServiceReadingMapper_Factory, created when the class is initialized.
 */
package app.main;

import ru.taldebex.ui.main.ServiceReadingMapper_Factory;

public abstract class ServiceReadingMapperHolder {

    public static final ServiceReadingMapper_Factory factory = new ServiceReadingMapper_Factory();
}
