/*
 * Derives a stable pseudonym from a raw identifier by SHA-256 hashing it under a fixed prefix.
 */
package ru.taldebex.core.analytics

import java.security.MessageDigest

/**
 * One-way hash of a user identifier.
 */
@JvmInline
value class PseudonymousId(val value: String) {
    companion object {
        fun of(raw: String): PseudonymousId {
            val md = MessageDigest.getInstance("SHA-256")
            val bytes = md.digest("tric-analytics-v1:$raw".toByteArray(Charsets.UTF_8))
            // Each digest byte becomes two lowercase hex digits, giving a 64-character value.
            return PseudonymousId(bytes.joinToString("") { "%02x".format(it) })
        }
    }
}
