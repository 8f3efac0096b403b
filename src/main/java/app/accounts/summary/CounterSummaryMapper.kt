/*
 * Works either as a state function over one CounterList or as a label lookup in that list, chosen
 * by mode.
 */
package app.accounts.summary

import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.model.accounts.ReadingsLoad
import ru.taldebex.core.model.counters.Counter
import ru.taldebex.core.model.counters.CounterList

// Mode 0 stores the loaded counters in the summary, other modes turn a counter oid into its label.
internal class CounterSummaryMapper(private val counters: CounterList, private val mode: Int) : (Any?) -> Any? {
   override operator fun invoke(state: Any?): Any? = when (this.mode) {
      0 -> {
         val summary = state as AccountSummary
         // Replaces the third component with the counters and the fifth with ReadingsLoad.Loaded,
         // and copies the other seven unchanged.
         summary.copy(summary.component1(), summary.component2(), this.counters, summary.component4(), ReadingsLoad.Loaded, summary.component6(), summary.component7(), summary.component8(), summary.component9())
      }
      else -> {
         // Takes the first counter with a matching oid. A null or blank serial, or no match at
         // all, falls back to the oid: oid 42 gives "№A7" if its serial is "A7", and "№42"
         // otherwise.
         val counterOid = state as Int
         var label: String? = null
         val iterator = this.counters.counters.iterator()

         var found: Counter? = null
         while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.oid == counterOid) {
               found = next
               break
            }
         }

         if (found != null) {
            val serial = found.serial
            if (serial != null && !serial.isBlank()) {
               label = serial
            }
         }

         "№${label ?: counterOid}"
      }
   }
}
