package ru.taldebex.model.repository.pay

import com.google.gson.Gson
import com.google.gson.JsonParseException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.taldebex.model.data.storage.KeyValueStorage
import timber.log.Timber

/**
 * Хранилище контекста незавершённых платежей, ключ-по-oid:
 * `payment_pending_{oid}` → [PendingPayment]. Запись через [put], чтение через
 * [peek] / [consume]. Изменяющие операции выполняются под [mutex].
 */
class PendingPaymentStorage(
    private val storage: KeyValueStorage,
) {
    private val gson = Gson()
    private val mutex = Mutex()

    /**
     * Читает pending-запись для [oid]; null, если записи нет, она не разбирается Gson
     * или не соответствует текущей схеме (отсутствуют обязательные поля).
     */
    fun loadPayment(oid: Long): PendingPayment? {
        // Each oid has its own key. A missing or non-string value means there is no record.
        val json = storage.getValue("$KEY_PREFIX$oid") as? String ?: return null
        val payment = try {
            gson.fromJson(json, PendingPayment::class.java)
        } catch (e: JsonParseException) {
            Timber.w(e, "PendingPaymentStorage: \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0440\u0430\u0437\u043e\u0431\u0440\u0430\u0442\u044c \u0437\u0430\u043f\u0438\u0441\u044c oid=%d", oid)
            return null
        } ?: return null
        // Gson может оставить null в не-nullable полях, поэтому проверяем явно.
        val usable = payment.transactionId != null && payment.method != null
        // An unusable record is only logged. It stays stored, and consume leaves it untouched
        // until put overwrites it.
        if (!usable) {
            Timber.w("PendingPaymentStorage: \u0437\u0430\u043f\u0438\u0441\u044c oid=%d \u043d\u0435 \u0441\u043e\u043e\u0442\u0432\u0435\u0442\u0441\u0442\u0432\u0443\u0435\u0442 \u0442\u0435\u043a\u0443\u0449\u0435\u0439 \u0441\u0445\u0435\u043c\u0435 PendingPayment", oid)
        }
        return if (usable) payment else null
    }

    /**
     * Читает запись для [oid] без удаления.
     */
    fun peek(oid: Long): PendingPayment? = loadPayment(oid)

    /**
     * Атомарно читает и удаляет запись для [oid]; null, если записи не было.
     * Повторный вызов для того же [oid] вернёт null.
     */
    suspend fun consume(oid: Long): PendingPayment? = mutex.withLock {
        val res = loadPayment(oid) ?: return@withLock null
        storage.setValue("$KEY_PREFIX$oid", null)
        // Waits for the removal to be persisted before the lock is released and the record is
        // returned.
        storage.awaitWrites()
        res
    }

    /**
     * Сохраняет [payment] под [oid] и дожидается завершения записи.
     */
    suspend fun put(oid: Long, payment: PendingPayment) = mutex.withLock {
        // Replaces any record already stored for this oid.
        storage.setValue("$KEY_PREFIX$oid", gson.toJson(payment))
        storage.awaitWrites()
    }

    companion object {

        @Deprecated("")
        const val KEY_PREFIX = "payment_pending_"
    }
}
