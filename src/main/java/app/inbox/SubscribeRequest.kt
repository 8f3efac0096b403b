/*
 * Applies one server event through the clock's sequenced run for the channel key.
 */
package app.inbox

import app.cable.ServerEvent

class SubscribeRequest(private val owner: InboxController, private val channelKey: Long, private val event: ServerEvent) {

    suspend operator fun invoke() {
        owner.clock.runSequenced(channelKey) { owner.applyEvent(event) }
    }

}
