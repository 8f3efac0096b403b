package ru.taldebex.supportchat.bridatec

import bridatec.BridatecStorage
import dagger.Lazy
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.model.data.storage.KeyValueStorage
import timber.log.Timber

/**
 * Keeps the chat SDK's values in the app's [KeyValueStorage], each key under the `bridatec_` prefix.
 * A failing store is logged and reads as empty, so the chat keeps working without saved values.
 */
internal class SafeBridatecStorage(
    private val store: Lazy<KeyValueStorage>,
) : BridatecStorage {

    override fun get(key: String): String? = try {
        store.get().getValue(PREFIX + key) as? String
    } catch (error: Exception) {
        Timber.domain(LogDomain.CHAT).w("chat storage read failed ex=%s", error::class.java.simpleName)
        null
    }

    override fun put(key: String, value: String?) {
        try {
            store.get().setValue(PREFIX + key, value)
        } catch (error: Exception) {
            Timber.domain(LogDomain.CHAT).w("chat storage write failed ex=%s", error::class.java.simpleName)
        }
    }

    private companion object {
        const val PREFIX = "bridatec_"
    }
}
