/*
 * Defines the Room schema at version 3 through the open-helper delegate. createAllTables builds
 * nine app tables plus room_master_table and stamps the identity hash, and dropAllTables removes
 * the app tables. onValidateSchema compares each live table against a hand-built TableInfo, and
 * onOpen hands the ready connection to the shared database object. The DDL strings and the
 * expected TableInfo descriptions must describe the same columns, nullability, defaults and
 * indices, or validation fails.
 */
package database;

import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import io.github.galvador.bridatec.core.database.BridatecDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.collections.CollectionsKt;

/**
 * Extends Room's open-helper delegate; one instance is tied to one database object.
 */
public final class OpenCallback extends RoomOpenHelper.Delegate {

	// The first hash must equal the identity_hash that the create step writes into
	// room_master_table.
	public static final String IDENTITY_HASH = "916ae0128db6d37560890fd0ca1b9951";
	public static final String LEGACY_HASH = "e42ad8a46744a1c1a2a11d3f7a64c487";

	/**
	 * onOpen is the only callback here that uses it.
	 */
	public final BridatecDatabase_Impl database;

	public OpenCallback(BridatecDatabase_Impl bridatecDatabase_Impl) {
		// Declares schema version 3. The version, the DDL below and the identity hash describe one
		// schema and are changed together.
		super(3);
		this.database = bridatecDatabase_Impl;
	}

