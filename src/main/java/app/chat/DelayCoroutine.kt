/*
 * Has the owner's identity manager execute a CollectValueCoroutine for the value, passing 0 for
 * tag 0 and 1 for any other tag.
 */
package app.chat

import app.chat.attach.CollectValueCoroutine

class DelayCoroutine(
    private val tag: Int,
    private val owner: ChatViewModel
) {
    suspend operator fun invoke(value: Long): Any? = owner.dependencies.identityManager.executeTask(
        CollectValueCoroutine(value, null, if (tag == 0) 0 else 1)
    )
}
