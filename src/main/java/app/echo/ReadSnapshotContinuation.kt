/*
 * Builds a suspend task that returns owner.readSnapshot called with the same arguments.
 */
package app.echo

internal fun readSnapshotTask(
    owner: SnapshotStore,
    path: String,
    checkOnly: Boolean,
    maxAge: Long,
    source: app.net.Snapshot,
): suspend zf.y_2.() -> Any? = {
    owner.readSnapshot(path, checkOnly, maxAge, source)
}
