package ru.taldebex.model.system.message

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * App-wide bus of messages for the user; the activity collects [notifier] and shows each one.
 */
class SystemMessageNotifier {
    private val messages = MutableSharedFlow<SystemMessage>(extraBufferCapacity = 16)

    val notifier: Flow<SystemMessage> = messages.asSharedFlow()

    fun send(message: SystemMessage) {
        messages.tryEmit(message)
    }

    fun send(text: String) = send(SystemMessage(text))
}
