/*
 * Indexes trusted certificates by subject name so that the certificate that signed a given one can
 * be found. Equality and hashing use only that map, so two indexes built from the same
 * certificates are equal.
 */
package certificate

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class BasicTrustRootIndex(vararg certificates: X509Certificate) : TrustRootIndex {
    val certificatesBySubject = mutableMapOf<X500Principal, MutableSet<X509Certificate>>()

    init {
        for (certificate in certificates) {
            val subject = certificate.getSubjectX500Principal()
            // Several certificates may share one subject, so each subject maps to a set, created
            // on first use; a repeated certificate is stored once.
            val set = certificatesBySubject.getOrPut(subject) { mutableSetOf() }
            set.add(certificate)
        }
    }

    override fun findIssuerCertificate(certificate: X509Certificate): X509Certificate? {
        // Only certificates whose subject equals the issuer name are tried. verify throws unless
        // the candidate's key signed the certificate, so the first one that verifies is returned,
        // and null when none does.
        val set = certificatesBySubject.get(certificate.issuerX500Principal)
        if (set != null) {
            for (candidate in set) {
                try {
                    certificate.verify(candidate.publicKey)
                    return candidate
                } catch (e: Exception) {
                    // Not signed by this candidate; try the next one.
                    continue
                }
            }
        }
        return null
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is BasicTrustRootIndex && other.certificatesBySubject == this.certificatesBySubject
    }

    override fun hashCode(): Int {
        return this.certificatesBySubject.hashCode()
    }
}
