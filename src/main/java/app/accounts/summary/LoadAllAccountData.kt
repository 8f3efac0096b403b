/*
 * Runs the four per-account loads as children of the caller's scope and returns their results in
 * start order: notifications, counters, receipts, meters.
 */
package app.accounts.summary

import app.meters.MetersLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository

internal class LoadAllAccountData(private val repository: AccountSummaryRepository, private val accountId: Long, private val withMeters: Boolean) {
   // Starts the notification, counter, receipt and meter loads in parallel and waits for all of them.
   suspend fun CoroutineScope.loadAll(): List<Any?> {
      val jobs = listOf<Deferred<Any?>>(
         async { AccountDataLoader(repository, accountId, 0).load() },
         async { CountersLoader(repository, accountId).load() },
         async { AccountDataLoader(repository, accountId, 1).load() },
         async { MetersLoader(repository, accountId, withMeters).load() }
      )
      // awaitAll throws on the first load that fails, and because every job is a child of the same
      // scope, that failure also cancels the others.
      return jobs.awaitAll()
   }
}
