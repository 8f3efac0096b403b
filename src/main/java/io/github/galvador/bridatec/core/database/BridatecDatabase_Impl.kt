/*
 * Room database implementation: it builds the SQLite open helper, whose callback hands the opened
 * connection back through onOpened, and it registers nine tables with the invalidation tracker. It
 * serves six DAOs, each built by a DaoFactory on first request and reused after that.
 * clearAllTables empties those same nine tables in one transaction and then compacts the file. It
 * declares no auto-migrations and no type converters.
 */
package io.github.galvador.bridatec.core.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.sync.CommandDataSource
import app.sync.MessageCache
import app.sync.MessageStore
import app.sync.PendingMessageDao
import app.sync.StateSyncer
import app.sync.SyncRunner
import database.DaoFactory
import database.OpenCallback
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class BridatecDatabase_Impl : BridatecDatabase() {
    // The index selects which DAO the factory creates.
    val stateSyncerLazy = lazy(DaoFactory(this, 3))

    val commandDataSourceLazy = lazy(DaoFactory(this, 4))

    val syncRunnerLazy = lazy(DaoFactory(this, 5))

    /**
     * Kotlin lazy runs the factory once, on the first read of value, so a DAO is not built until
     * its accessor is first called.
     */
    val messageCacheLazy = lazy(DaoFactory(this, 1))

    val messageStoreLazy = lazy(DaoFactory(this, 0))

    val pendingMessageDaoLazy = lazy(DaoFactory(this, 2))

    override fun clearAllTables() {
        clearTables(
            false,
            "conversations",
            "messages",
            "attachments",
            "pending_messages",
            "contact_attributes",
            "handled_commands",
            "sync_watermarks",
            "message_echoes",
            "shown_push_messages",
        )
    }

    override fun getAutoMigrations(
        autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
        // The shadow-table and view maps are empty, so only these nine base tables are watched,
        // and they match the list cleared above.
        return InvalidationTracker(
            this,
            shadowTablesMap,
            viewTables,
            "conversations",
            "messages",
            "attachments",
            "pending_messages",
            "contact_attributes",
            "handled_commands",
            "sync_watermarks",
            "message_echoes",
            "shown_push_messages",
        )
    }

    override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // RoomOpenHelper uses OpenCallback for the schema work and checks the stored identity hash
        // against these two values when the file is opened.
        val callback = RoomOpenHelper(config, OpenCallback(this), OpenCallback.IDENTITY_HASH, OpenCallback.LEGACY_HASH)
        val sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(callback)
            .build()
        return config.sqliteOpenHelperFactory.create(sqliteConfig)
    }

    /** Called by [OpenCallback] when the database is opened: the tracker watches this connection. */
    fun onOpened(db: SupportSQLiteDatabase) {
        // mDatabase must be set before the tracker starts, because the tracker is started on this
        // same connection.
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    /** Deletes every row of [tableNames] in one transaction, then checkpoints and compacts the file. */
    private fun clearTables(hasForeignKeys: Boolean, vararg tableNames: String) {
        // It may not run on the main thread, because it deletes rows and rewrites the whole file.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            if (hasForeignKeys) db.execSQL("PRAGMA defer_foreign_keys = TRUE")
            beginTransaction()
            for (table in tableNames) db.execSQL("DELETE FROM `$table`")
            setTransactionSuccessful()
        } finally {
            // endTransaction runs even after a failed DELETE. Since setTransactionSuccessful was
            // skipped in that case, the deletes are rolled back.
            endTransaction()
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite rejects VACUUM inside a transaction, so it runs only once no outer
            // transaction is still open. The checkpoint before it first moves the WAL contents
            // into the main file.
            if (!db.inTransaction()) db.execSQL("VACUUM")
        }
    }

    override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> = mutableSetOf()

    /**
     * Each of the six DAOs maps to an empty list, so none of them needs a type converter at build
     * time.
     */
    override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val map = mutableMapOf<Class<*>, List<Class<*>>>()
        map[StateSyncer::class.java] = emptyList()
        map[CommandDataSource::class.java] = emptyList()
        map[SyncRunner::class.java] = emptyList()
        map[MessageCache::class.java] = emptyList()
        map[MessageStore::class.java] = emptyList()
        map[PendingMessageDao::class.java] = emptyList()
        return map
    }

    /**
     * Each accessor casts the shared lazy value to the DAO type that its factory index is expected
     * to produce.
     */
    override fun messageCache(): MessageCache = messageCacheLazy.value as MessageCache

    override fun messageStore(): MessageStore = messageStoreLazy.value as MessageStore

    override fun stateSyncer(): StateSyncer = stateSyncerLazy.value as StateSyncer

    override fun commandDataSource(): CommandDataSource = commandDataSourceLazy.value as CommandDataSource

    override fun syncRunner(): SyncRunner = syncRunnerLazy.value as SyncRunner

    override fun pendingMessageDao(): PendingMessageDao = pendingMessageDaoLazy.value as PendingMessageDao
}
