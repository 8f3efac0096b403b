package bridatec

import java.io.File

/** What an attach [ActionProvider] produced. */
abstract class Outcome

/** Files to attach; [files] are released through [ProvideContext.onRelease]. */
class ProvidedFiles(val files: List<FileEntry>) : Outcome() {
    override fun toString(): String = "ProvidedFiles(files=${files.size})"
}

/** The provider failed; [messageRes] is the text to show, or null for the default one. */
class ProviderFailed(val messageRes: Int?) : Outcome() {
    override fun toString(): String = "ProviderFailed"
}

/** There was nothing to attach. */
object NothingToSend : Outcome() {
    override fun toString(): String = "NothingToSend"
}

/** One file to attach, with an optional caption. */
data class FileEntry(val file: File?, val caption: String? = null)

/** Result of copying or sending attachments. */
sealed interface AttachResult<out T>

/** The attachments were copied or sent; [value] is what that produced. */
data class AttachSuccess<out T>(val value: T) : AttachResult<T>

/** Copying or sending the attachments failed with [error]. */
data class AttachFailure(val error: ErrorCause) : AttachResult<Nothing>
