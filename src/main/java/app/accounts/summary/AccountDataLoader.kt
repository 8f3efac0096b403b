/*
 * Fetches either the notifications or the receipts of one account and writes the list into the
 * stored AccountSummary by passing a SummaryUpdater to updateSummary. Notifications go through
 * mode 1, and receipts go through mode 2, which also sets the summary's seventh component to true.
 * A failure is logged only by its error class name.
 */
package app.accounts.summary

import app.either.Left
import app.either.Success
import app.logging.AppLog
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository
import ru.taldebex.core.model.DefaultError

// Kind 0 loads the notifications of an account, any other kind loads its receipts.
internal class AccountDataLoader(private val repository: AccountSummaryRepository, private val accountId: Long, private val kind: Int) {
   /**
    * Returns true only on Success; a Left, or any other result type, gives false.
    */
   suspend fun load(): Boolean {
      var loaded: Boolean
      if (this.kind == 0) {
         val result = this.repository.profileRepository.getNotification(this.accountId)
         if (result is Success) {
            val notifications = result.value as List<*>
            this.repository.updateSummary(this.accountId, SummaryUpdater(1, notifications))
         }

         if (result is Left) {
            val error = result.value as DefaultError
            AppLog.logger.d("getNotification failed: %s", error::class.simpleName)
         }

         if (result !is Success) {
            loaded = false
         } else {
            loaded = true
         }
      } else {
         val result = this.repository.receiptRepository.getReceipts(this.accountId)
         if (result is Success) {
            val receipts = result.value as List<*>
            val updater = SummaryUpdater(2, receipts)
            this.repository.updateSummary(this.accountId, updater)
         }

         if (result is Left) {
            val error = result.value as DefaultError
            AppLog.logger.d("getReceipts failed: %s", error::class.simpleName)
            // A failed receipts load still sets the seventh component to true, here through
            // MainStateReducer(0), just as SummaryUpdater mode 2 does on success.
            this.repository.updateSummary(this.accountId, MainStateReducer(0))
         }

         if (result !is Success) {
            loaded = false
         } else {
            loaded = true
         }
      }

      return loaded
   }
}
