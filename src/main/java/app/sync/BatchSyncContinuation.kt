/*
 * Holds the arguments for one windowed cache sync and replays them on invoke. Separately, dispatch
 * turns a cable event into a saved event entry, guarded by an acknowledgement runner.
 */
package app.sync

import events.CableEvent
import handlers.EventProcessor
import bridatec.LogLevel
import logging.LogTag
import logging.isLoggable
import logging.log
import mapping.mapSurveyResult

class BatchSyncContinuation(
    private val cache: MessageCache,
    private val timestamp: Long,
    private val list: ArrayList<Any?>,
    private val list1: ArrayList<Any?>,
    private val latest: Long?,
) {
    suspend fun invoke() {
        cache.syncWindow(timestamp, list, list1, latest)
    }

    suspend fun dispatch(message: CableEvent, processor: EventProcessor, value: Long, value1: String) {
        val result = mapSurveyResult(message)
        // A null mapping means the event has no id. It is logged only when debug logging is
        // enabled, and then dropped without saving or acknowledging.
        if (result == null) {
            val level = LogLevel.DEBUG
            if (isLoggable(level)) {
                var text: String? = null
                try {
                    text = "event dropped: no id"
                } catch (e: Exception) {
                }
                log(level, LogTag.CABLE, null, text)
            }
            return
        }
        val (eventId, questionIds) = result

        val accepted = processor.ackRunner.runWithAck(value) {
            processor.cache.saveEvent(eventId, questionIds, value1)
        }
        // The event is marked handled only when runWithAck reports the save as accepted.
        if (accepted) {
            processor.markHandled(eventId)
        }
    }
}
