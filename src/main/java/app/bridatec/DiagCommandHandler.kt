/*
 * Detects fresh "/diag" chat commands, records each one as a PENDING handled command, and later
 * answers it by sending a collected diagnostics file or a decline message. processCommands filters
 * incoming messages and inserts rows; sendCommand and declineCommand first store a decision
 * through storeDecision and only then talk to the messenger. requestMenu, sendCommand and
 * declineCommand all run under one Mutex, so at most one of them is active at a time. On failure
 * or cancellation, updateStatus writes a status back through the data source.
 */
package app.bridatec

import androidx.datastore.preferences.protobuf.m1_2
import app.commands.CommandHandler
import app.dao.HandledCommandDaoCall
import app.db.entity.HandledCommandEntity
import app.db.entity.MessageEntity
import app.echo.AckSender
import app.logging.Diagnostics
import app.chat.logging.LogCategory
import app.queries.HandledCommandsQuery
import app.room.RoomCalls
import app.state.AppState
import app.sync.CommandDataSource
import app.sync.DecisionStatement
import app.systemstate.SystemStateProvider
import bridatec.DiagResult
import bridatec.Failure
import bridatec.LogLevel
import bridatec.SendError
import bridatec.Success
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import ru.tmtka.itpc.android.R
import zf.o1_2
import java.io.File
import java.util.concurrent.CancellationException

