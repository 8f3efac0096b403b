/*
 * Fetches the counters of one account. On Success, CounterSummaryMapper mode 0 stores them in the
 * summary. On Left, the error class name is logged and LogRedactorFunction(29) is applied to the
 * summary instead.
 */
package app.accounts.summary

import app.auth.LogRedactorFunction
import app.either.Left
import app.either.Success
import app.logging.AppLog
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.model.counters.CounterList

internal class CountersLoader(private val repository: AccountSummaryRepository, private val accountId: Long) {
   suspend fun load(): Boolean {
      val result = this.repository.getCounters(this.accountId)
      if (result is Success) {
         val counters = result.value as CounterList
         this.repository.updateSummary(this.accountId, CounterSummaryMapper(counters, 0))
      }

      if (result is Left) {
         val error = result.value as DefaultError
         AppLog.logger.d("getCounters failed: %s", error::class.simpleName)
         this.repository.updateSummary(this.accountId, LogRedactorFunction(29))
      }

      // A result that is neither Success nor Left changes nothing and also returns false.
      return result is Success
   }
}
