package bridatec

/** Result of an SDK call: [Success], [ConversationToken], [FileResult] or [Failure]. */
interface DecisionResult

/** A call that succeeded with [value]. */
data class Success<out T>(val value: T) : DecisionResult

/** An identify that the server recorded for the contact. */
object ConversationToken : DecisionResult {
    override fun toString(): String = "ConversationToken"
}

/** A file that was written. */
data class FileResult(val file: java.io.File) : DecisionResult
