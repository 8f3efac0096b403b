/*
 * Factory whose matchesSocket reads BouncyCastleSocketAdapter.isAvailable, which runs that class's
 * static setup, and then returns false; create builds a new adapter on every call.
 */
package ssl.socket;

import javax.net.ssl.SSLSocket;

public final class BouncyCastleFactory implements SocketAdapterFactory {
    @Override
    public final boolean matchesSocket(SSLSocket sslSocket) {
        boolean visible;
        visible = BouncyCastleSocketAdapter.isAvailable;
        return false;
    }

    @Override
    public final SocketAdapter create(SSLSocket sslSocket) {
        return new BouncyCastleSocketAdapter();
    }
}
