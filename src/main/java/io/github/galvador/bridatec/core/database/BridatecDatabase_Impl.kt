package io.github.galvador.bridatec.core.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegateMarker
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
import kotlin.reflect.KClass

/**
 * The same nine tables are listed in clearAllTables and createInvalidationTracker. A table added
 * to only one of them is either never cleared or never reported to observers.
 */
class BridatecDatabase_Impl : BridatecDatabase() {
    // The index selects which DAO the factory creates.
    val stateSyncerLazy = lazy(DaoFactory(this, 0))

    val commandDataSourceLazy = lazy(DaoFactory(this, 1))

    val syncRunnerLazy = lazy(DaoFactory(this, 2))

    val messageCacheLazy = lazy(DaoFactory(this, 3))

    val messageStoreLazy = lazy(DaoFactory(this, 4))

    val pendingMessageDaoLazy = lazy(DaoFactory(this, 5))

    override fun clearAllTables() {
        // The false argument declares no foreign keys among these tables.
        super.performClear(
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

    /**
     * There are no auto-migrations, which matches the empty spec set below.
     */
    override fun createAutoMigrations(
        autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>,
    ): List<Migration> = mutableListOf()

    override fun createInvalidationTracker(): InvalidationTracker {
        // There are no shadow tables or views, so both maps stay empty.
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, Set<String>>()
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

    override fun createOpenDelegate(): RoomOpenDelegateMarker = OpenCallback(this)

    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val map = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Each DAO is registered with no type converters.
        map[StateSyncer::class] = emptyList()
        map[CommandDataSource::class] = emptyList()
        map[SyncRunner::class] = emptyList()
        map[MessageCache::class] = emptyList()
        map[MessageStore::class] = emptyList()
        map[PendingMessageDao::class] = emptyList()
        return map
    }

    /**
     * Each DAO is built on the first call and reused afterwards. The cast holds only while the
     * DaoFactory index matches the accessor.
     */
    override fun messageCache(): MessageCache = messageCacheLazy.value as MessageCache

    override fun messageStore(): MessageStore = messageStoreLazy.value as MessageStore

    override fun stateSyncer(): StateSyncer = stateSyncerLazy.value as StateSyncer

    override fun commandDataSource(): CommandDataSource = commandDataSourceLazy.value as CommandDataSource

    override fun syncRunner(): SyncRunner = syncRunnerLazy.value as SyncRunner

    override fun pendingMessageDao(): PendingMessageDao = pendingMessageDaoLazy.value as PendingMessageDao
}
