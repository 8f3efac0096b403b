/*
 * Records one success for review prompting. Under the prompt's mutex it loads the stored state and
 * adds one to successCount. It replaces pending with the trigger, the provider's current time and
 * the process id, then saves.
 */
package app.review

import kotlinx.coroutines.sync.withLock
import ru.taldebex.review.DefaultReviewPrompt
import ru.taldebex.review.PendingSuccess
import ru.taldebex.review.ReviewTrigger

/**
 * Тело suspend-лямбды из [DefaultReviewPrompt]: под мьютексом подсказки
 * увеличивает счётчик успехов и запоминает ожидающий успех с его триггером.
 */
internal class RecordSuccessAction(
    private val prompt: DefaultReviewPrompt,
    private val trigger: ReviewTrigger,
) {
    suspend operator fun invoke() {
        // Holding the mutex across load, copy and save stops two callers from reading the same
        // count and losing an increment.
        prompt.mutex.withLock {
            val state = prompt.storage.load()
            // For example, a stored count of 4 is saved as 5, and any earlier pending entry is
            // overwritten.
            val updated = state.copy(
                successCount = state.successCount + 1,
                pending = PendingSuccess(
                    trigger = trigger,
                    atWallMs = prompt.nowMsProvider(),
                    processId = prompt.processId,
                ),
            )
            prompt.storage.save(updated)
        }
    }
}
