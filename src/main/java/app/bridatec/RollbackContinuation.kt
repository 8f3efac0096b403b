/*
 * Rolls back a command and only logs a failure, swallowing any Exception. Records a decision
 * through runSafely and, on a non-DecisionResult outcome, marks the id processed and shows an
 * error.
 */
package app.bridatec

import app.chat.ChatViewModel
import app.chat.ShowError
import kotlinx.coroutines.flow.update
import ru.tmtka.itpc.android.R

private suspend fun DiagCommandHandler.rollbackCommand(
  urlString: Long,
  timeoutMillis: String
) {
  try {
    dataSource.rollback(commandId = urlString, reason = timeoutMillis, reportedAt = clock())
  } catch (e: Exception) {
    if (Logger.isLoggable(LogLevel.WARN)) {
      val message = try {
        "command id=$urlString rollback failed class=${e.javaClass.simpleName}"
      } catch (formatError: Exception) {
        "<log message failed>"
      }
      Logger.log(LogLevel.WARN, LogCategory.DIAG, null, message)
    }
  }
}

suspend fun ChatViewModel.recordDecision(decision: suspend (Long) -> Unit, outcome: Long) {
  val urlString = outcome
  val timeProvider = decision
  val timeoutMillis = runSafely("decision") {
    timeProvider(urlString)
  }
  // Any value that is not a DecisionResult counts as failure here.
  if (timeoutMillis !is DecisionResult) {
    _processedIds.update { it + urlString }
    sendEffect(ShowError(R.string.bridatec_diag_failed))
  }
}
