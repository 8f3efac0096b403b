package ru.taldebex.model.repository.accounts

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.model.data.storage.KeyValueStorage
import timber.log.Timber

/**
 * Хранилище кастомного порядка счетов на устройстве (ключ [KEY], сейчас
 * `account_order`). Хранит упорядоченный список номеров счетов.
 * Меняется только через [save].
 *
 * Изменения [save] публикуются в [observe].
 */
class AccountOrderStorage(
    private val storage: KeyValueStorage,
    private val dispatchers: DispatchersProvider,
) {

    private val gson: Gson = Gson()
    // Счётчик ревизий: растёт на каждый save, подписчики [observe]
    // при каждом изменении перечитывают порядок через `order()`.
    private val revision = MutableStateFlow(0)

    /** Сохранённый порядок; пусто, если он не задан или не разбирается. */
    suspend fun load(): List<Long> = withContext(dispatchers.io()) { order() }

    /**
     * Поток актуального порядка, переэмиттящий снимок на каждое [save];
     * `order()` читает актуальное значение.
     */
    fun observe(): Flow<List<Long>> = revision.map { order() }.flowOn(dispatchers.io())

    /**
     * Reads storage on the caller's thread. A missing key, a non-string value or malformed JSON
     * all give an empty list.
     */
    fun order(): List<Long> {
        val json = storage.getValue(KEY) as? String ?: return emptyList()
        val ids = try {
            // orEmpty covers a stored JSON null, which Gson returns as null.
            gson.fromJson<List<Long>>(json, LIST_TYPE).orEmpty()
        } catch (e: JsonParseException) {
            Timber.w(e, "AccountOrderStorage: \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0440\u0430\u0437\u043e\u0431\u0440\u0430\u0442\u044c \u043f\u043e\u0440\u044f\u0434\u043e\u043a \u0441\u0447\u0435\u0442\u043e\u0432")
            emptyList()
        }
        return ids.toList()
    }

    /**
     * Сохраняет [ids] как актуальный кастомный порядок и публикует изменение в
     * [observe]. Пустой список удаляет сохранённый порядок.
     */
    fun save(ids: List<Long>) {
        // An empty list stores null, so later reads find no order rather than an empty array.
        storage.setValue(KEY, if (ids.isEmpty()) null else gson.toJson(ids))
        // Атомарно увеличиваем ревизию, чтобы подписчики observe() получили новый снимок.
        while (true) {
            // Retry until the CAS succeeds, so concurrent saves never lose an increment. Each save
            // produces a new value, so observe re-reads.
            val prev = revision.value
            if (revision.compareAndSet(prev, prev + 1)) return
        }
    }

    companion object {
        @Deprecated("")
        const val KEY = "account_order"

        /**
         * Keeps List<Long> as a runtime type, since erasure would hide the element type from Gson.
         */
        private val LIST_TYPE = object : TypeToken<List<Long>>() {}.type
    }
}
