/*
 * Builds a suspend task that loads the record for cacheKey between the coordinator mutex's c() and
 * a(null), and only while the coordinator's generation still equals stamp. A record absent from
 * the store gives Missing, and a changed generation gives Outdated. Otherwise the record is
 * refreshed, and a Stale result is turned into a Failure.
 */
package app.echo

internal fun reidentifyTask(
    owner: SnapshotStore,
    stamp: Long,
    request: app.session2.Request,
    forceRefresh: Boolean,
    cacheKey: String,
): suspend zf.y_2.() -> Any = task@{
    val coordinator = owner.session.coordinator
    val mutex = coordinator.mutex
    mutex.c()
    val record = try {
        // Nothing is loaded when the coordinator moved on since the caller's stamp.
        if (coordinator.generation != stamp) {
            null
        } else {
            owner.records.load(cacheKey) as app.db.entity.Record? ?: return@task Missing
        }
    } finally {
        mutex.a(null)
    }
    if (record == null) return@task Outdated
    val outcome = owner.refresh(record, request, forceRefresh, stamp) as Outcome
    if (outcome is Stale) Failure("reason=stale_after_reidentify") else outcome
}
