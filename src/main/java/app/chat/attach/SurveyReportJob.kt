/*
 * Submits a survey rating and reports the outcome, with two entry points. The manager entry
 * forwards the stored fields straight to that manager's survey sender. The scope entry runs a
 * submit task through the owning chat view model and maps the result to a send status. It logs
 * that status at info level and then updates the chat state for the message identified by
 * startIndex.
 */
package app.chat.attach

import app.actions.DispatchLambda
import app.chat.ChatUpdateAction
import app.chat.ChatViewModel
import app.chat.SendStatus
import app.chat.SurveySubmitTask
import bridatec.LogLevel
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.survey.SurveyResult
import kotlinx.coroutines.CoroutineScope

class SurveyReportJob private constructor(
    private val startIndex: Long,
    private val status: Long,
    private val label: Int,
    private val deleteFile: String,
    private val owner: ChatViewModel?
) {
    constructor(owner: ChatViewModel, startIndex: Long, status: Long, label: Int, deleteFile: String) :
        this(startIndex, status, label, deleteFile, owner as ChatViewModel?)

    /**
     * Leaves owner null, so this instance only works through the manager entry; the scope entry's
     * cast throws when owner is null.
     */
    constructor(startIndex: Long, status: Long, label: Int, deleteFile: String) :
        this(startIndex, status, label, deleteFile, null)

    suspend operator fun invoke(manager: IdentityManager) =
        manager.surveySender.submitRating(startIndex, status, label, deleteFile)

    suspend operator fun invoke(scope: CoroutineScope) {
        val chat = owner as ChatViewModel
        val result: SurveyResult? = chat.runRequest("survey", SurveySubmitTask(chat, status, startIndex, label, deleteFile, null))
        val phase = when (result) {
            SurveyResult.Sent -> SendStatus.Sent
            SurveyResult.Closed -> SendStatus.Closed
            // A missing result is counted as a failure, exactly like Failed.
            SurveyResult.Failed, null -> SendStatus.Failed
        }
        if (Logger.isEnabled(LogLevel.INFO)) {
            val message = try {
                "survey message=$startIndex phase=$phase"
            } catch (e: Exception) {
                "<log message failed>"
            }
            Logger.log(LogLevel.INFO, LogCategory.UI, null, message)
        }
        // The state update runs even on failure, so the message always ends with Sent, Closed or
        // Failed.
        chat.setState(ChatUpdateAction(startIndex, DispatchLambda(28, phase)))
    }
}
