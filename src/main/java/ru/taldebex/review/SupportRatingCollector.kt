package ru.taldebex.review

import dagger.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.supportchat.SupportChat

/**
 * Records each support rating in analytics; a rating below [SATISFIED_MIN_RATING] is also
 * reported to the review prompt as a failure.
 */
class SupportRatingCollector(
    val chat: SupportChat,
    val reviewPrompt: Lazy<ReviewPrompt>,
    val analytics: Lazy<AnalyticsTracker>,
) {

    // Collects the support chat's ratings in the given scope.
    fun start(scope: CoroutineScope) {
        // The ratings flow is wrapped twice: first in a stage bound to this collector, then in a
        // handler stage. The result is launched in the scope passed to start, and each call starts
        // a new collection.
        chat.supportRatings
            .filterNotNull()
            .onEach { rating ->
                analytics.get().track(AnalyticsEvent.SupportRated(rating))
                // A rating of 3 calls onFailure. A rating of 4 or higher is only tracked.
                if (rating < SATISFIED_MIN_RATING) {
                    reviewPrompt.get().onFailure()
                }
            }
            .catch { }
            .launchIn(scope)
    }

    companion object {
        const val SATISFIED_MIN_RATING = 4
    }
}
