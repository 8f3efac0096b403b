/*
 * Wraps one deferred call to the owner's timed log send. The long holder is read only when the job
 * is invoked, so any value written to it before then is the one sent, along with the stored
 * target, timeout and block.
 */
package app.chat.attach

import app.core.SendTarget
import kotlinx.coroutines.CoroutineScope

class ForwardJob(
    private val owner: AttachmentLogSender,
    private val config: kotlin.jvm.internal.Ref.LongRef,
    private val target: SendTarget,
    private val timeoutMs: Long,
    private val block: og.x_2
) {
    suspend fun invoke(scope: CoroutineScope) {
        owner.sendLogsWithTimeout(
            config.element,
            target,
            timeoutMs,
            block
        )
    }
}
