/*
 * Validates a server certificate chain for a hostname through the platform's
 * X509TrustManagerExtensions and returns the chain that the platform accepted. A
 * CertificateException is reported as an SSLPeerUnverifiedException that carries the original as
 * its cause. Two cleaners are equal only when they wrap the very same X509TrustManager object, and
 * hashCode uses that same identity.
 */
package ssl.socket;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class AndroidCertificateChainCleaner extends z9.c_2 {
    public final X509TrustManagerExtensions trustManagerExtensions;
    public final X509TrustManager trustManager;

    public AndroidCertificateChainCleaner(X509TrustManager x509TrustManager, X509TrustManagerExtensions x509TrustManagerExtensions) {
        super();
        this.trustManager = x509TrustManager;
        this.trustManagerExtensions = x509TrustManagerExtensions;
    }

    @Override
    public final List p(String hostname, List chain) {
        try {
            List checkServerTrusted;
            // The getClass calls make a null chain or hostname fail at once with
            // NullPointerException.
            chain.getClass();
            hostname.getClass();
            X509Certificate[] array = (X509Certificate[]) chain.toArray(new X509Certificate[0]);
            try {
                // The auth type is always passed as "RSA", and the list returned is the platform's
                // validated chain, not the input list.
                checkServerTrusted = trustManagerExtensions.checkServerTrusted(array, "RSA", hostname);
                return checkServerTrusted;
            } catch (CertificateException e) {
                Throwable cause = new SSLPeerUnverifiedException(e.getMessage());
                cause.initCause(e);
                throw cause;
            }
        } catch (Throwable undeclared) {
            // Checked exceptions, including the SSLPeerUnverifiedException built above, leave p
            // through sneakyThrow without a throws clause; sneakyThrow never returns normally.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof AndroidCertificateChainCleaner && ((AndroidCertificateChainCleaner)other).trustManager == trustManager;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(trustManager);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
