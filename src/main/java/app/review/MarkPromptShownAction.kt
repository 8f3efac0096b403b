package app.review

import kotlinx.coroutines.CoroutineScope
import ru.taldebex.review.ReviewFlowRunner

/**
 * Тело suspend-лямбды из [ReviewFlowRunner]: отмечает запрос отзыва как показанный.
 */
class MarkPromptShownAction(
    private val runner: ReviewFlowRunner,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // markShown is awaited here, so it finishes before this returns.
        runner.prompt.markShown()
    }
}
