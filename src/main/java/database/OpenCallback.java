package database;

import androidx.datastore.preferences.protobuf.m1_2;

import io.github.galvador.bridatec.core.database.BridatecDatabase_Impl;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import jc.m_2;

import l5.w_2;

import m5.f0_2;
import m5.f_2;

import qf.t_2;

import s5.g_2;
import s5.i;
import s5.j_2;

public final class OpenCallback extends w_2 {

	public final BridatecDatabase_Impl database;

	public OpenCallback(BridatecDatabase_Impl bridatecDatabase_Impl) {
		// The first string must equal the identity_hash that the create step writes into
		// room_master_table.
		super(3, "916ae0128db6d37560890fd0ca1b9951", "e42ad8a46744a1c1a2a11d3f7a64c487");
		this.database = bridatecDatabase_Impl;
	}

	@Override
	public final void a(v5.a_2 e) {
		// Nullability, types, defaults and index names here must match the expectations built in
		// the validation step, or an opened database fails that check.
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `conversations` (`id` INTEGER NOT NULL, `inboxId` INTEGER NOT NULL, `status` TEXT NOT NULL, `contactLastSeenAt` INTEGER NOT NULL, `agentLastSeenAt` INTEGER NOT NULL, `lastActivityAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `messages` (`id` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `content` TEXT, `type` INTEGER NOT NULL, `contentType` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `isMine` INTEGER NOT NULL, `isDeleted` INTEGER NOT NULL, `senderName` TEXT, `senderType` TEXT, `surveyDisplay` TEXT, `surveyRating` INTEGER, PRIMARY KEY(`id`))");
		// Each index follows the table it covers, since an index cannot be created on a table that
		// does not exist yet.
		z9.c_2.D(e, "CREATE INDEX IF NOT EXISTS `index_messages_conversationId` ON `messages` (`conversationId`)");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `fileType` TEXT, `dataUrl` TEXT, `thumbUrl` TEXT, `fileSize` INTEGER, `width` INTEGER, `height` INTEGER, PRIMARY KEY(`id`))");
		z9.c_2.D(e, "CREATE INDEX IF NOT EXISTS `index_attachments_messageId` ON `attachments` (`messageId`)");
		// The DEFAULT 0 on posted is matched by the "0" default expected during validation.
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `pending_messages` (`echoId` TEXT NOT NULL, `conversationId` INTEGER, `content` TEXT, `attachmentPath` TEXT, `attachmentMime` TEXT, `kind` TEXT NOT NULL, `state` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `conversationAttributes` TEXT, `posted` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`echoId`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `contact_attributes` (`key` TEXT NOT NULL, `valueJson` TEXT NOT NULL, `version` INTEGER NOT NULL, `state` TEXT NOT NULL, PRIMARY KEY(`key`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `handled_commands` (`messageId` INTEGER NOT NULL, `decision` TEXT NOT NULL, `at` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `sync_watermarks` (`conversationId` INTEGER NOT NULL, `syncedThroughId` INTEGER NOT NULL, PRIMARY KEY(`conversationId`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `message_echoes` (`messageId` INTEGER NOT NULL, `echoId` TEXT NOT NULL, PRIMARY KEY(`messageId`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS `shown_push_messages` (`messageId` INTEGER NOT NULL, `conversationId` INTEGER NOT NULL, `shownAt` INTEGER NOT NULL, PRIMARY KEY(`messageId`))");
		z9.c_2.D(e, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE keeps a single identity row for that id, even if this step runs more
		// than once.
		z9.c_2.D(e, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '916ae0128db6d37560890fd0ca1b9951')");
	}

	@Override
	public final void c(v5.a_2 e) {
		// Every table created in the create step must be listed here. room_master_table is left in
		// place.
		z9.c_2.D(e, "DROP TABLE IF EXISTS `conversations`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `messages`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `attachments`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `pending_messages`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `contact_attributes`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `handled_commands`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `sync_watermarks`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `message_echoes`");
		z9.c_2.D(e, "DROP TABLE IF EXISTS `shown_push_messages`");
	}


	@Override
	public final void r(v5.a_2 e) {
	}

	@Override
	public final void s(v5.a_2 e) {
		f_2 tracker = this.database.e();
		f0_2 trackerState = tracker.b;
		// query_only is read before anything else, because the setup below needs a writable
		// connection.
		v5.c_2 statement = app.random.U("PRAGMA query_only");
		boolean queryOnly;
		try {
			statement.N();
			queryOnly = statement.H();
		} catch (Throwable th) {
			// The statement goes to the same cleanup call with the throwable on failure and with
			// null on success, so that call runs once on either path and the original error still
			// propagates.
			try {
				throw th;
			} finally {
				x1.c_2.h(statement, th);
			}
		}
		x1.c_2.h(statement, null);

		// Set up the modification log only on writable connections.
		if (!queryOnly) {
			z9.c_2.D(e, "PRAGMA temp_store = MEMORY");
			z9.c_2.D(e, "PRAGMA recursive_triggers = 1");
			// Dropping first means every open starts with an empty modification log rather than
			// one left by an earlier connection.
			z9.c_2.D(e, "DROP TABLE IF EXISTS room_table_modification_log");
			// When trackerState.d is unset, the statement is rewritten with "TEMP" and "" before
			// it runs, so the log table is not declared TEMP.
			if (trackerState.d) {
				z9.c_2.D(e, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
			} else {
				z9.c_2.D(e, t_2.k0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
			}
			m_2 lockState = trackerState.h;
			ReentrantLock reentrantLock = (ReentrantLock) lockState.b;
			// The flag is set only while holding the lock that guards lockState.
			reentrantLock.lock();
			try {
				lockState.a = true;
			} finally {
				reentrantLock.unlock();
			}
		}
		synchronized (tracker.g) {
		}

	}


	@Override
	public final void t(v5.a_2 e) {
	}

	// Drops the FTS content sync triggers left in the schema.
	@Override
	public final void u(v5.a_2 e) {
		ue.b_2 arrayList = b8.a_2.n();
		// All trigger names are read and the statement closed before any DROP runs, so the schema
		// is not changed while it is still being read.
		v5.c_2 statement = app.random.U("SELECT name FROM sqlite_master WHERE type = 'trigger'");
		try {
			while (statement.N()) {
				arrayList.add(statement.l(0));
			}
		} catch (Throwable th) {
			try {
				throw th;
			} finally {
				x1.c_2.h(statement, th);
			}
		}
		x1.c_2.h(statement, null);
		ListIterator iterator = b8.a_2.g(arrayList).listIterator(0);
		while (true) {
			if (!iterator.hasNext()) {
				return;
			}
			String str = (String) iterator.next();
			// Only names that pass the room_fts_content_sync_ prefix check are dropped; other
			// triggers stay.
			if (t_2.m0(str, "room_fts_content_sync_", false)) {
				z9.c_2.D(e, "DROP TRIGGER IF EXISTS ".concat(str));
			}
		}
	}

	// Compares each expected table with the one found in the database.
	@Override
	public final m5.t_2 v(v5.a_2 e) {
		// Checks run table by table in this order and return on the first mismatch, so the report
		// names only one table even when several differ.
		Map linkedHashMap = new LinkedHashMap();
		// The fourth argument is 1 only for the column declared PRIMARY KEY in the create step,
		// and 0 otherwise.
		linkedHashMap.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
		linkedHashMap.put("inboxId", new g_2("inboxId", "INTEGER", true, 0, null, 1));
		linkedHashMap.put("status", new g_2("status", "TEXT", true, 0, null, 1));
		linkedHashMap.put("contactLastSeenAt", new g_2("contactLastSeenAt", "INTEGER", true, 0, null, 1));
		linkedHashMap.put("agentLastSeenAt", new g_2("agentLastSeenAt", "INTEGER", true, 0, null, 1));
		linkedHashMap.put("lastActivityAt", new g_2("lastActivityAt", "INTEGER", true, 0, null, 1));
		// The first set stays empty for every table. The second holds the expected indices and is
		// filled only for messages and attachments.
		LinkedHashSet linkedHashSet = new LinkedHashSet();
		LinkedHashSet linkedHashSet2 = new LinkedHashSet();
		j_2 conversationsExpected = new j_2("conversations", linkedHashMap, linkedHashSet, linkedHashSet2);
		j_2 conversationsFound = m1_2.w(e, "conversations");
		if (!conversationsExpected.equals(conversationsFound)) {
			// A failed result carries the table, its entity class and both descriptions, so a
			// mismatch can be diagnosed from the message alone.
			return new m5.t_2("conversations(io.github.galvador.bridatec.core.database.entity.ConversationEntity).\n Expected:\n" + conversationsExpected + "\n Found:\n" + conversationsFound, false);
		}
		Map linkedHashMap3 = new LinkedHashMap();
		linkedHashMap3.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
		linkedHashMap3.put("conversationId", new g_2("conversationId", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("content", new g_2("content", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("type", new g_2("type", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("contentType", new g_2("contentType", "TEXT", true, 0, null, 1));
		linkedHashMap3.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("isMine", new g_2("isMine", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("isDeleted", new g_2("isDeleted", "INTEGER", true, 0, null, 1));
		linkedHashMap3.put("senderName", new g_2("senderName", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("senderType", new g_2("senderType", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("surveyDisplay", new g_2("surveyDisplay", "TEXT", false, 0, null, 1));
		linkedHashMap3.put("surveyRating", new g_2("surveyRating", "INTEGER", false, 0, null, 1));
		LinkedHashSet linkedHashSet3 = new LinkedHashSet();
		LinkedHashSet linkedHashSet4 = new LinkedHashSet();
		// The index name, its column and its ASC order must match the CREATE INDEX statement for
		// messages.
		linkedHashSet4.add(new i("index_messages_conversationId", false, b8.a_2.G("conversationId"), b8.a_2.G("ASC")));
		j_2 messagesExpected = new j_2("messages", linkedHashMap3, linkedHashSet3, linkedHashSet4);
		j_2 messagesFound = m1_2.w(e, "messages");
		if (!messagesExpected.equals(messagesFound)) {
			return new m5.t_2("messages(io.github.galvador.bridatec.core.database.entity.MessageEntity).\n Expected:\n" + messagesExpected + "\n Found:\n" + messagesFound, false);
		}
		Map linkedHashMap5 = new LinkedHashMap();
		linkedHashMap5.put("id", new g_2("id", "INTEGER", true, 1, null, 1));
		linkedHashMap5.put("messageId", new g_2("messageId", "INTEGER", true, 0, null, 1));
		linkedHashMap5.put("fileType", new g_2("fileType", "TEXT", false, 0, null, 1));
		linkedHashMap5.put("dataUrl", new g_2("dataUrl", "TEXT", false, 0, null, 1));
		linkedHashMap5.put("thumbUrl", new g_2("thumbUrl", "TEXT", false, 0, null, 1));
		linkedHashMap5.put("fileSize", new g_2("fileSize", "INTEGER", false, 0, null, 1));
		linkedHashMap5.put("width", new g_2("width", "INTEGER", false, 0, null, 1));
		linkedHashMap5.put("height", new g_2("height", "INTEGER", false, 0, null, 1));
		LinkedHashSet linkedHashSet5 = new LinkedHashSet();
		LinkedHashSet linkedHashSet6 = new LinkedHashSet();
		// The index name, its column and its ASC order must match the CREATE INDEX statement for
		// attachments.
		linkedHashSet6.add(new i("index_attachments_messageId", false, b8.a_2.G("messageId"), b8.a_2.G("ASC")));
		j_2 attachmentsExpected = new j_2("attachments", linkedHashMap5, linkedHashSet5, linkedHashSet6);
		j_2 attachmentsFound = m1_2.w(e, "attachments");
		if (!attachmentsExpected.equals(attachmentsFound)) {
			return new m5.t_2("attachments(io.github.galvador.bridatec.core.database.entity.AttachmentEntity).\n Expected:\n" + attachmentsExpected + "\n Found:\n" + attachmentsFound, false);
		}
		Map linkedHashMap7 = new LinkedHashMap();
		// The primary key here is a TEXT column, unlike the INTEGER keys of the other tables.
		linkedHashMap7.put("echoId", new g_2("echoId", "TEXT", true, 1, null, 1));
		linkedHashMap7.put("conversationId", new g_2("conversationId", "INTEGER", false, 0, null, 1));
		linkedHashMap7.put("content", new g_2("content", "TEXT", false, 0, null, 1));
		linkedHashMap7.put("attachmentPath", new g_2("attachmentPath", "TEXT", false, 0, null, 1));
		linkedHashMap7.put("attachmentMime", new g_2("attachmentMime", "TEXT", false, 0, null, 1));
		linkedHashMap7.put("kind", new g_2("kind", "TEXT", true, 0, null, 1));
		linkedHashMap7.put("state", new g_2("state", "TEXT", true, 0, null, 1));
		linkedHashMap7.put("createdAt", new g_2("createdAt", "INTEGER", true, 0, null, 1));
		linkedHashMap7.put("conversationAttributes", new g_2("conversationAttributes", "TEXT", false, 0, null, 1));
		// This is the only column with an expected default. It must stay "0" to match DEFAULT 0 in
		// the create step.
		linkedHashMap7.put("posted", new g_2("posted", "INTEGER", true, 0, "0", 1));
		LinkedHashSet linkedHashSet7 = new LinkedHashSet();
		LinkedHashSet linkedHashSet8 = new LinkedHashSet();
		j_2 pendingExpected = new j_2("pending_messages", linkedHashMap7, linkedHashSet7, linkedHashSet8);
		j_2 pendingFound = m1_2.w(e, "pending_messages");
		if (!pendingExpected.equals(pendingFound)) {
			return new m5.t_2("pending_messages(io.github.galvador.bridatec.core.database.entity.PendingMessageEntity).\n Expected:\n" + pendingExpected + "\n Found:\n" + pendingFound, false);
		}
		Map linkedHashMap9 = new LinkedHashMap();
		linkedHashMap9.put("key", new g_2("key", "TEXT", true, 1, null, 1));
		linkedHashMap9.put("valueJson", new g_2("valueJson", "TEXT", true, 0, null, 1));
		linkedHashMap9.put("version", new g_2("version", "INTEGER", true, 0, null, 1));
		linkedHashMap9.put("state", new g_2("state", "TEXT", true, 0, null, 1));
		LinkedHashSet linkedHashSet9 = new LinkedHashSet();
		LinkedHashSet linkedHashSet10 = new LinkedHashSet();
		j_2 attributesExpected = new j_2("contact_attributes", linkedHashMap9, linkedHashSet9, linkedHashSet10);
		j_2 attributesFound = m1_2.w(e, "contact_attributes");
		if (!attributesExpected.equals(attributesFound)) {
			return new m5.t_2("contact_attributes(io.github.galvador.bridatec.core.database.entity.ContactAttributeEntity).\n Expected:\n" + attributesExpected + "\n Found:\n" + attributesFound, false);
		}
		Map linkedHashMap11 = new LinkedHashMap();
		linkedHashMap11.put("messageId", new g_2("messageId", "INTEGER", true, 1, null, 1));
		linkedHashMap11.put("decision", new g_2("decision", "TEXT", true, 0, null, 1));
		linkedHashMap11.put("at", new g_2("at", "INTEGER", true, 0, null, 1));
		LinkedHashSet linkedHashSet11 = new LinkedHashSet();
		LinkedHashSet linkedHashSet12 = new LinkedHashSet();
		j_2 commandsExpected = new j_2("handled_commands", linkedHashMap11, linkedHashSet11, linkedHashSet12);
		j_2 commandsFound = m1_2.w(e, "handled_commands");
		if (!commandsExpected.equals(commandsFound)) {
			return new m5.t_2("handled_commands(io.github.galvador.bridatec.core.database.entity.HandledCommandEntity).\n Expected:\n" + commandsExpected + "\n Found:\n" + commandsFound, false);
		}
		Map linkedHashMap13 = new LinkedHashMap();
		linkedHashMap13.put("conversationId", new g_2("conversationId", "INTEGER", true, 1, null, 1));
		linkedHashMap13.put("syncedThroughId", new g_2("syncedThroughId", "INTEGER", true, 0, null, 1));
		LinkedHashSet linkedHashSet13 = new LinkedHashSet();
		LinkedHashSet linkedHashSet14 = new LinkedHashSet();
		j_2 watermarksExpected = new j_2("sync_watermarks", linkedHashMap13, linkedHashSet13, linkedHashSet14);
		j_2 watermarksFound = m1_2.w(e, "sync_watermarks");
		if (!watermarksExpected.equals(watermarksFound)) {
			return new m5.t_2("sync_watermarks(io.github.galvador.bridatec.core.database.entity.SyncWatermarkEntity).\n Expected:\n" + watermarksExpected + "\n Found:\n" + watermarksFound, false);
		}
		Map linkedHashMap15 = new LinkedHashMap();
		linkedHashMap15.put("messageId", new g_2("messageId", "INTEGER", true, 1, null, 1));
		linkedHashMap15.put("echoId", new g_2("echoId", "TEXT", true, 0, null, 1));
		LinkedHashSet linkedHashSet15 = new LinkedHashSet();
		LinkedHashSet linkedHashSet16 = new LinkedHashSet();
		j_2 echoesExpected = new j_2("message_echoes", linkedHashMap15, linkedHashSet15, linkedHashSet16);
		j_2 echoesFound = m1_2.w(e, "message_echoes");
		if (!echoesExpected.equals(echoesFound)) {
			return new m5.t_2("message_echoes(io.github.galvador.bridatec.core.database.entity.MessageEchoEntity).\n Expected:\n" + echoesExpected + "\n Found:\n" + echoesFound, false);
		}
		Map linkedHashMap17 = new LinkedHashMap();
		linkedHashMap17.put("messageId", new g_2("messageId", "INTEGER", true, 1, null, 1));
		linkedHashMap17.put("conversationId", new g_2("conversationId", "INTEGER", true, 0, null, 1));
		linkedHashMap17.put("shownAt", new g_2("shownAt", "INTEGER", true, 0, null, 1));
		LinkedHashSet linkedHashSet17 = new LinkedHashSet();
		LinkedHashSet linkedHashSet18 = new LinkedHashSet();
		j_2 shownPushExpected = new j_2("shown_push_messages", linkedHashMap17, linkedHashSet17, linkedHashSet18);
		j_2 shownPushFound = m1_2.w(e, "shown_push_messages");
		if (!shownPushExpected.equals(shownPushFound)) {
			return new m5.t_2("shown_push_messages(io.github.galvador.bridatec.core.database.entity.ShownPushEntity).\n Expected:\n" + shownPushExpected + "\n Found:\n" + shownPushFound, false);
		}
		// A null message paired with true means all nine tables matched.
		return new m5.t_2(null, true);
	}
}
