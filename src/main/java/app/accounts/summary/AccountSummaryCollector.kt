/*
 * Suspends while collecting one repository flow: kind 0 feeds the selected account into
 * CollectorSink(2, repository), and any other kind feeds the debts into ForwardingCallback(1,
 * repository).
 */
package app.accounts.summary

import app.lastseen.CollectorSink
import app.lastseen.ForwardingCallback
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository

internal class AccountSummaryCollector(private val repository: AccountSummaryRepository, private val kind: Int) {
   suspend fun run() {
      if (this.kind == 0) {
         this.repository.profileRepository.selectedAccount.collect(CollectorSink(2, this.repository))
      } else {
         this.repository.accountDebtRepository.debts.collect(ForwardingCallback(1, this.repository))
      }

   }
}