class DiagCommandHandler(
    val appState: AppState,
    val dataSource: CommandDataSource,
    val diagRemote: DiagnosticsCollector,
    val messenger: AckSender,
    val appContext: SystemStateProvider,
) : CommandHandler {
    /**
     * Milliseconds since the epoch; processCommands divides by 1000 to compare against message
     * creation times.
     */
    val clock: () -> Long = { System.currentTimeMillis() }
    /**
     * kotlinx Mutex is not reentrant, so a locked method must not call another locked method of
     * this class or it suspends forever.
     */
    val mutex = Mutex()

    init {
        m1_2.l(dataSource.database, false, arrayOf("handled_commands"), HandledCommandsQuery(11))
    }

    val handledCommands = HandledCommandsFlow(
        m1_2.l(dataSource.database, false, arrayOf("handled_commands"), HandledCommandsQuery(10)),
        0,
    )

    override suspend fun processCommands(messages: List<MessageEntity>) {
        // Seconds, computed once so every message in the batch is aged against the same instant.
        val now = clock() / 1000L
        messages.forEach { message ->
            val senderType = message.senderType
            // Only non-private messages of type 1 from "user" or "agent_bot" senders qualify;
            // anything else is skipped silently.
            if (message.messageType != 1 || message.isPrivate ||
                (senderType != "user" && senderType != "agent_bot")
            ) return@forEach
            // Null content is skipped, and trimming lets " /diag " match while "/diag now" does
            // not.
            val content = message.content?.trim() ?: return@forEach
            if (content != "/diag") return@forEach
            // Commands older than a day are ignored.
            if (now - message.createdAt >= 24 * 3600L) return@forEach
            // The stored time is in milliseconds, unlike the seconds used for the age check.
            val entry = HandledCommandEntity(message.id, clock(), "PENDING")
            val rowId: Long = RoomCalls.performSuspending(
                HandledCommandDaoCall(dataSource, 5, entry), dataSource.database, false, true
            )
            // Logs only when the insert returned a row id other than -1.
            if (rowId != -1L && Diagnostics.isEnabled(LogLevel.INFO)) {
                // Placeholder kept if building the message throws, so logging itself never fails
                // the command loop.
                var text = "<log message failed>"
                try {
                    text = "command registered id=${message.id}"
                } catch (ignored: Exception) {
                }
                Diagnostics.log(LogLevel.INFO, LogCategory.DIAG, null, text)
            }
        }
    }

    suspend fun requestMenu(): DiagResult = mutex.withLock {
        // Exceptions from sendDiagFile are not caught here and propagate to the caller.
        val result = sendDiagFile()
        if (result is Failure && Diagnostics.isEnabled(LogLevel.WARN)) {
            Diagnostics.log(LogLevel.WARN, LogCategory.DIAG, null, "menu request not sent")
        }
        result
    }

    suspend fun sendCommand(messageId: Long): DiagResult = mutex.withLock {
        // The decision is stored before any network work; if storing fails, nothing is sent.
        if (!storeDecision(messageId, "SENT")) return@withLock Failure(SendError)
        val result = try {
            sendDiagFile()
        } catch (error: CancellationException) {
            // NonCancellable lets the status write complete even though the coroutine is already
            // cancelled; the exception is then rethrown.
            withContext(NonCancellable) { updateStatus(messageId, "SENT") }
            throw error
        } catch (error: Exception) {
            if (Diagnostics.isEnabled(LogLevel.WARN)) {
                var text = "<log message failed>"
                try {
                    text = "command id=$messageId send failed class=${error.javaClass.simpleName}"
                } catch (ignored: Exception) {
                }
                Diagnostics.log(LogLevel.WARN, LogCategory.DIAG, null, text)
            }
            Failure(SendError)
        }
        if (result is Failure) {
            updateStatus(messageId, "SENT")
            if (Diagnostics.isEnabled(LogLevel.WARN)) {
                var text = "<log message failed>"
                try {
                    text = "command id=$messageId not sent, back to pending"
                } catch (ignored: Exception) {
                }
                Diagnostics.log(LogLevel.WARN, LogCategory.DIAG, null, text)
            }
        }
        result
    }

    suspend fun sendDiagFile(): DiagResult {
        // The conversation id is read before collection and passed to sendFile with the file.
        val commandMessageId = messenger.session.conversation.id
        return when (val collected = diagRemote.collect()) {
            is Failure -> collected
            is Success -> {
                // Unchecked cast: a Success holding anything but a File throws ClassCastException.
                val file = collected.value as File
                val caption = appContext.context.getString(R.string.bridatec_diag_caption)
                messenger.sendFile(file, caption, commandMessageId)
            }
        }
    }

    suspend fun declineCommand(messageId: Long): DiagResult = mutex.withLock {
        if (!storeDecision(messageId, "DECLINED")) return@withLock Failure(SendError)
        try {
            val message = appContext.context.getString(R.string.bridatec_diag_declined)
            // Success is returned only if sendMessage completes without throwing.
            messenger.sendMessage(message, relatedDiagCommandId = null)
            Success(Unit)
        } catch (error: CancellationException) {
            updateStatus(messageId, "DECLINED")
            throw error
        } catch (error: Exception) {
            if (Diagnostics.isEnabled(LogLevel.WARN)) {
                var text = "<log message failed>"
                try {
                    text = "command id=$messageId decline failed class=${error.javaClass.simpleName}"
                } catch (ignored: Exception) {
                }
                Diagnostics.log(LogLevel.WARN, LogCategory.DIAG, null, text)
            }
            updateStatus(messageId, "DECLINED")
            Failure(SendError)
        }
    }

    /**
     * Returns true only when the statement reports exactly one updated row; zero or several rows
     * give false, and callers then return Failure(SendError).
     */
    suspend fun storeDecision(messageId: Long, decision: String): Boolean {
        try {
            val updated: Int = RoomCalls.performSuspending(
                DecisionStatement(decision, clock(), messageId, 0), dataSource.database, false, true
            )
            val stored = updated == 1
            if (stored && Diagnostics.isEnabled(LogLevel.INFO)) {
                var text = "<log message failed>"
                try {
                    text = "command id=$messageId decision=$decision"
                } catch (ignored: Exception) {
                }
                Diagnostics.log(LogLevel.INFO, LogCategory.DIAG, null, text)
            }
            return stored
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            if (Diagnostics.isEnabled(LogLevel.WARN)) {
                var text = "<log message failed>"
                try {
                    text = "command id=$messageId decision not stored class=${error.javaClass.simpleName}"
                } catch (ignored: Exception) {
                }
                Diagnostics.log(LogLevel.WARN, LogCategory.DIAG, null, text)
            }
            return false
        }
    }

    suspend fun updateStatus(messageId: Long, status: String) {
        // Suspends until resetDecision finishes inside the given context.
        withContext(o1_2.u) {
            dataSource.resetDecision(messageId, status)
        }
    }
}
