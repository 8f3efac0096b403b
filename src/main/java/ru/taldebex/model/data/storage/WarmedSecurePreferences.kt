/*
 * Starts building the SharedPreferences in the background when constructed and caches the instance
 * once it has been awaited. awaitReady suspends until the instance exists, while get blocks the
 * calling thread until then.
 */
package ru.taldebex.model.data.storage

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class WarmedSecurePreferences(
    scope: CoroutineScope,
    dispatcher: CoroutineDispatcher,
    warmUpBlock: () -> SharedPreferences,
) : SecurePreferences {
    private val warmUp = scope.async(dispatcher) { warmUpBlock() }

    @Volatile
    private var prefs: SharedPreferences? = null

    override suspend fun awaitReady() {
        prefs = warmUp.await()
    }

    override fun get(): SharedPreferences =
        prefs ?: runBlocking { warmUp.await() }.also { prefs = it }

    /**
     * Also true once warm-up has failed, because the job counts as completed; get then rethrows
     * that failure.
     */
    override fun isReady(): Boolean = prefs != null || warmUp.isCompleted
}
