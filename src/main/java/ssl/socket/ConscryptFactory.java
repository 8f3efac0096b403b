/*
 * Matches only sockets that Conscrypt recognises, and only when Conscrypt passed its availability
 * check; create returns a new ConscryptSocketAdapter on each call.
 */
package ssl.socket;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        return ConscryptSocketAdapter.isAvailable && Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new ConscryptSocketAdapter();
    }
}
