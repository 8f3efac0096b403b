package app.survey

/** Outcome of sending a survey answer. */
sealed interface SurveyAnswerResult

/** The server took the answer. */
data object SurveyAnswerSent : SurveyAnswerResult

/** The server refused the answer (survey gone or already closed). */
data object SurveyAnswerRejected : SurveyAnswerResult

/** The answer could not be sent; it may be tried again. */
data object SurveyAnswerFailed : SurveyAnswerResult

/** A sent answer: [rating] for survey message [messageId] of conversation [sessionId]. */
data class SurveyAnswerRef(val rating: Int, val sessionId: Long, val messageId: Long)
