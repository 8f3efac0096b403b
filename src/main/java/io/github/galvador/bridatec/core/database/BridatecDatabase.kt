/*
 * Declares the chat store as a Room database with nine entity tables at schema version 3. Room
 * implements the six abstract accessors below, and callers reach every table through those
 * accessors.
 */
package io.github.galvador.bridatec.core.database

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.entity.AttachmentEntity
import app.db.entity.ContactAttributeEntity
import app.db.entity.ConversationEntity
import app.db.entity.HandledCommandEntity
import app.db.entity.MessageEchoEntity
import app.db.entity.MessageEntity
import app.db.entity.PendingMessageEntity
import app.db.entity.ShownPushMessageEntity
import app.db.entity.SyncWatermarkEntity
import app.sync.CommandDataSource
import app.sync.MessageCache
import app.sync.MessageStore
import app.sync.PendingMessageDao
import app.sync.StateSyncer
import app.sync.SyncRunner

/** The chat SDK's local store; [BridatecDatabase_Impl] is its Room implementation. */
@Database(
    entities = [
        ConversationEntity::class,
        MessageEntity::class,
        AttachmentEntity::class,
        PendingMessageEntity::class,
        ContactAttributeEntity::class,
        HandledCommandEntity::class,
        SyncWatermarkEntity::class,
        MessageEchoEntity::class,
        ShownPushMessageEntity::class,
    ],
    version = 3,
)
/**
 * The data-access objects are only ever obtained through these accessors, never built directly, so
 * they all share this database's connection and transactions.
 */
abstract class BridatecDatabase : RoomDatabase() {
    /**
     * The return type of each accessor must be a Room DAO type for the build to succeed.
     */
    abstract fun messageCache(): MessageCache

    abstract fun messageStore(): MessageStore

    abstract fun stateSyncer(): StateSyncer

    abstract fun commandDataSource(): CommandDataSource

    abstract fun syncRunner(): SyncRunner

    abstract fun pendingMessageDao(): PendingMessageDao
}
