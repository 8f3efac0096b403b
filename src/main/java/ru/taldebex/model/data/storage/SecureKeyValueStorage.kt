package ru.taldebex.model.data.storage

import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.taldebex.core.model.profile.UserProfile
import timber.log.Timber

/**
 * [KeyValueStorage] on the secure preferences. Reads see every write at once; the writes reach the
 * preferences in order through one writer coroutine, and [awaitWrites] waits for them.
 */
class SecureKeyValueStorage(
    private val prefs: SecurePreferences,
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
) : KeyValueStorage {

    /** A queued change of the preferences. */
    interface Mutation

    /**
     * These strings are the stored keys; renaming one drops the data already saved under it.
     */
    enum class Keys(val key: String) {
        PROFILE("profile_key"),
        TUTOR("tutor"),
        OFFICES("offices"),
        ACCOUNT("accountRelay"),
    }

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(UserProfile::class.java, LegacyProfileDeserializer())
        .create()

    private val mutations = Channel<Mutation>(Channel.UNLIMITED)

    /** Values written but not yet applied; [REMOVED] stands for a removed key. */
    private val pending = ConcurrentHashMap<String, Any>()

    /** Number of queued writes per key that the writer has not yet applied. */
    private val queuedWrites = ConcurrentHashMap<String, Int>()

    private val generation = AtomicLong(0)

    /** Generation of the last clear asked for and of the last one applied. */
    @Volatile private var requestedClear = 0L
    @Volatile private var appliedClear = 0L

    init {
        scope.launch(dispatcher) {
            for (mutation in mutations) {
                try {
                    apply(mutation)
                } catch (error: Exception) {
                    Timber.w(error, "Secure storage write failed")
                }
            }
        }
    }

    private fun apply(mutation: Mutation) {
        when (mutation) {
            is `SecureKeyValueStorage$Mutation$Write` -> {
                val editor = prefs.get().edit()
                mutation.applyTo(editor)
                editor.apply()
                queuedWrites.compute(mutation.key) { _, count ->
                    if (count == null || count <= 1) {
                        pending.remove(mutation.key)
                        null
                    } else {
                        count - 1
                    }
                }
            }
            is `SecureKeyValueStorage$Mutation$Clear` -> {
                prefs.get().edit().clear().apply()
                appliedClear = mutation.generation
            }
            is `SecureKeyValueStorage$Mutation$Barrier` -> mutation.committed.complete(Unit)
        }
    }

    override suspend fun awaitReady() {
        prefs.awaitReady()
    }

    override suspend fun awaitWrites() {
        val committed = CompletableDeferred<Unit>()
        mutations.send(`SecureKeyValueStorage$Mutation$Barrier`(committed))
        committed.await()
    }

    override fun isEncrypted(): Boolean = prefs.get() is EncryptedSharedPreferences

    override fun clear() {
        val next = generation.incrementAndGet()
        requestedClear = next
        pending.clear()
        mutations.trySend(`SecureKeyValueStorage$Mutation$Clear`(next))
    }

    override fun getProfile(): UserProfile? {
        val json = getValue(Keys.PROFILE.key) as? String ?: return null
        return try {
            gson.fromJson(json, UserProfile::class.java)
        } catch (error: Exception) {
            Timber.w(error, "Stored profile is unreadable")
            null
        }
    }

    override fun setProfile(profile: UserProfile?) {
        setValue(Keys.PROFILE.key, profile?.let { gson.toJson(it) })
    }

    override fun getValue(key: String): Any? {
        val value = pending[key] ?: if (requestedClear != appliedClear) null else prefs.get().all[key]
        if (value === REMOVED) return null
        // The offices are kept as JSON and read back as a list.
        if (key == Keys.OFFICES.key && value is String) {
            return gson.fromJson<Any>(value, `SecureKeyValueStorage$getValue$type$1`().type)
        }
        return value
    }

    override fun setValue(key: String, value: Any?) {
        // Lists and other objects are kept as JSON; the plain types go to their typed puts.
        val stored = when (value) {
            null, is String, is Boolean, is Int, is Long, is Float -> value
            else -> gson.toJson(value)
        }
        queuedWrites.compute(key) { _, count ->
            pending[key] = stored ?: REMOVED
            (count ?: 0) + 1
        }
        mutations.trySend(`SecureKeyValueStorage$Mutation$Write`(key, stored))
    }

    override fun getBoolean(key: String, default: Boolean): Boolean = getValue(key) as? Boolean ?: default

    override fun setBoolean(key: String, value: Boolean) = setValue(key, value)

    private companion object {
        val REMOVED = Any()
    }
}
