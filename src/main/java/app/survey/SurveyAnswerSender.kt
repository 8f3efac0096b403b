package app.survey

import app.api.dto.CsatSurveyResponseDto
import app.api.dto.SubmittedValuesDto
import app.api.dto.MessageDto
import app.api.dto.UpdateMessageBody
import app.api.ApiResult.DecodeFailure
import app.api.ApiResult.HttpFailure
import app.api.ApiResult.NetworkFailure
import app.api.ApiResult.Success
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.printing.InboxApi
import app.session2.SessionStorage
import app.session2.StaleSessionMonitor
import app.store.Transport
import app.sync.MessageCache
import app.utils.BaseUtils
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlin.coroutines.cancellation.CancellationException

/**
 * Sends survey answers for survey messages, stores the returned message locally and publishes
 * each reported answer on [sentAnswers].
 *
 * Requirements markers enforced here:
 * - client-side rating range: 1..5 only.
 * - at most one in-flight request per survey message id: concurrent `submitRating` calls for the
 *   same `messageId` await the result of the first one.
 * - an answer whose session was reset in the meantime is not reported.
 */
internal class SurveyAnswerSender(
    private val api: InboxApi,

    private val accountId: String,

    /** The session state, read per request. */
    private val sessionState: SessionStorage,

    /** Message cache. */
    private val cache: MessageCache,

    /** Runs local mutations guarded against session resets. */
    private val repository: Transport,

    /** Notified of 401 and 404 responses. */
    private val errorHandler: StaleSessionMonitor,
) {
    private val _sentAnswers = MutableSharedFlow<SurveyAnswerRef>(extraBufferCapacity = 8)
    val sentAnswers: SharedFlow<SurveyAnswerRef> = _sentAnswers.asSharedFlow()
    /**
     * Guarded by synchronized on the map itself.
     */
    private val inFlightSurveyRequestsByMessageId = HashMap<Long, Deferred<SurveyAnswerResult>>()

    /**
     * Stores the returned message if there is one and reports the answer unless its session was
     * reset in the meantime.
     */
    suspend fun deliverAnswer(
        answer: SurveyAnswerRef,
        reportSessionId: Long,
        dto: MessageDto?,
    ): SurveyAnswerSent {
        val reported: Boolean
        if (dto != null) {
            reported = storeAnswer(dto = dto, id = answer.sessionId, sessionId = reportSessionId)
        } else {
            reported = repository.sessionEpoch.isCurrent(reportSessionId)
        }
        if (reported) {
            // tryEmit never suspends: with lagging subscribers and all 8 extra buffer slots full,
            // this answer is dropped.
            _sentAnswers.tryEmit(answer)
            Logger.i(LogCategory.SEND) { "survey answer sent id=${answer.messageId}" }
        } else {
            Logger.d(LogCategory.SEND) { "survey answer sent for a reset session: not reported" }
        }
        return SurveyAnswerSent
    }

    /**
     * Applies the decoded response locally. A response without a conversation id gets [id].
     * Returns `true` stored, `false` discarded for a reset session.
     */
    suspend fun storeAnswer(
        dto: MessageDto,
        id: Long,
        sessionId: Long,
    ): Boolean {
        // When mapping yields nothing, nothing is stored and only the session check decides
        // whether to report.
        val mapped = BaseUtils.mapSurveyResult(dto)
            ?: return repository.sessionEpoch.isCurrent(sessionId)
        val (entity, surveyListAnswers) = mapped
        // The fallback id is the sessionId of the answer, which deliverAnswer passes as id.
        val withId = if (dto.conversationId == null) entity.withConversationId(id) else entity
        return try {
            repository.runGuardedMutation(reportSessionId = sessionId) {
                cache.applyMessageEntityUpdate(withId, surveyListAnswers)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.w(LogCategory.SEND) { "survey answer store failed ${e.javaClass.simpleName}" }
            // A failed local store still reports the answer when its session is current.
            repository.sessionEpoch.isCurrent(sessionId)
        }
    }

    /**
     * Sends a rating with an optional comment, keeping a single in-flight request per `messageId`.
     */
    suspend fun submitRating(
        sessionId: Long,
        messageId: Long,
        rating: Int,
        reviewComment: String?,
    ): SurveyAnswerResult {
        // Out-of-range ratings such as 0 or 6 fail without registering an in-flight request.
        if (rating !in 1..5) {
            Logger.w(LogCategory.SEND) { "survey answer rejected: rating out of range" }
            return SurveyAnswerFailed
        }
        val def = CompletableDeferred<SurveyAnswerResult>()
        // Check and insert happen under one lock, so exactly one caller per messageId registers
        // its deferred and sends; any other caller gets the existing deferred back.
        val existing = synchronized(inFlightSurveyRequestsByMessageId) {
            val existing = inFlightSurveyRequestsByMessageId[messageId]
            if (existing == null) {
                inFlightSurveyRequestsByMessageId[messageId] = def
            }
            existing
        }
        if (existing != null) {
            // Concurrent callers for the same messageId receive the first caller's result and send
            // nothing themselves.
            return existing.await()
        }
        val result = try {
            // A blank comment is sent as null, so "  " becomes null and " ok " becomes "ok".
            val displayComment = reviewComment?.trim()?.takeIf { it.isNotEmpty() }
            submitAnswer(sessionId, messageId, rating, displayComment)
        } catch (e: Throwable) {
            synchronized(inFlightSurveyRequestsByMessageId) {
                inFlightSurveyRequestsByMessageId.remove(messageId)
            }
            def.complete(SurveyAnswerFailed)
            throw e
        }
        // The entry is removed before the deferred completes, so a call made after completion
        // starts a new request instead of reusing this result.
        synchronized(inFlightSurveyRequestsByMessageId) {
            inFlightSurveyRequestsByMessageId.remove(messageId)
        }
        def.complete(result)
        return result
    }

    suspend fun submitAnswer(
        sessionId: Long,
        messageId: Long,
        rating: Int,
        reviewComment: String?,
    ): SurveyAnswerResult {
        // The epoch is captured before the network call, so a session reset while the request is
        // running makes the answer unreported.
        val reportSessionId = repository.sessionEpoch.value
        val rawSessionId = sessionState.sessionFlow.value?.ownerId
        if (rawSessionId == null) {
            Logger.w(LogCategory.SEND) { "survey answer skipped: no session" }
            return SurveyAnswerFailed
        }
        val body = UpdateMessageBody(
            submittedValues = SubmittedValuesDto(CsatSurveyResponseDto(rating, reviewComment))
        )
        val resp = try {
            api.updateMessage(accountId, rawSessionId, sessionId, messageId, body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Logger.w(LogCategory.SEND) { "survey answer failed ${e.javaClass.simpleName}" }
            return SurveyAnswerFailed
        }
        when (resp) {
            is Success<MessageDto?> -> return deliverAnswer(
                answer = SurveyAnswerRef(rating, sessionId, messageId),
                reportSessionId = reportSessionId,
                dto = resp.value,
            )
            // No typed body to store: only report the answer.
            is DecodeFailure -> return deliverAnswer(
                answer = SurveyAnswerRef(rating, sessionId, messageId),
                reportSessionId = reportSessionId,
                dto = null,
            )
            is HttpFailure -> {
                Logger.w(LogCategory.SEND) { "survey answer failed http ${resp.code} id=$messageId" }
                // 401 fails, 404 and 422 count as rejected, and any other code fails.
                when (resp.code) {
                    401 -> {
                        errorHandler.onHttpError(resp.code, "public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages/{messageId}")
                        return SurveyAnswerFailed
                    }
                    404 -> {
                        errorHandler.onHttpError(resp.code, "public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages/{messageId}")
                        return SurveyAnswerRejected
                    }
                    422 -> return SurveyAnswerRejected
                }
                return SurveyAnswerFailed
            }
            is NetworkFailure -> {
                Logger.w(LogCategory.SEND) { "survey answer failed network" }
                return SurveyAnswerFailed
            }
        }
    }
}
