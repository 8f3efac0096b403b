/*
 * Holds one push payload and hands it to handlePush, and runForResult also returns what handlePush
 * yields.
 */
package app.chat.attach

/**
 * Forwards push data to [IdentityManager.handlePush].
 */
internal class SendMapCoroutine(
    private val receiver: IdentityManager,
    private val payload: Map<String, Any?>
) {

    suspend fun run() {
        receiver.handlePush(payload)
    }

    suspend fun runForResult(): Any? =
        receiver.handlePush(payload)

}
