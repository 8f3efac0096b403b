/*
 * Holds the one shared ServerProbe_Factory instance that ServerProbe_Factory.create returns.
 */
package ru.taldebex.core.network.diagnostics;

import org.jetbrains.annotations.NotNull;

public abstract class ServerProbeFactoryHolder {

    @NotNull
    static final ServerProbe_Factory INSTANCE = new ServerProbe_Factory();

}
