/*
 * Holds a list and applies it to a state object chosen by mode: modes 0 to 2 return an edited copy
 * of an AccountSummary, and mode 3 returns a SortAccountsUiState with freshly built rows.
 */
package app.accounts.summary

import kotlinx.collections.immutable.toImmutableList
import ru.taldebex.R
import ru.taldebex.core.model.accounts.Account
import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.text.TextResource
import ru.taldebex.ui.sortaccounts.SortAccountRow
import ru.taldebex.ui.sortaccounts.SortAccountsUiState
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel

// Modes 0-2 update an AccountSummary, mode 3 builds the rows of the sort-accounts screen.
internal class SummaryUpdater(private val mode: Int, private val items: List<*>) : (Any?) -> Any? {
   /**
    * The view model is not kept; this constructor only fixes mode 3 for the given accounts.
    */
   constructor(model: SortAccountsViewModel, items: List<*>) : this(3, items)

   @Suppress("UNCHECKED_CAST")
   override operator fun invoke(state: Any?): Any? = when (this.mode) {
      0 -> {
         val summary = state as AccountSummary
         val flags = this.items
         var noNews = true
         if (!flags.isEmpty()) {
            val iterator = flags.iterator()

            while (true) {
               if (!iterator.hasNext()) {
                  break
               }

               // Items must be Booleans, or the cast throws. The scan stops at the first true, so
               // [false, true] gives noNews false, and an empty list leaves it true.
               if (iterator.next() as Boolean) {
                  noNews = false
                  break
               }
            }
         }

         // The result goes into the ninth component; the other eight are copied.
         summary.copy(summary.component1(), summary.component2(), summary.component3(), summary.component4(), summary.component5(), summary.component6(), summary.component7(), summary.component8(), noNews)
      }
      1 -> {
         val summary = state as AccountSummary
         // Mode 1 places the list in the second component.
         summary.copy(
            summary.component1(),
            this.items as List<Nothing>,
            summary.component3(),
            summary.component4(),
            summary.component5(),
            summary.component6(),
            summary.component7(),
            summary.component8(),
            summary.component9()
         )
      }
      2 -> {
         val summary = state as AccountSummary
         // Mode 2 stores the list as the sixth component and sets the seventh to true.
         summary.copy(
            summary.component1(),
            summary.component2(),
            summary.component3(),
            summary.component4(),
            summary.component5(),
            this.items as List<Nothing>,
            true,
            summary.component8(),
            summary.component9()
         )
      }
      else -> {
         val uiState = state as SortAccountsUiState
         val accounts = this.items as List<Account>
         val rows = ArrayList<SortAccountRow>(accounts.size)

         for (account in accounts) {
            val oid = account.oid
            // The account oid is passed as the format argument of the title resource.
            val title = TextResource.Res(R.string.sort_account_title, listOf(account.oid))
            val address: String = account.address
            // Blank addresses such as "  " become null, so that row carries no address.
            var rowAddress: String?
            if (address.isBlank()) {
               rowAddress = null
            } else {
               rowAddress = address
            }

            rows.add(SortAccountRow(oid, title, rowAddress))
         }

         // Calling copy with one argument replaces only the first component, here with the new
         // rows.
         uiState.copy(rows.toImmutableList())
      }
   }
}
