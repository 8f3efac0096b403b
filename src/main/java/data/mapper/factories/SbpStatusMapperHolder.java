/*
 * Holds one shared SbpStatusMapper_Factory instance, created once when the class is loaded.
 */
package data.mapper.factories;

import ru.taldebex.core.data.pay.mapper.SbpStatusMapper_Factory;

public abstract class SbpStatusMapperHolder {
    public static final SbpStatusMapper_Factory sbpStatusMapperFactory = new SbpStatusMapper_Factory();
}
