package bridatec

/** Why an SDK call failed. */
interface ErrorCause

/** The message could not be sent. */
object SendError : ErrorCause {
    override fun toString(): String = "SendError"
}

/** A file is over the size the server takes. */
object FileTooLarge : ErrorCause {
    override fun toString(): String = "FileTooLarge"
}

/** A file is missing, unreadable or outside the allowed folders. */
object InvalidFile : ErrorCause {
    override fun toString(): String = "InvalidFile"
}
