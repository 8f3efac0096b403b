package ru.taldebex.model.data.storage.token

import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

/** Кодек записей хранилища: формат `mode`/`blob` и инварианты шифрования. */
internal class TokenRecords(
    private val cipher: TokenCipher,
    private val base64Codec: Base64Codec,
    private val reporter: TokenStoreReporter,
) {
    /**
     * The fallback is reported once per instance; later failures are only logged.
     */
    private val fallbackReported = AtomicBoolean(false)

    /** Удаляет ключ шифрования. Без ключа зашифрованные записи нечитаемы. */
    fun forgetKey() {
        // A failed deletion is swallowed, so the caller goes on dropping the session anyway.
        try {
            cipher.deleteKey()
        } catch (error: Exception) {
            Timber.w(error, "Token key deletion failed")
        }
    }

    /** Разбирает запись в токены; запись без нужных полей или с неизвестным режимом отклоняется. */
    fun open(values: Map<String, String>): TokenPayload =
        when (values[KEY_MODE]) {
            MODE_ENC -> {
                val blob = values[KEY_BLOB]
                if (blob != null) {
                    // Errors from base64 decoding, decryption or decode propagate to the caller. A
                    // blob the cipher can't open fails as IllegalArgumentException, as a lost key does.
                    TokenPayload.decode(
                        requireNotNull(cipher.decrypt(base64Codec.decode(blob))) { "Blob не расшифрован в режиме enc" },
                    )
                } else {
                    error("Нет blob в режиме enc")
                }
            }

            MODE_PLAIN ->
                values[KEY_ACCESS]?.let { access ->
                    TokenPayload(access, refresh = values[KEY_REFRESH])
                } ?: error("Нет access в режиме plain")

            else -> error("Неизвестный режим token_store")
        }

    /** Шифрует и гарантирует, что запись расшифровывается обратно в исходное. */
    fun verifiedEncrypted(payload: TokenPayload): TokenRecord {
        val sealed = encrypted(payload)
        // The record is returned only if it reads back through open as an equal payload. Data
        // class equality compares access and refresh.
        if (open(sealed.put) == payload) return sealed
        error("Расшифровка не совпала с исходником")
    }

    /** Шифрует; при недоступности ключа откатывает к plain и сообщает о фолбэке. */
    fun sealVerifiedOrPlain(payload: TokenPayload): TokenRecord =
        try {
            // Any exception, including a failed round-trip check, falls back to plain mode.
            verifiedEncrypted(payload)
        } catch (error: Exception) {
            if (fallbackReported.compareAndSet(false, true)) {
                reporter.plaintextFallback(error)
            }
            Timber.w(error, "Token encryption failed, storing in plain mode")
            plain(payload)
        }

    /**
     * Plain fields are removed so an enc record never sits next to plaintext tokens.
     */
    fun encrypted(payload: TokenPayload): TokenRecord =
        TokenRecord(
            /* put = */
                mapOf(
                    KEY_MODE to MODE_ENC,
                    KEY_BLOB to base64Codec.encode(cipher.encrypt(payload.encode())),
                ),
            /* remove = */ setOf(KEY_ACCESS, KEY_REFRESH),
        )

    fun plain(payload: TokenPayload): TokenRecord =
        TokenRecord(
            /* put = */
                buildMap {
                    put(KEY_MODE, MODE_PLAIN)
                    put(KEY_ACCESS, payload.access)
                    payload.refresh?.let { put(KEY_REFRESH, it) }
                },
            /* remove = */ if (payload.refresh == null) setOf(KEY_BLOB, KEY_REFRESH) else setOf(KEY_BLOB),
        )

    companion object {
        const val KEY_MODE = "mode"
        const val KEY_BLOB = "blob"
        const val KEY_ACCESS = "access"
        const val KEY_REFRESH = "refresh"
        const val MODE_ENC = "enc"
        const val MODE_PLAIN = "plain"
        // hasSession uses this to detect a record without decrypting it.
        val STORED_MODES = setOf(MODE_ENC, MODE_PLAIN)
        val ALL_KEYS = setOf(KEY_MODE, KEY_BLOB, KEY_ACCESS, KEY_REFRESH)
    }
}
