package ru.taldebex.model.data.storage.token

import android.security.keystore.KeyPermanentlyInvalidatedException
import javax.crypto.AEADBadTagException
import java.io.IOException
import java.security.UnrecoverableKeyException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.withContext
import timber.log.Timber
import ru.taldebex.core.network.auth.AuthSession
import ru.taldebex.core.network.auth.AuthTokens

/**
 * Хранилище токенов доступа; запись в хранилище оформляет [TokenRecords].
 *
 * Инварианты:
 * - [AuthTokens.generation] растёт при очистке сессии; [matches] отклоняет токены
 *   другого поколения или с другим содержимым.
 * - Все мутации состояния выполняются под [stateLock]; хранилище обновляется внутри
 *   критической секции, так что запись на диск всегда соответствует последнему состоянию.
 * - Ключ шифрования ведётся [TokenRecords]; при его потере [onKeyLost] сбрасывает запись
 *   и сообщает о потере сессии через [sessionLost].
 * - Чтение хранилища выполняется однократно за процесс ([loaded]).
 */
internal class TokenStore(
    private val primaryStore: BlobStore,
    private val legacyStore: BlobStore,
    private val records: TokenRecords,
    private val reporter: TokenStoreReporter,
    private val scope: CoroutineDispatcher,
) : AuthSession {
    private val stateLock = Any()

    /** Отдельно от [stateLock]: сериализует первичную загрузку хранилища. */
    private val loadLock = Any()

    /**
     * Several key losses before collection collapse into one event, and trySend never suspends.
     */
    private val sessionLostEvents = Channel<Unit>(Channel.CONFLATED)

    private var loaded = false

    private var payload: TokenPayload? = null
    private var generation = 0L
    private val loadFailedReported = AtomicBoolean(false)

    /**
     * consumeAsFlow allows only one collector.
     */
    private val sessionLost: Flow<Unit> = sessionLostEvents.consumeAsFlow()
    override fun getSessionLost(): Flow<Unit> = sessionLost

    override suspend fun signIn(
        access: String,
        refresh: String?,
    ) {
        withContext(scope) {
            val replacement = TokenPayload(access, refresh)
            // Sealing runs outside stateLock, so the lock covers only the state swap and the
            // commit.
            val sealed = records.sealVerifiedOrPlain(replacement)
            synchronized(stateLock) {
                payload = replacement
                // Tokens handed out before this sign-in stop matching.
                generation++
                loaded = true
                primaryStore.commit(sealed.put, sealed.remove)
            }
            dropLegacy()
        }
    }

    @Throws(IOException::class)
    override fun current(): AuthTokens? {
        ensureLoaded()
        return synchronized(stateLock) {
            payload?.let { AuthTokens(it.access, it.refresh, generation) }
        }
    }

    override fun hasSession(): Boolean {
        synchronized(stateLock) {
            // Before loading, the stores are only peeked at. True may come back for a record that
            // later fails to open.
            if (loaded) return payload != null
        }
        return !legacyStore.read()[LEGACY_KEY_TOKEN].isNullOrEmpty() ||
            primaryStore.read()[TokenRecords.KEY_MODE] in TokenRecords.STORED_MODES
    }

    fun preload() {
        try {
            ensureLoaded()
        } catch (error: IOException) {
            Timber.w(error, "Token store preload failed")
        }
    }

    override fun replaceIf(
        tokens: AuthTokens,
        access: String,
        refresh: String?,
    ): Boolean {
        // The cheap early check skips encryption for stale tokens. It is repeated under the lock
        // because state may change while sealing.
        if (!matches(tokens)) {
            return false
        }
        val replacement = TokenPayload(access, refresh)
        val sealed = records.sealVerifiedOrPlain(replacement)
        return synchronized(stateLock) {
            if (matches(tokens)) {
                // The generation is kept, so old tokens stop matching only if the new pair differs
                // from them.
                payload = replacement
                primaryStore.commit(sealed.put, sealed.remove)
                true
            } else {
                false
            }
        }
    }

    override fun clear() {
        synchronized(stateLock) {
            payload = null
            generation++
            loaded = true
            primaryStore.apply(emptyMap(), TokenRecords.ALL_KEYS)
            legacyStore.apply(emptyMap(), LEGACY_KEYS)
        }
    }

    override fun corruptTokens(reason: String, includeRefreshToken: Boolean) {
        val tokens = current() ?: return
        Timber.w("Tokens corrupted: %s", reason)
        replaceIf(tokens, "corrupted-" + tokens.access, if (includeRefreshToken) "corrupted-" + tokens.refresh else tokens.refresh)
    }

    /** Токены всё ещё текущие: то же поколение и то же содержимое. */
    private fun matches(tokens: AuthTokens): Boolean =
        synchronized(stateLock) {
            val current = payload
            loaded && current != null && tokens.generation == generation &&
                current.access == tokens.access && current.refresh == tokens.refresh
        }

    private fun isLoaded(): Boolean = synchronized(stateLock) { loaded }

    private fun dropLegacy() {
        legacyStore.apply(emptyMap(), LEGACY_KEYS)
    }

    private fun onKeyLost(error: Exception) {
        synchronized(stateLock) {
            // Повторное чтение после захвата блокировки: параллельный поток уже мог
            // очистить сессию из-за той же пропажи ключа.
            if (loaded) return
            primaryStore.commit(emptyMap(), TokenRecords.ALL_KEYS)
            payload = null
            loaded = true
        }
        Timber.w(error, "Token key lost, session dropped")
        records.forgetKey()
        reporter.keyLost(error)
        sessionLostEvents.trySend(Unit)
    }

    private fun ensureLoaded() {
        // Fast path without loadLock once loading has finished.
        if (isLoaded()) return
        // Отдельная блокировка чтения: два потока у холодного старта не выполняют I/O
        // загрузки дважды и не перетирают закоммиченное состояние устаревшим снимком.
        synchronized(loadLock) {
            if (isLoaded()) return
            try {
                loadPrimary()
            } catch (error: Exception) {
                // These errors drop the session through onKeyLost. Any other error is reported
                // once and rethrown as IOException with loaded still false, so the next call
                // retries.
                val transient =
                    error is UnrecoverableKeyException ||
                        error is KeyPermanentlyInvalidatedException ||
                        error is AEADBadTagException ||
                        error is IllegalArgumentException
                if (!transient) {
                    if (loadFailedReported.compareAndSet(false, true)) reporter.loadFailed(error)
                    throw error as? IOException ?: IOException("Хранилище токенов недоступно", error)
                }
                // From here on current() returns null until the next sign-in.
                onKeyLost(error)
            }
        }
    }

    private fun loadPrimary() {
        val stored = primaryStore.read()
        if (stored[TokenRecords.KEY_MODE] == null) {
            loadLegacy()
            return
        }
        val record = records.open(stored)
        // Остатки устаревшего хранилища удаляются, как только есть запись нового формата.
        if (legacyStore.read().isNotEmpty()) {
            legacyStore.apply(emptyMap(), LEGACY_KEYS)
        }
        // Запись в режиме plain повторно пытаемся перевести в зашифрованный режим.
        val sealed =
            if (stored[TokenRecords.KEY_MODE] == TokenRecords.MODE_PLAIN) {
                try {
                    records.verifiedEncrypted(record)
                } catch (error: Exception) {
                    Timber.w(error, "Token store stays in plain mode")
                    null
                }
            } else {
                null
            }
        synchronized(stateLock) {
            // A sign-in or clear finished during the load; its state wins and this snapshot is
            // discarded.
            if (loaded) return
            // The re-encrypted record is committed under the lock so the disk matches the payload.
            if (sealed != null) primaryStore.commit(sealed.put, sealed.remove)
            payload = record
            loaded = true
        }
    }

    private fun loadLegacy() {
        val legacy = legacyStore.read()
        val record =
            legacy[LEGACY_KEY_TOKEN]
                ?.takeUnless(String::isEmpty)
                ?.let { TokenPayload(it, legacy[LEGACY_KEY_REFRESH]?.takeUnless(String::isEmpty)) }
        // Новый формат пишется раньше KV-очистки: если секретное хранилище упало,
        // повтор возьмёт ту же сессию из KV, а не потеряет её.
        val sealed = record?.let { records.sealVerifiedOrPlain(it) }
        synchronized(stateLock) {
            if (loaded) return
            // Legacy keys are cleared only after the new record is committed, or when there was
            // nothing to migrate.
            if (sealed == null || primaryStore.commit(sealed.put, sealed.remove)) {
                if (legacy.isNotEmpty()) legacyStore.apply(emptyMap(), LEGACY_KEYS)
            }
            payload = record
            loaded = true
        }
    }

    companion object {
        // Ключи KV-хранилища, заполнявшегося до перехода на защищённое.
        const val LEGACY_KEY_TOKEN = "token"
        const val LEGACY_KEY_REFRESH = "refresh_token"
        const val LEGACY_KEY_EXPIRES = "expires"
        val LEGACY_KEYS = setOf(LEGACY_KEY_TOKEN, LEGACY_KEY_REFRESH, LEGACY_KEY_EXPIRES)
    }
}
