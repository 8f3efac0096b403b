package ru.taldebex.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Источник диспетчеров корутин: внедряется вместо прямых обращений к [kotlinx.coroutines.Dispatchers],
 * чтобы тесты могли подменить их.
 */
interface DispatchersProvider {
    /** Диспетчер для блокирующего ввода-вывода (диск, сеть). */
    fun io(): CoroutineDispatcher

    /** Диспетчер главного потока. */
    fun main(): CoroutineDispatcher
}
