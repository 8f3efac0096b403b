/*
 * Has the owner's identity manager execute a MultiStepCoroutine whose step comes from the tag: tag
 * 0 gives step 2, tag 1 gives step 1, and any other tag gives step 0.
 */
package app.chat

import app.chat.attach.MultiStepCoroutine

class DelayedActionCoroutine(private val tag: Int, private val owner: ChatViewModel) {
    suspend operator fun invoke(): Any? {
        val step = when (tag) {
            0 -> 2
            1 -> 1
            else -> 0
        }
        val result = owner.dependencies.identityManager.executeTask(
            MultiStepCoroutine(2, null, step)
        )
        // Only the second variant hands back the task's result.
        return if (tag == 1) result else Unit
    }
}
