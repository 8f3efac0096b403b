/*
 * Decides whether a host name matches the subject alternative names of the peer's first
 * certificate. verify rejects non-ASCII hosts and turns SSLException into a mismatch.
 * matchesCertificate compares against IP-address entries (type 7 in X509Certificate's numbering)
 * when DomainNames.normalizer accepts the host, using DomainNames.toAscii on both sides. Otherwise
 * it compares DNS-name entries (type 2) case-insensitively, allowing a single leading wildcard
 * label.
 */
package certificate

import domain.DomainNames
import java.security.cert.CertificateParsingException
import java.security.cert.X509Certificate
import java.util.Locale
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSession

class CertificateHostnameVerifier : HostnameVerifier {
    override fun verify(host: String, session: SSLSession): Boolean {
        if (!host.isAscii()) {
            return false
        }
        return try {
            // Only the first peer certificate is checked. peerCertificates throws
            // SSLPeerUnverifiedException, an SSLException, for an unverified peer, and that case
            // yields false.
            matchesCertificate(host, session.peerCertificates[0] as X509Certificate)
        } catch (e: SSLException) {
            false
        }
    }

    companion object {
        val instance = CertificateHostnameVerifier()

        /**
         * Returns an empty list both when the extension is absent (null) and when it cannot be
         * parsed.
         */
        fun getSubjectAltNames(certificate: X509Certificate, type: Int): List<String> {
            var list: Collection<List<*>>
            try {
                list = certificate.subjectAlternativeNames ?: return emptyList()
            } catch (e: CertificateParsingException) {
                return emptyList()
            }
            val names = mutableListOf<String>()
            for (entry in list) {
                // Each entry is a [type, value] pair. Entries of other types and entries with null
                // values are skipped, and the String cast relies on types 2 and 7 being given as
                // strings.
                if (entry != null && entry.size >= 2 && entry[0] == type) {
                    val name = entry[1] ?: continue
                    names.add(name as String)
                }
            }
            return names
        }

        // True when the UTF-8 encoding is as long as the string, i.e. it is plain ASCII.
        fun String.isAscii(): Boolean {
            // The loop counts UTF-8 bytes: 1 below 0x80, 2 below 0x800, 4 for a surrogate pair and
            // 3 otherwise. For "é", 2 bytes against length 1 gives false.
            var byteCount = 0L
            var i = 0
            while (i < this.length) {
                val ch = this[i]
                when {
                    ch.code < 0x80 -> {
                        byteCount += 1
                        i++
                    }
                    ch.code < 0x800 -> {
                        byteCount += 2
                        i++
                    }
                    ch.isSurrogate() -> {
                        // Past the end a NUL stands in, so a trailing high surrogate takes the
                        // one-byte branch.
                        val low = if (i + 1 < this.length) this[i + 1] else '\u0000'
                        if (ch.isHighSurrogate() && low.isLowSurrogate()) {
                            byteCount += 4
                            i += 2
                        } else {
                            byteCount += 1
                            i++
                        }
                    }
                    else -> {
                        byteCount += 3
                        i++
                    }
                }
            }
            return byteCount.toInt() == this.length
        }

        fun matchesCertificate(host: String, certificate: X509Certificate): Boolean {
            val subjectAltNames: List<String>
            var normalizedHost = host
            if (DomainNames.normalizer.isNormalized(host)) {
                val ascii = DomainNames.toAscii(host)
                subjectAltNames = getSubjectAltNames(certificate, 7)
                if (subjectAltNames.isEmpty()) {
                    return false
                }
                for (altName in subjectAltNames) {
                    // Each alternative name is converted the same way, and only an exact match
                    // succeeds. An empty list returns false before the loop.
                    if (ascii == DomainNames.toAscii(altName)) {
                        return true
                    }
                }
                return false
            }
            if (host.isAscii()) {
                // Lower-casing with Locale.US is done only for ASCII input.
                normalizedHost = host.toLowerCase(Locale.US)
            }
            subjectAltNames = getSubjectAltNames(certificate, 2)
            if (subjectAltNames.isEmpty()) {
                return false
            }
            for (name in subjectAltNames) {
                var altName = name
                // Both names must be non-empty, must not start with a dot and must not end in
                // "..". Otherwise the entry is skipped.
                if (normalizedHost.isNotEmpty() && !normalizedHost.startsWith(".") && !normalizedHost.endsWith("..") && altName.isNotEmpty() && !altName.startsWith(
                        "."
                    ) && !altName.endsWith("..")
                ) {
                    // A trailing dot is appended to both names, so "example.com" and
                    // "example.com." compare equal. The host keeps its dot across later entries.
                    if (!normalizedHost.endsWith(".")) {
                        normalizedHost = "$normalizedHost."
                    }
                    if (!altName.endsWith(".")) {
                        altName = "$altName."
                    }
                    if (altName.isAscii()) {
                        altName = altName.toLowerCase(Locale.US)
                    }
                    if (!altName.contains("*")) {
                        if (normalizedHost != altName) {
                            continue
                        }
                        return true
                    } else if (altName.startsWith("*.") && altName.indexOf('*', 1) == -1) {
                        if (normalizedHost.length < altName.length) {
                            continue
                        } else if ("*." == altName) {
                            continue
                        } else {
                            // A wildcard matches exactly one label.
                            val substring = altName.substring(1)
                            if (normalizedHost.endsWith(substring)) {
                                val length = normalizedHost.length - substring.length
                                if (length > 0 && normalizedHost.lastIndexOf('.', length - 1) != -1) {
                                    continue
                                } else {
                                    return true
                                }
                            } else {
                                continue
                            }
                        }
                    } else {
                        continue
                    }
                } else {
                    continue
                }
            }
            return false
        }
    }
}
