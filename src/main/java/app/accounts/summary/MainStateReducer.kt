/*
 * Bundles many one-argument functions into one class and picks the behaviour by id. Id 0 edits an
 * AccountSummary, and ids 11 to 27 each return a MainUiState copy with exactly one component
 * replaced. Several ids consume an Event, id 7 builds a text key, and the remaining ids return
 * Unit or the argument itself. The argument must have the type its id expects, or the cast throws
 * ClassCastException. The instance keeps no state besides id, so applying it twice to the same
 * input gives equal results.
 */
package app.accounts.summary

import app.events.Event
import app.events.EventUtil
import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.main.ReceiptYearUi
import ru.taldebex.ui.main.ReceiptsSheet

/**
 * Ids that the when does not list reach the else branch and return the argument unchanged, so a
 * wrong id silently changes nothing instead of failing.
 */
public class MainStateReducer(public val id: Int) : (Any?) -> Any? {
   public override operator fun invoke(p1: Any?): Any? {
      when (this.id) {
         0 -> {
            val summary = p1 as AccountSummary
            // Sets the seventh component to true and copies the other eight. AccountDataLoader
            // applies this after a receipts load returns Left.
            return summary.copy(summary.component1(), summary.component2(), summary.component3(), summary.component4(), summary.component5(), summary.component6(), true, summary.component8(), summary.component9())
         }
         // Ids 1 to 4 ignore the argument and return Unit.
         1 -> return Unit
         2, 3, 4 -> return Unit
         // The event is consumed here, and then control leaves the when without returning, so
         // these two ids reach the final return Unit that ids 8 to 10 return explicitly.
         5, 6 -> EventUtil.consume(p1 as Event)
         // For example, a ReceiptYearUi whose year is 2024 yields "year-2024".
         7 -> return "year-" + (p1 as ReceiptYearUi).year
         8, 9 -> {
            EventUtil.consume(p1 as Event)
            return Unit
         }
         10 -> {
            EventUtil.consume(p1 as Event)
            return Unit
         }
         11 -> {
            val state = p1 as MainUiState
            // Sets the eleventh component to ReceiptsSheet.Closed whatever it held, so a state
            // showing ReceiptsSheet.Main comes back Closed with the other sixteen components
            // copied. Id 13 gives the same result.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               ReceiptsSheet.Closed,
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         12 -> {
            val state = p1 as MainUiState
            // Sets the seventh component to true; ids 15 and 16 set it back to false.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               true,
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         13 -> {
            val state = p1 as MainUiState
            // Produces the same copy as id 11.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               ReceiptsSheet.Closed,
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         14 -> {
            val state = p1 as MainUiState
            // Sets the eleventh component to ReceiptsSheet.Main, whatever it held before; id 17
            // sets ReceiptsSheet.Past the same way.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               ReceiptsSheet.Main,
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         15, 16 -> {
            val state = p1 as MainUiState
            // Both ids write false into the seventh component, undoing id 12; on a state that
            // already holds false they return an equal copy.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               false,
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         17 -> {
            val state = p1 as MainUiState
            // Switches the eleventh component to ReceiptsSheet.Past, replacing Main, Closed or any
            // other value.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               ReceiptsSheet.Past,
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         18 -> {
            val state = p1 as MainUiState
            // Clears the seventeenth, and last, component. Id 19 sets it, and ids 26 and 27 clear
            // it again.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               false
            )
         }
         19 -> {
            val state = p1 as MainUiState
            // Sets the seventeenth component to true; this is the only id in the class that does
            // so.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               true
            )
         }
         20, 21, 22 -> {
            val state = p1 as MainUiState
            // All three ids clear the sixteenth component, and no id in this class sets it back to
            // true.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               false,
               state.component17()
            )
         }
         23 -> {
            val state = p1 as MainUiState
            // Writes null into the thirteenth component, so that MainUiState property has to be
            // nullable.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               null,
               state.component14(),
               state.component15(),
               state.component16(),
               state.component17()
            )
         }
         24 -> {
            val state = p1 as MainUiState
            // Sets the fifteenth component to true; id 25 is its counterpart and sets it to false.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               true,
               state.component16(),
               state.component17()
            )
         }
         25 -> {
            val state = p1 as MainUiState
            // Counterpart of id 24, writing false into the fifteenth component.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               false,
               state.component16(),
               state.component17()
            )
         }
         26, 27 -> {
            val state = p1 as MainUiState
            // Both ids give the same copy as id 18.
            return state.copy(
               state.component1(),
               state.component2(),
               state.component3(),
               state.component4(),
               state.component5(),
               state.component6(),
               state.component7(),
               state.component8(),
               state.component9(),
               state.component10(),
               state.component11(),
               state.component12(),
               state.component13(),
               state.component14(),
               state.component15(),
               state.component16(),
               false
            )
         }
         28 -> {
            // Returns Unit and leaves the argument untouched, like ids 1 to 4.
            return Unit
         }
         else -> {
            // For example, id 40 returns p1 itself, whatever type it has, without any cast.
            return p1
         }
      }

      // Reached only after ids 5 and 6, because every other branch returns on its own.
      return Unit
   }
}
