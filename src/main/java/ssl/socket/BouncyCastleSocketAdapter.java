/*
 * Socket adapter for the BouncyCastle JSSE provider that sets and reads ALPN protocols through
 * BCSSLSocket parameters. A static block records once, at class load, whether the provider class
 * can be found, and isSupported reports that result. configureTls changes a socket only when
 * isSupportedSocket accepts it.
 */
package ssl.socket;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleSocketAdapter implements SocketAdapter {
    public static final boolean isAvailable;
    public static final BouncyCastleFactory FACTORY;

    @Override
    public final boolean isSupported() {
        boolean i = isAvailable;
        return i;
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket sslSocket) {
        return false;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        protocols.getClass();
        if (isSupportedSocket(sslSocket)) {
            BCSSLSocket socket = (BCSSLSocket)sslSocket;
            BCSSLParameters parameters = socket.getParameters();
            ah.g_2 protocolHolder = ah.g_2.a;
            parameters.setApplicationProtocols((String[]) bc.f_2.m(protocols).toArray(new String[0]));
            socket.setParameters(parameters);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        // The socket must be a BCSSLSocket; any other SSLSocket fails this cast with
        // ClassCastException.
        String negotiatedApplicationProtocol = ((BCSSLSocket)sslSocket).getApplicationProtocol();
        // Null and an empty string both mean nothing was negotiated, and both become null.
        if (negotiatedApplicationProtocol != null && !negotiatedApplicationProtocol.equals("")) {
            return negotiatedApplicationProtocol;
        }
        return null;
    }

    static {
        FACTORY = new BouncyCastleFactory();
        // Detects whether the BouncyCastle JSSE provider is on the classpath.
        boolean z = false;
        try {
            // Passing false for initialize only checks that the class can be found, without
            // running its static code. The lookup uses the class loader of CoroutineUtil.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, CoroutineUtil.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException cause) {
        }
        isAvailable = z;
    }
}
