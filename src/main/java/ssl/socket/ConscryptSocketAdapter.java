/*
 * Socket adapter for Conscrypt-backed SSL sockets. On a Conscrypt socket, configureTls turns on
 * session tickets and sets the ALPN protocol list, and getSelectedProtocol reads the negotiated
 * protocol back; for any other socket it returns null. isAvailable is fixed once, when the class
 * loads.
 */
package ssl.socket;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements SocketAdapter {
    public static final boolean isAvailable;
    public static final ConscryptFactory FACTORY;

    @Override
    public final boolean isSupported() {
        boolean b = isAvailable;
        return b;
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket sslSocket) {
        boolean conscrypt = Conscrypt.isConscrypt(sslSocket);
        return conscrypt;
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) {
        protocols.getClass();
        // Sockets that are not Conscrypt sockets are left untouched rather than rejected.
        if (isSupportedSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ah.g_2 protocolHolder = ah.g_2.a;
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) bc.f_2.m(protocols).toArray(new String[0]));
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        if (isSupportedSocket(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    static {
        FACTORY = new ConscryptFactory();
        // Conscrypt is usable only when its classes are present and its version is supported.
        boolean a = true;
        try {
            // The lookup is done without initialising the class, so a missing Conscrypt library
            // shows up as ClassNotFoundException or NoClassDefFoundError, and both are caught
            // below as unavailable.
            Class.forName("org.conscrypt.Conscrypt$Version", false, EchoKind.class.getClassLoader());
            // Even when the classes load, Conscrypt must report itself available and EchoKind must
            // accept its version.
            if (!Conscrypt.isAvailable() || !EchoKind.isVersionSupported()) {
                a = false;
            }
        }
        catch (NoClassDefFoundError noClassDefFoundError) {
            a = false;
        }
        catch (ClassNotFoundException ex) {
            a = false;
        }
        isAvailable = a;
    }
}
