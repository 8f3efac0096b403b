package ru.taldebex.core.logger

import ru.taldebex.core.logger.ThrottleEntry

/**
 * Rate-limit для повторяющихся записей: после записи с ключом все следующие с тем же ключом
 * в течение [windowMs] подавляются, копится счётчик. Первая запись после истечения окна
 * помечается `suppressed=N`. Счётчики разных ключей независимы.
 *
 * Кэш ключей ограничен [maxKeys]: при переполнении сбрасываем полностью.
 *
 * Потокобезопасно (синхронизировано).
 */
internal class LogThrottle(
    private val windowMs: Long = DEFAULT_WINDOW_MS,
    private val maxKeys: Int = DEFAULT_MAX_KEYS,
    private val clock: () -> Long = { System.currentTimeMillis() },
) {
    private val entries = HashMap<String, ThrottleEntry>()

    /**
     * Решение по записи с [key]. `null` → подавить (запись не попадает в файл).
     * Иначе возвращает суффикс-маркер: пустую строку или ` suppressed=N` (число подавленных
     * за прошлое окно) для первой записи после паузы.
     */
    @Synchronized
    fun admit(key: String): String? {
        val now = clock()
        val entry = entries[key]
        // The window counts from the last admitted record, and elapsed time equal to windowMs
        // already admits. With 30 000 ms, records at 0, 10 000 and 29 999 ms give one write and
        // two suppressions.
        if (entry != null && now - entry.wWindowStartMs < windowMs) {
            // Окно ещё не истекло: подавляем и считаем
            entries[key] = ThrottleEntry(entry.wWindowStartMs, entry.suppressedSinceReset + 1)
            return null
        }
        // Новый fingerprint или окно истекло
        if (entry == null && entries.size >= maxKeys) {
            entries.clear()
        }
        // The count from the previous window is reported once; the key then restarts with a new
        // window start and a zero count.
        val suppressed = entry?.suppressedSinceReset ?: 0
        entries[key] = ThrottleEntry(now, 0)
        return if (suppressed > 0) " suppressed=$suppressed" else ""
    }

    @Synchronized
    fun clear() = entries.clear()

    companion object {
        const val DEFAULT_WINDOW_MS = 30_000L
        const val DEFAULT_MAX_KEYS = 256
    }
}
