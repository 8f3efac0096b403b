/*
 * Defers to one SocketAdapter made by a factory, which is created lazily on the first socket the
 * factory matches and then kept for every later socket. Until that adapter exists, configureTls
 * does nothing and getSelectedProtocol returns null. isSupported is always true because the choice
 * is made per socket.
 */
package ssl.socket;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements SocketAdapter {
    public final SocketAdapterFactory socketAdapterFactory;
    public SocketAdapter delegate;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        super();
        this.socketAdapterFactory = socketAdapterFactory;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket sslSocket) {
        final boolean matchesSocket = socketAdapterFactory.matchesSocket(sslSocket);
        return matchesSocket;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException, NoSuchMethodException {
        protocols.getClass();
        final SocketAdapter orCreateAdapter = getOrCreateAdapter(sslSocket);
        if (orCreateAdapter != null) {
            orCreateAdapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) throws NoSuchMethodException {
        final SocketAdapter orCreateAdapter = getOrCreateAdapter(sslSocket);
        String selectedProtocol;
        if (orCreateAdapter != null) {
            selectedProtocol = orCreateAdapter.getSelectedProtocol(sslSocket);
        }
        else {
            selectedProtocol = null;
        }
        return selectedProtocol;
    }

    /**
     * Synchronized so that concurrent first calls create at most one delegate. Once set, the
     * delegate is returned without asking matchesSocket again: a non-matching first socket leaves
     * it null, a matching second socket creates it, and a non-matching third socket still gets it.
     */
    public final synchronized SocketAdapter getOrCreateAdapter(SSLSocket sslSocket) throws NoSuchMethodException {
        if (delegate == null && socketAdapterFactory.matchesSocket(sslSocket)) {
            delegate = socketAdapterFactory.create(sslSocket);
        }
        return delegate;
    }
}
