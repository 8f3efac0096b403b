/*
 * Hands one image batch to the service's worker to send logs. Every variant value reaches the same
 * call, so the variant does not change behavior.
 */
package app.chat.attach

import app.echo.ImageBatch
import kotlinx.coroutines.CoroutineScope

class RunTaskJob(
    private val service: AttachmentLogSender,
    private val task: ImageBatch,
    private val variant: Int
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0    -> service.worker.runSendLogs(task)
            1    -> service.worker.runSendLogs(task)
            else -> service.worker.runSendLogs(task)
        }
    }
}
