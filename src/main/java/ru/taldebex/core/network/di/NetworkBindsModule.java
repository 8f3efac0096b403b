package ru.taldebex.core.network.di;

import rg.c_2;

import ru.taldebex.core.network.auth.MainAuthenticator;
import ru.taldebex.core.network.debug.ChuckerNetworkInspector;
import ru.taldebex.core.network.debug.NetworkInspector;

/**
 * Each method pairs an interface with the concrete class of its parameter. Nothing here is
 * implemented.
 */
public interface NetworkBindsModule {

    c_2 authenticator(MainAuthenticator impl);

    NetworkInspector networkInspector(ChuckerNetworkInspector impl);
}
