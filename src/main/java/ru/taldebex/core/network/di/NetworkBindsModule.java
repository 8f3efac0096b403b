/*
 * Each abstract method takes an implementation and returns its interface: MainAuthenticator as
 * okhttp3 Authenticator, ChuckerNetworkInspector as NetworkInspector.
 */
package ru.taldebex.core.network.di;

import okhttp3.Authenticator;

import ru.taldebex.core.network.auth.MainAuthenticator;
import ru.taldebex.core.network.debug.ChuckerNetworkInspector;
import ru.taldebex.core.network.debug.NetworkInspector;

public interface NetworkBindsModule {

    Authenticator authenticator(MainAuthenticator impl);

    NetworkInspector networkInspector(ChuckerNetworkInspector impl);
}