	/**
	 * Runs on a new database. Every statement uses IF NOT EXISTS, so a table that already exists
	 * is left as it is and is not altered to match.
	 */
	@Override
	public final void createAllTables(SupportSQLiteDatabase e) {
		e.execSQL("CREATE TABLE IF NOT EXISTS `conversations` (`id` INTEGER NOT NULL, `inboxId` INTEGER NOT NULL, `status` TEXT NOT NULL, `contactLastSeenAt` INTEGER NOT NULL, `agentLastSeenAt` INTEGER NOT NULL, `lastActivityAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		e.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isMine` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `senderName` TEXT, `senderType` TEXT, `surveyDisplay` TEXT, `surveyRating` INTEGER, PRIMARY KEY(`id`))");
		// This non-unique index must keep the same name and column as the index expected in
		// onValidateSchema, or validation of messages fails.
		e.execSQL("CREATE INDEX IF NOT EXISTS `index_messages_conversationId` ON `messages` (`conversationId`)");
		e.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `fileType` TEXT, `dataUrl` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`id`))");
		// The same rule applies here: the name and column must match the attachments index
		// expected during validation.
		e.execSQL("CREATE INDEX IF NOT EXISTS `index_attachments_messageId` ON `attachments` (`messageId`)");
		// posted is the only column with a DEFAULT, and validation expects the default text "0",
		// so neither may change without the other. echoId, like key in contact_attributes, is a
		// TEXT primary key.
		e.execSQL("CREATE TABLE IF NOT EXISTS `pending_messages` (`echoId` TEXT NOT NULL, `conversationId` INTEGER, `content` TEXT, `attachmentPath` TEXT, `attachmentMime` TEXT, `kind` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `conversationAttributes` TEXT, `posted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`echoId`))");
		e.execSQL("CREATE TABLE IF NOT EXISTS `contact_attributes` (`key` TEXT NOT NULL, `valueJson` TEXT NOT NULL, `version` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`key`))");
		e.execSQL("CREATE TABLE IF NOT EXISTS `handled_commands` (`messageId` INTEGER NOT NULL, `decision` TEXT NOT NULL, `at` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
		e.execSQL("CREATE TABLE IF NOT EXISTS `sync_watermarks` (`conversationId` INTEGER NOT NULL, `syncedThroughId` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
		e.execSQL("CREATE TABLE IF NOT EXISTS `message_echoes` (`messageId` INTEGER NOT NULL, `echoId` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
		e.execSQL("CREATE TABLE IF NOT EXISTS `shown_push_messages` (`messageId` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
		// Room keeps its stored identity hash in this bookkeeping table; dropAllTables does not
		// remove it.
		e.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE with the fixed id 42 keeps a single row, so running this again
		// overwrites the stored hash instead of adding a second row.
		e.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '916ae0128db6d37560890fd0ca1b9951')");
	}

	/**
	 * Drops the nine app tables with IF EXISTS, so a partly built schema is cleared without
	 * errors, and room_master_table stays. No foreign keys are declared, so the drop order does
	 * not matter.
	 */
	@Override
	public final void dropAllTables(SupportSQLiteDatabase e) {
		e.execSQL("DROP TABLE IF EXISTS `conversations`");
		e.execSQL("DROP TABLE IF EXISTS `messages`");
		e.execSQL("DROP TABLE IF EXISTS `attachments`");
		e.execSQL("DROP TABLE IF EXISTS `pending_messages`");
		e.execSQL("DROP TABLE IF EXISTS `contact_attributes`");
		e.execSQL("DROP TABLE IF EXISTS `handled_commands`");
		e.execSQL("DROP TABLE IF EXISTS `sync_watermarks`");
		e.execSQL("DROP TABLE IF EXISTS `message_echoes`");
		e.execSQL("DROP TABLE IF EXISTS `shown_push_messages`");
	}


	/**
	 * Nothing is seeded after the tables are created.
	 */
	@Override
	public final void onCreate(SupportSQLiteDatabase e) {
	}

	@Override
	public final void onOpen(SupportSQLiteDatabase e) {
		// The invalidation tracker is set up on the opened connection.
		this.database.onOpened(e);
	}


	/**
	 * No fix-up runs after a migration.
	 */
	@Override
	public final void onPostMigrate(SupportSQLiteDatabase e) {
	}

	// Drops the FTS content sync triggers left in the schema.
	@Override
	public final void onPreMigrate(SupportSQLiteDatabase e) {
		// Only triggers named with the room_fts_content_sync_ prefix are dropped; other triggers
		// stay.
		DBUtil.dropFtsSyncTriggers(e);
	}

	// Compares each expected table with the one found in the database.
	@Override
	public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase e) {
		// Column arguments are name, SQL type, not-null flag, primary-key position and default
		// value. The position is 1 for the single key column and 0 otherwise. Each entry must
		// mirror the DDL in createAllTables; for example, NOT NULL becomes true.
		Map linkedHashMap = new LinkedHashMap();
		linkedHashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		linkedHashMap.put("inboxId", new TableInfo.Column("inboxId", "INTEGER", true, 0, null, 1));
		linkedHashMap.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, 1));
		linkedHashMap.put("contactLastSeenAt", new TableInfo.Column("contactLastSeenAt", "INTEGER", true, 0, null, 1));
		linkedHashMap.put("agentLastSeenAt", new TableInfo.Column("agentLastSeenAt", "INTEGER", true, 0, null, 1));
		linkedHashMap.put("lastActivityAt", new TableInfo.Column("lastActivityAt", "INTEGER", true, 0, null, 1));
		// The first set holds the expected foreign keys and the second the expected indices; both
		// are empty, so conversations must have neither.
		LinkedHashSet linkedHashSet = new LinkedHashSet();
		LinkedHashSet linkedHashSet2 = new LinkedHashSet();
		TableInfo conversationsExpected = new TableInfo("conversations", linkedHashMap, linkedHashSet, linkedHashSet2);
		// read inspects the table as it exists on disk, not as this class declares it.
		TableInfo conversationsFound = TableInfo.read(e, "conversations");
		// Checks stop at the first mismatch. If messages lacked surveyRating, found would list 11
		// columns against 12 expected, a failure naming messages would be returned, and
		// attachments through shown_push_messages would not be read.
		if (!conversationsExpected.equals(conversationsFound)) {
			// The message names the table and entity class and prints both descriptions, so the
			// differing column can be found by comparing them.
			return new RoomOpenHelper.ValidationResult(false, "conversations(io.github.galvador.bridatec.core.database.entity.ConversationEntity).\n Expected:\n" + conversationsExpected + "\n Found:\n" + conversationsFound);
		}
		Map linkedHashMap3 = new LinkedHashMap();
		linkedHashMap3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		linkedHashMap3.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, 1));
		// false mirrors the missing NOT NULL on content in the DDL, so the column is nullable.
		linkedHashMap3.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("contentType", new TableInfo.Column("contentType", "TEXT", true, 0, null, 1));
		linkedHashMap3.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("isMine", new TableInfo.Column("isMine", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("senderName", new TableInfo.Column("senderName", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("senderType", new TableInfo.Column("senderType", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("surveyDisplay", new TableInfo.Column("surveyDisplay", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("surveyRating", new TableInfo.Column("surveyRating", "INTEGER", false, 0, null, 1));
		// messages declares no foreign keys; its index set below holds one entry.
		LinkedHashSet linkedHashSet3 = new LinkedHashSet();
		LinkedHashSet linkedHashSet4 = new LinkedHashSet();
		// Expects a non-unique, single-column, ascending index whose name matches the one created
		// in createAllTables.
		linkedHashSet4.add(new TableInfo.Index("index_messages_conversationId", false, CollectionsKt.listOf("conversationId"), CollectionsKt.listOf("ASC")));
		TableInfo messagesExpected = new TableInfo("messages", linkedHashMap3, linkedHashSet3, linkedHashSet4);
		TableInfo messagesFound = TableInfo.read(e, "messages");
		if (!messagesExpected.equals(messagesFound)) {
			return new RoomOpenHelper.ValidationResult(false, "messages(io.github.galvador.bridatec.core.database.entity.MessageEntity).\n Expected:\n" + messagesExpected + "\n Found:\n" + messagesFound);
		}
		Map linkedHashMap5 = new LinkedHashMap();
		linkedHashMap5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
		linkedHashMap5.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 0, null, 1));
		linkedHashMap5.put("fileType", new TableInfo.Column("fileType", "TEXT", false, 0, null, 1));
		linkedHashMap5.put("dataUrl", new TableInfo.Column("dataUrl", "TEXT", false, 0, null, 1));
		linkedHashMap5.put("thumbUrl", new TableInfo.Column("thumbUrl", "TEXT", false, 0, null, 1));
		linkedHashMap5.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", false, 0, null, 1));
		linkedHashMap5.put("width", new TableInfo.Column("width", "INTEGER", false, 0, null, 1));
		linkedHashMap5.put("height", new TableInfo.Column("height", "INTEGER", false, 0, null, 1));
		LinkedHashSet linkedHashSet5 = new LinkedHashSet();
		LinkedHashSet linkedHashSet6 = new LinkedHashSet();
		// As with messages, the name, the column and the ASC order must all match the index that
		// was created.
		linkedHashSet6.add(new TableInfo.Index("index_attachments_messageId", false, CollectionsKt.listOf("messageId"), CollectionsKt.listOf("ASC")));
		TableInfo attachmentsExpected = new TableInfo("attachments", linkedHashMap5, linkedHashSet5, linkedHashSet6);
		TableInfo attachmentsFound = TableInfo.read(e, "attachments");
		if (!attachmentsExpected.equals(attachmentsFound)) {
			return new RoomOpenHelper.ValidationResult(false, "attachments(io.github.galvador.bridatec.core.database.entity.AttachmentEntity).\n Expected:\n" + attachmentsExpected + "\n Found:\n" + attachmentsFound);
		}
		Map linkedHashMap7 = new LinkedHashMap();
		linkedHashMap7.put("echoId", new TableInfo.Column("echoId", "TEXT", true, 1, null, 1));
		// conversationId is nullable here, although it is NOT NULL in messages.
		linkedHashMap7.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", false, 0, null, 1));
		linkedHashMap7.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
		linkedHashMap7.put("attachmentPath", new TableInfo.Column("attachmentPath", "TEXT", false, 0, null, 1));
		linkedHashMap7.put("attachmentMime", new TableInfo.Column("attachmentMime", "TEXT", false, 0, null, 1));
		linkedHashMap7.put("kind", new TableInfo.Column("kind", "TEXT", true, 0, null, 1));
		linkedHashMap7.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
		linkedHashMap7.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, 1));
		linkedHashMap7.put("conversationAttributes", new TableInfo.Column("conversationAttributes", "TEXT", false, 0, null, 1));
		// The expected default is the text "0", which matches DEFAULT 0 in the DDL; null here
		// would not match the live table's default.
		linkedHashMap7.put("posted", new TableInfo.Column("posted", "INTEGER", true, 0, "0", 1));
		LinkedHashSet linkedHashSet7 = new LinkedHashSet();
		LinkedHashSet linkedHashSet8 = new LinkedHashSet();
		TableInfo pendingExpected = new TableInfo("pending_messages", linkedHashMap7, linkedHashSet7, linkedHashSet8);
		TableInfo pendingFound = TableInfo.read(e, "pending_messages");
		if (!pendingExpected.equals(pendingFound)) {
			return new RoomOpenHelper.ValidationResult(false, "pending_messages(io.github.galvador.bridatec.core.database.entity.PendingMessageEntity).\n Expected:\n" + pendingExpected + "\n Found:\n" + pendingFound);
		}
		Map linkedHashMap9 = new LinkedHashMap();
		// key is a TEXT primary key, so primary-key position 1 applies to a string column here.
		linkedHashMap9.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
		linkedHashMap9.put("valueJson", new TableInfo.Column("valueJson", "TEXT", true, 0, null, 1));
		linkedHashMap9.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
		linkedHashMap9.put("state", new TableInfo.Column("state", "TEXT", true, 0, null, 1));
		LinkedHashSet linkedHashSet9 = new LinkedHashSet();
		LinkedHashSet linkedHashSet10 = new LinkedHashSet();
		TableInfo attributesExpected = new TableInfo("contact_attributes", linkedHashMap9, linkedHashSet9, linkedHashSet10);
		TableInfo attributesFound = TableInfo.read(e, "contact_attributes");
		if (!attributesExpected.equals(attributesFound)) {
			return new RoomOpenHelper.ValidationResult(false, "contact_attributes(io.github.galvador.bridatec.core.database.entity.ContactAttributeEntity).\n Expected:\n" + attributesExpected + "\n Found:\n" + attributesFound);
		}
		Map linkedHashMap11 = new LinkedHashMap();
		// messageId is the key, so each message appears at most once in handled_commands.
		linkedHashMap11.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, 1));
		linkedHashMap11.put("decision", new TableInfo.Column("decision", "TEXT", true, 0, null, 1));
		linkedHashMap11.put("at", new TableInfo.Column("at", "INTEGER", true, 0, null, 1));
		LinkedHashSet linkedHashSet11 = new LinkedHashSet();
		LinkedHashSet linkedHashSet12 = new LinkedHashSet();
		TableInfo commandsExpected = new TableInfo("handled_commands", linkedHashMap11, linkedHashSet11, linkedHashSet12);
		TableInfo commandsFound = TableInfo.read(e, "handled_commands");
		if (!commandsExpected.equals(commandsFound)) {
			return new RoomOpenHelper.ValidationResult(false, "handled_commands(io.github.galvador.bridatec.core.database.entity.HandledCommandEntity).\n Expected:\n" + commandsExpected + "\n Found:\n" + commandsFound);
		}
		Map linkedHashMap13 = new LinkedHashMap();
		// conversationId is the key, so there is at most one watermark row per conversation.
		linkedHashMap13.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 1, null, 1));
		linkedHashMap13.put("syncedThroughId", new TableInfo.Column("syncedThroughId", "INTEGER", true, 0, null, 1));
		LinkedHashSet linkedHashSet13 = new LinkedHashSet();
		LinkedHashSet linkedHashSet14 = new LinkedHashSet();
		TableInfo watermarksExpected = new TableInfo("sync_watermarks", linkedHashMap13, linkedHashSet13, linkedHashSet14);
		TableInfo watermarksFound = TableInfo.read(e, "sync_watermarks");
		if (!watermarksExpected.equals(watermarksFound)) {
			return new RoomOpenHelper.ValidationResult(false, "sync_watermarks(io.github.galvador.bridatec.core.database.entity.SyncWatermarkEntity).\n Expected:\n" + watermarksExpected + "\n Found:\n" + watermarksFound);
		}
		Map linkedHashMap15 = new LinkedHashMap();
		// The key is messageId, not echoId, so one echoId could be stored against several
		// messages.
		linkedHashMap15.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, 1));
		linkedHashMap15.put("echoId", new TableInfo.Column("echoId", "TEXT", true, 0, null, 1));
		LinkedHashSet linkedHashSet15 = new LinkedHashSet();
		LinkedHashSet linkedHashSet16 = new LinkedHashSet();
		TableInfo echoesExpected = new TableInfo("message_echoes", linkedHashMap15, linkedHashSet15, linkedHashSet16);
		TableInfo echoesFound = TableInfo.read(e, "message_echoes");
		if (!echoesExpected.equals(echoesFound)) {
			return new RoomOpenHelper.ValidationResult(false, "message_echoes(io.github.galvador.bridatec.core.database.entity.MessageEchoEntity).\n Expected:\n" + echoesExpected + "\n Found:\n" + echoesFound);
		}
		Map linkedHashMap17 = new LinkedHashMap();
		// shown_push_messages is the last table checked; it has no indices or foreign keys.
		linkedHashMap17.put("messageId", new TableInfo.Column("messageId", "INTEGER", true, 1, null, 1));
		linkedHashMap17.put("conversationId", new TableInfo.Column("conversationId", "INTEGER", true, 0, null, 1));
		linkedHashMap17.put("shownAt", new TableInfo.Column("shownAt", "INTEGER", true, 0, null, 1));
		LinkedHashSet linkedHashSet17 = new LinkedHashSet();
		LinkedHashSet linkedHashSet18 = new LinkedHashSet();
		TableInfo shownPushExpected = new TableInfo("shown_push_messages", linkedHashMap17, linkedHashSet17, linkedHashSet18);
		TableInfo shownPushFound = TableInfo.read(e, "shown_push_messages");
		if (!shownPushExpected.equals(shownPushFound)) {
			return new RoomOpenHelper.ValidationResult(false, "shown_push_messages(io.github.galvador.bridatec.core.database.entity.ShownPushEntity).\n Expected:\n" + shownPushExpected + "\n Found:\n" + shownPushFound);
		}
		// Reached only when all nine tables matched; the null message marks success.
		return new RoomOpenHelper.ValidationResult(true, null);
	}
}
