/*
 * Dispatches on kind to unrelated one-argument lambdas, each of which casts its argument, so a
 * wrong argument type throws ClassCastException. Kinds 16–22 and 25–27 turn a regex MatchResult
 * into a string that keeps selected capture groups and puts *** in place of the rest. Kinds 4–14
 * copy a CodeInputUiState with changed code, loading or canResend. Any kind outside 0..28 sets an
 * AccountSummary's readings to Failed.
 */
package app.auth

import ru.taldebex.core.model.accounts.AccountSummary
import ru.taldebex.core.model.accounts.ReadingsLoad
import ru.taldebex.ui.code.CodeInputUiState

// Several small one-argument functions; [kind] selects which one runs.
class LogRedactorFunction(val kind: Int) : (Any?) -> Any? {
  override fun invoke(arg: Any?): Any? = when (kind) {
    0 -> {
      // Kinds 0, 15 and 24 only check that the argument is a String, then return Unit.
      arg as String
      Unit
    }
    1 -> (arg as Pair<*, *>).second as String
    2 -> (arg as Pair<*, *>).second as String
    // Kinds 3, 23 and 28 return the throwable's cause, which is null when none was set.
    3 -> (arg as Throwable).cause
    4 -> (arg as CodeInputUiState).copy(code = "", loading = false)
    5 -> (arg as CodeInputUiState).copy(loading = true)
    6 -> (arg as CodeInputUiState).copy(loading = true)
    7 -> (arg as CodeInputUiState).copy(code = "", loading = false)
    8 -> (arg as CodeInputUiState).copy(loading = false)
    9 -> (arg as CodeInputUiState).copy(code = "", loading = false)
    10 -> (arg as CodeInputUiState).copy(loading = false)
    11 -> (arg as CodeInputUiState).copy(canResend = true)
    12 -> (arg as CodeInputUiState).copy(loading = false)
    13 -> (arg as CodeInputUiState).copy(loading = false)
    14 -> (arg as CodeInputUiState).copy(loading = false)
    15 -> {
      arg as String
      Unit
    }
    16 -> {
      val found = arg as MatchResult
      "${found.groupValues[1]}${found.groupValues[2]}=***"
    }
    17 -> "${(arg as MatchResult).groupValues[1]}***"
    18 -> "${(arg as MatchResult).groupValues[1]}***"
    19 -> "${(arg as MatchResult).groupValues[1]}***"
    20 -> "***@${(arg as MatchResult).groupValues[1]}"
    21 -> "${(arg as MatchResult).groupValues[1]}***"
    22 -> {
      val found = arg as MatchResult
      // Digits are counted across the whole match. For example, "+1 (555) 123-4567" has 11 digits
      // and becomes ***, while a match with 5 digits is returned unchanged.
      val digits = found.value.count(Char::isDigit)
      if (digits in 9..15) "***" else found.value
    }
    23 -> (arg as Throwable).cause
    24 -> {
      arg as String
      Unit
    }
    25 -> {
      val found = arg as MatchResult
      "${found.groupValues[1]}${found.groupValues[2]}=***"
    }
    26 -> {
      val found = arg as MatchResult
      val value = found.groupValues[2]
      // The quoting of the value is kept. A value containing an escaped quote gives \"***\", a
      // value with a plain quote gives "***", and any other value gives a bare ***.
      val redactedQuote = when {
        value.contains("\\\"") -> "\\\"***\\\""
        value.contains('"') -> "\"***\""
        else -> "***"
      }
      "${found.groupValues[1]}$redactedQuote"
    }
    27 -> "***@${(arg as MatchResult).groupValues[1]}"
    28 -> (arg as Throwable).cause
    else -> (arg as AccountSummary).copy(readings = ReadingsLoad.Failed.INSTANCE)
  }
}
