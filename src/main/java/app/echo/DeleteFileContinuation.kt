package app.echo

import java.io.File

internal fun deleteEntryTask(
    path: String,
    owner: SnapshotStore,
): suspend zf.y_2.() -> Boolean = {
    val file = File(path)
    val parent = file.parentFile
    if (parent != null) {
        // An entry kept in its own folder directly under the store directory goes with that folder.
        if (parent.parentFile?.canonicalFile == owner.directory.canonicalFile) {
            parent.deleteRecursively()
        } else {
            file.delete()
        }
    } else {
        // A path without a parent directory is deleted as a single file.
        file.delete()
    }
}

/**
 * Deletes the named file or folder under the store directory with all its contents.
 */
internal fun deleteStoredTask(
    owner: SnapshotStore,
    name: String,
): suspend zf.y_2.() -> Boolean = {
    File(owner.directory, name).deleteRecursively()
}
