/*
 * Socket adapter for the platform TLS stack from API level 29: it sets ALPN protocols through
 * SSLParameters and reads the negotiated protocol back. isSupported checks only the SDK level,
 * while isSupportedSocket asks android.net.ssl.SSLSockets about the given socket.
 */
package ssl.socket;

import android.net.ssl.SSLSockets;
import android.os.Build;

import androidx.lifecycle.n0;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements SocketAdapter {
    @Override
    public final boolean isSupported() {
        ah.g_2 protocolHolder = ah.g_2.a;
        return Build.VERSION.SDK_INT >= 29;
    }

    @Override
    public final boolean isSupportedSocket(SSLSocket sslSocket) {
        return SSLSockets.isSupportedSocket(sslSocket);
    }

    @Override
    public final void configureTls(SSLSocket sslSocket, String hostname, List protocols) throws IOException {
        protocols.getClass();
        try {
            n0.s(sslSocket);
            SSLParameters sslParameters = sslSocket.getSSLParameters();
            ah.g_2 protocolHolder = ah.g_2.a;
            // The protocols list is transformed by bc.f_2.m and copied to an array. The parameters
            // are then written back with setSSLParameters, because getSSLParameters returns a
            // copy.
            sslParameters.setApplicationProtocols((String[]) bc.f_2.m(protocols).toArray(new String[0]));
            sslSocket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the platform is rethrown as IOException, so callers
            // deal with one checked failure type.
            throw new IOException("Android internal error", e);
        }
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        try {
            String protocol = sslSocket.getApplicationProtocol();
            // Both null and an empty string mean that no protocol was negotiated, and both map to
            // null.
            if (protocol == null || protocol.equals("")) {
                return null;
            }
            return protocol;
        } catch (UnsupportedOperationException e) {
            // getApplicationProtocol() may be unsupported on this socket.
            return null;
        }
    }
}
