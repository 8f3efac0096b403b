/*
 * Answers every non-null URI with a one-element list holding Proxy.NO_PROXY. A null URI is
 * reported and gets null back, and connectFailed ignores failures.
 */
package network;

import common.Logger;

import app.systemstate.FormatArgs;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {

    public static final NoProxySelector INSTANCE = new NoProxySelector();

    @Override
    public final List select(URI uri) {
        if (uri == null) {
            Logger.report("uri must not be null");
            return null;
        }
        return FormatArgs.listOf(Proxy.NO_PROXY);
    }

    @Override
    public final void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
    }
}
