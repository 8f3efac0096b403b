package ru.taldebex.model.data.storage

import ru.taldebex.core.model.profile.UserProfile

/**
 * The app's key-value store: the cached profile and plain values under string keys.
 */
interface KeyValueStorage {
    /** Suspends until the store can be read. */
    suspend fun awaitReady()

    /** Suspends until every write made so far is on disk. */
    suspend fun awaitWrites()

    /** False while the store runs on its unencrypted fallback. */
    fun isEncrypted(): Boolean

    fun clear()

    fun getProfile(): UserProfile?

    fun setProfile(profile: UserProfile?)

    fun getValue(key: String): Any?

    /** A null value removes the key. */
    fun setValue(key: String, value: Any?)

    fun getBoolean(key: String, default: Boolean): Boolean

    fun setBoolean(key: String, value: Boolean)
}
