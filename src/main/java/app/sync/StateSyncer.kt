/*
 * Writes key-value attributes for an account through the database helpers. Each map entry gets its
 * own transaction, a dirty mark tries an insert before falling back to an update, and scheduling
 * runs as a statement block.
 */
package app.sync

import app.account.AccountRepository
import app.db.entity.ContactAttributeEntity
import database.runInTransaction
import database.runOnConnection
import statements.InsertStatement

class StateSyncer(
    val scope: AccountRepository,
) {
    val cache = InsertAdapter(0)

    suspend fun syncEntries(entries: Map<String, String>) {
        for ((key, value) in entries) {
            // A separate transaction is opened for every entry rather than one for the whole map.
            runInTransaction(scope, EntryWriteBlock(this, key, value, null, 0))
        }
    }

    suspend fun markDirty(key: String, value: String) {
        val entity = ContactAttributeEntity(key, value, 1L, "DIRTY")
        // The insert's result is read as a row id, so it must be a Number or the cast throws.
        val id = runOnConnection(InsertStatement(this, 4, entity), scope, false, true)
        // -1 means no row was inserted, so the value is written through the second statement
        if ((id as Number).toLong() == -1L) {
            runOnConnection(ValueUpdateBlock(value, key, 0), scope, false, true)
        }
    }

    suspend fun scheduleAfter(delayMs: Long, type: String): Any? =
        runOnConnection(ScheduleBlock(type, delayMs, 1), scope, false, true)
}
