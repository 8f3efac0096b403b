/*
 * Keeps one BridatecContactMapper_Factory, created at class load, in a static final field shared
 * by all callers.
 */
package app.bridatec.support;

import ru.taldebex.supportchat.bridatec.BridatecContactMapper_Factory;

/**
 * Хранит фабрику маппера BridatecContact.
 */
public abstract class BridatecMapperHolder {

    public static final BridatecContactMapper_Factory contactMapperFactory =
            new BridatecContactMapper_Factory();
}
