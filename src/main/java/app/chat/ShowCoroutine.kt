/*
 * Has the owner's identity manager execute a SurveyReportJob built from the stored timeout,
 * interval, flags and message, and returns its result.
 */
package app.chat

import app.chat.attach.SurveyReportJob

class ShowCoroutine(
    private val owner: ChatViewModel,
    private val timeoutMs: Long,
    private val intervalMs: Long,
    private val flags: Int,
    private val message: String
) {
    suspend operator fun invoke(): Any? = owner.dependencies.identityManager.executeTask(
        SurveyReportJob(timeoutMs, intervalMs, flags, message, null)
    )
}
