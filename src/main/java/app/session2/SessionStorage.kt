/*
 * Persists a single Session as JSON in a directory and mirrors it in a StateFlow. Writes go
 * through writeFile's temp-then-rename step. saveSession also records the owner in a data_owner
 * file, and resetSession removes the session but keeps that owner record. markCleanupRequired sets
 * an in-memory flag plus a cleanup_required marker file, and either one makes checkSession report
 * no session. Public methods are synchronized on the instance, so file and flow updates from
 * different threads don't interleave.
 */
package app.session2

import app.api.apiJson
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import bridatec.LogLevel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionStorage(
    private val directory: java.io.File,
) {
    private val sessionFile = java.io.File(directory, "session.json")
    private val json = apiJson
    private val sessionState = MutableStateFlow<Session?>(null)

    /**
     * Set by markCleanupRequired and reset only by clear; while true, checkSession returns null
     * without reading session.json.
     */
    @Volatile
    private var cleanupPending = false

    /**
     * Read-only view that stays null until checkSession or saveSession publishes a value.
     */
    val sessionFlow: StateFlow<Session?> = sessionState.asStateFlow()

    @Synchronized
    @Throws(java.io.IOException::class)
    fun saveSession(session: Session) {
        // The directory must exist before writeFile creates its temp file; a failed mkdirs
        // surfaces as an IOException from the write.
        directory.mkdirs()
        // data_owner is rewritten only when it differs, for example on first save or when another
        // owner signs in, and always before session.json.
        if (readDataOwner() != session.ownerId) {
            writeFile(
                name = "data_owner",
                content = session.ownerId
            )
        }
        writeFile(
            name = "session.json",
            content = json.encodeToString(Session.serializer(), session)
        )
        // The flow changes only after both writes succeed; an IOException leaves it untouched.
        sessionState.value = session
    }

    @Synchronized
    @Throws(java.io.IOException::class)
    fun resetSession() {
        // If session.json is undecodable, readSession deletes it and returns null, and the owner
        // record is left as it is.
        val currentSession = readSession()
        val ownerId = currentSession?.ownerId
        if (ownerId != null && readDataOwner() != ownerId) {
            writeFile(
                name = "data_owner",
                content = ownerId
            )
        }
        // Also removes any temp file left by an interrupted write; unlike clear, data_owner is
        // kept.
        sessionFile.delete()
        java.io.File(directory, "session.json.tmp").delete()
        sessionState.value = null
    }

    @Synchronized
    @Throws(java.io.IOException::class)
    fun markCleanupRequired() {
        // Flag and flow are set before the marker is written, so the session is hidden in this
        // instance even if marker creation throws.
        cleanupPending = true
        sessionState.value = null
        directory.mkdirs()
        val marker = java.io.File(directory, "cleanup_required")
        // An existing marker is accepted as is.
        if (!marker.exists() && !marker.createNewFile()) {
            throw java.io.IOException("cannot write cleanup marker")
        }
    }

    @Synchronized
    fun clear() {
        sessionFile.delete()
        java.io.File(directory, "session.json.tmp").delete()
        sessionState.value = null
        java.io.File(directory, "data_owner").delete()
        java.io.File(directory, "data_owner.tmp").delete()
        cleanupPending = false
    }

    @Synchronized
    fun checkSession(): Session? {
        // A marker file left by an earlier run hides the session even when the in-memory flag is
        // false.
        val currentSession = if (cleanupPending || java.io.File(directory, "cleanup_required").exists()) {
            null
        } else {
            readSession()
        }
        // Publishing the result also empties the flow when the file is missing or corrupt.
        sessionState.value = currentSession
        return currentSession
    }

    // Writes to a temporary file first, then renames it over the target.
    @Throws(java.io.IOException::class)
    private fun writeFile(
        name: String,
        content: String
    ) {
        val temporaryFile = java.io.File(directory, "$name.tmp")
        java.io.FileOutputStream(temporaryFile).bufferedWriter().use { writer ->
            writer.write(content)
        }
        val targetFile = java.io.File(directory, name)
        // renameTo reports failure by returning false rather than throwing, so the temp file is
        // removed and the failure becomes an IOException.
        if (!temporaryFile.renameTo(targetFile)) {
            temporaryFile.delete()
            throw java.io.IOException("cannot replace $name")
        }
    }

    private fun readDataOwner(): String? {
        return try {
            val file = java.io.File(directory, "data_owner")
            val content = if (file.exists()) file.readText() else null
            // An empty file counts as no owner; a read error is logged and also gives null.
            content?.takeIf { it.isNotEmpty() }
        } catch (e: java.io.IOException) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "data owner unreadable (${e.javaClass.simpleName})"
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
            }
            null
        }
    }

    private fun readSession(): Session? {
        if (!sessionFile.exists()) return null
        return try {
            val content = sessionFile.readText()
            json.decodeFromString(Session.serializer(), content)
        } catch (exception: Exception) {
            if (Logger.isLoggable(LogLevel.WARN)) {
                val message = try {
                    "session file unreadable (${exception.javaClass.simpleName}), deleted"
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.AUTH, null, message)
            }
            // Any read or decode failure deletes session.json, so later reads see no session
            // instead of failing again.
            sessionFile.delete()
            null
        }
    }
}
