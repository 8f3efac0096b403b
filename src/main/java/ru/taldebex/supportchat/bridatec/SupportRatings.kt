package ru.taldebex.supportchat.bridatec

import bridatec.SurveyResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.taldebex.supportchat.SupportRating

/**
 * Turns the chat's survey (CSAT) answers into support ratings: one rating per rated message, so an
 * answer that is delivered again for the same message is not counted twice.
 */
internal object SupportRatings {

    fun from(responses: Flow<SurveyResponse>): Flow<SupportRating> = flow {
        // Each collection keeps its own set of rated messages.
        val rated = HashSet<Long>()
        responses.collect { response ->
            if (response.rating in MIN_RATING..MAX_RATING && rated.add(response.messageId)) {
                emit(response.rating)
            }
        }
    }

    private const val MIN_RATING = 1
    private const val MAX_RATING = 5
}
