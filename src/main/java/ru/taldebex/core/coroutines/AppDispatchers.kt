/*
 * Supplies the real coroutine dispatchers behind DispatchersProvider, with Dispatchers.IO for
 * blocking work and Dispatchers.Main for the main thread.
 */
package ru.taldebex.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Диспетчеры приложения: [Dispatchers.IO] и [Dispatchers.Main]. */
class AppDispatchers : DispatchersProvider {
    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun main(): CoroutineDispatcher = Dispatchers.Main
}
