/*
 * Orders a peer's certificate list into a chain that starts at its first certificate and moves
 * issuer by issuer up to a trusted root. Trusted issuers come from trustRootIndex, and issuers
 * among the other certificates are matched with verifySignature. Equality and hashing follow the
 * trust index.
 */
package certificate

import app.utils.BaseUtils
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import java.util.ArrayDeque
import javax.net.ssl.SSLPeerUnverifiedException

class CertificateChainCleaner(
    val trustRootIndex: TrustRootIndex
) : BaseUtils() {

    override fun filterByName(s: String, list: List<X509Certificate>): List<X509Certificate> {
        // The queue holds the certificates not yet placed. The first certificate always starts the
        // result, and removeFirst throws NoSuchElementException on an empty list.
        val queue = ArrayDeque(list)
        val result = mutableListOf<X509Certificate>()
        result.add(queue.removeFirst())
        var foundTrustedCertificate = false
        // Each pass adds at most one certificate. If no self-signed trusted certificate ends the
        // chain within 9 passes, the method throws "too long".
        for (i in 0 until 9) {
            val certificate = result.last<X509Certificate>()
            val trustedCert = trustRootIndex.findIssuerCertificate(certificate)
            if (trustedCert == null) {
                // Not trusted directly: look for the issuer among the remaining certificates.
                val iterator = queue.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        // Once a trusted certificate is in the chain, having no remaining issuer
                        // for it is accepted and the chain is returned as it stands.
                        if (foundTrustedCertificate) {
                            return result
                        }
                        throw SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate)
                    } else {
                        val next = iterator.next()
                        // The third argument is the number of certificates already below the
                        // candidate. With a leaf and one intermediate in the result, the next
                        // signer needs basicConstraints of at least 1.
                        if (verifySignature(certificate, next, result.size - 1)) {
                            iterator.remove()
                            result.add(next)
                            break
                        }
                    }
                }
            } else {
                // This skips adding the trusted certificate when the leaf itself is that
                // certificate, so it does not appear twice.
                if (result.size > 1 || certificate != trustedCert) {
                    result.add(trustedCert)
                }
                // A self-signed trusted certificate ends the chain.
                if (verifySignature(trustedCert, trustedCert, result.size - 2)) {
                    return result
                }
                foundTrustedCertificate = true
            }
        }
        throw SSLPeerUnverifiedException("Certificate chain too long: ".plus(result))
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is CertificateChainCleaner && other.trustRootIndex == this.trustRootIndex
    }

    override fun hashCode(): Int {
        return trustRootIndex.hashCode()
    }

    companion object {
        /**
         * This returns true only when three things hold: the issuer DN matches the signer's
         * subject DN, the signer's basicConstraints is at least minPathLength, and the signature
         * verifies. basicConstraints is -1 for a non-CA certificate, so such a signer fails even
         * with minPathLength 0. Any GeneralSecurityException from verify gives false.
         */
        fun verifySignature(toVerify: X509Certificate, signingCert: X509Certificate, minPathLength: Int): Boolean {
            var verified = false
            if (toVerify.issuerDN == signingCert.subjectDN) {
                verified = true
                try {
                    if (signingCert.basicConstraints >= minPathLength) {
                        toVerify.verify(signingCert.publicKey)
                    } else {
                        verified = false
                    }
                } catch (e: GeneralSecurityException) {
                    verified = false
                }
            }
            return verified
        }
    }
}
