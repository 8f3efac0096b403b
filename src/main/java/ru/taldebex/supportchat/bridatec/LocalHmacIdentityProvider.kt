package ru.taldebex.supportchat.bridatec

import bridatec.Fetcher
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Identity of the user [identifier] for the chat server: the identifier and its HMAC-SHA256 under
 * the inbox's HMAC [token] (the `identifier_hash` the server checks), as lowercase hex.
 */
class LocalHmacIdentityProvider(
    private val identifier: String,
    private val token: String,
) : Fetcher {

    override suspend fun fetch(): Any? = BridatecIdentity(identifier, hash())

    fun hash(): String {
        val mac = Mac.getInstance(ALGORITHM)
        mac.init(SecretKeySpec(token.toByteArray(Charsets.UTF_8), ALGORITHM))
        return mac.doFinal(identifier.toByteArray(Charsets.UTF_8))
            .joinToString("") { byte -> "%02x".format(byte.toInt() and 0xff) }
    }

    private companion object {
        const val ALGORITHM = "HmacSHA256"
    }
}

/** A user identifier with its `identifier_hash`. */
data class BridatecIdentity(val identifier: String, val identifierHash: String) {
    // The hash stays out of logs.
    override fun toString(): String = "BridatecIdentity(identifier=$identifier)"
}
