package ru.taldebex.core.network.diagnostics;

import dagger.internal.Provider;

/**
 * get() builds a new ServerProbe on every call; only the factory object itself is shared.
 */
public final class ServerProbe_Factory implements dagger.internal.Factory {

    /** @return Единственный экземпляр {@link ServerProbe_Factory} */
    public static ServerProbe_Factory create() { return ServerProbeFactoryHolder.INSTANCE; }

    /** @return Новый экземпляр {@link ServerProbe} */
    public static ServerProbe newInstance() { return new ServerProbe(); }

    @Override public ServerProbe get() { return newInstance(); }

}
