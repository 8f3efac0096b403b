/*
 * Loads messages together with their attachment lists and echo, either for one conversation (type
 * 0) or for every conversation in one inbox (any other type). Results are ordered oldest first,
 * and id breaks ties between equal createdAt values. Both branches make the same two-pass read.
 * The first pass puts each message id into two maps, the statement is reset, and the cache fills
 * those maps from the connection. The second pass builds a MessageEntity for each row and pairs it
 * with the looked-up list and echo. The statement is closed in a finally block whatever the
 * outcome.
 */
package app.sync;

import app.db.entity.MessageEchoEntity;
import app.db.entity.MessageEntity;
import app.db.entity.MessageWithAttachments;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class MessagesByConversationQuery implements Function1 {
    /**
     * 0 selects the per-conversation query and every other value selects the per-inbox query. id
     * is read as a conversation id or an inbox id to match.
     */
    public final int type;

    public final long id;
    public final MessageCache cache;

    public MessagesByConversationQuery(int type, long id, MessageCache cache) {
        this.type = type;
        this.id = id;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object obj) {
        int type = this.type;
        long id = this.id;
        v5.a_2 connection = (v5.a_2) obj;
        MessageCache cache = this.cache;
        switch (type) {
            case 0: {
                // Example of the ordering: rows with createdAt 10 (id 7), 10 (id 3) and 5 (id 9)
                // come back as 9, 3, 7.
                v5.c_2 statement = connection.U("SELECT * FROM messages WHERE conversationId = ? ORDER BY createdAt ASC, id ASC");
                try {
                    statement.e(id, 1);
                    // These indices are computed once from the column names, before any row is
                    // read, and both loops reuse them.
                    int idIndex = d8.h_2.s(statement, "id");
                    int conversationIdIndex = d8.h_2.s(statement, "conversationId");
                    int contentIndex = d8.h_2.s(statement, "content");
                    int typeIndex = d8.h_2.s(statement, "type");
                    int contentTypeIndex = d8.h_2.s(statement, "contentType");
                    int createdAtIndex = d8.h_2.s(statement, "createdAt");
                    int isMineIndex = d8.h_2.s(statement, "isMine");
                    int isDeletedIndex = d8.h_2.s(statement, "isDeleted");
                    int senderNameIndex = d8.h_2.s(statement, "senderName");
                    int senderTypeIndex = d8.h_2.s(statement, "senderType");
                    int surveyDisplayIndex = d8.h_2.s(statement, "surveyDisplay");
                    int surveyRatingIndex = d8.h_2.s(statement, "surveyRating");
                    // On the first pass, the attachment map gets a new ArrayList for an id only
                    // when g returns a negative value for it. The echo map gets null for every
                    // row.
                    s.m_2 attachmentsByMessage = new s.m_2(null);
                    s.m_2 echoesByMessage = new s.m_2(null);
                    while (statement.N()) {
                        long messageId = statement.getLong(idIndex);
                        if (attachmentsByMessage.g(messageId) < 0) {
                            attachmentsByMessage.i(messageId, new ArrayList());
                        }
                        echoesByMessage.i(statement.getLong(idIndex), null);
                    }
                    // The second loop walks the same rows again. The map filling must finish, and
                    // the cache must load the related rows, before any MessageWithAttachments is
                    // built, because each one reads its list and echo from these maps.
                    statement.reset();
                    cache.loadAttachments(connection, attachmentsByMessage);
                    cache.loadEchoes(connection, echoesByMessage);
                    ArrayList result = new ArrayList();
                    while (statement.N()) {
                        long messageId = statement.getLong(idIndex);
                        long conversationId = statement.getLong(conversationIdIndex);
                        // Nullable columns are checked with isNull first, so SQL NULL becomes Java
                        // null. contentType is read without that check.
                        String content = statement.isNull(contentIndex) ? null : statement.l(contentIndex);
                        // type is read as a long and narrowed to int.
                        int messageType = (int) statement.getLong(typeIndex);
                        String contentType = statement.l(contentTypeIndex);
                        long createdAt = statement.getLong(createdAtIndex);
                        // Any nonzero stored value counts as true: 2 gives true and 0 gives false.
                        boolean isMine = ((int) statement.getLong(isMineIndex)) != 0;
                        boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                        String senderName = statement.isNull(senderNameIndex) ? null : statement.l(senderNameIndex);
                        String senderType = statement.isNull(senderTypeIndex) ? null : statement.l(senderTypeIndex);
                        String surveyDisplay = statement.isNull(surveyDisplayIndex) ? null : statement.l(surveyDisplayIndex);
                        Integer surveyRating = statement.isNull(surveyRatingIndex) ? null : Integer.valueOf((int) statement.getLong(surveyRatingIndex));
                        MessageEntity messageEntity = new MessageEntity(messageId, conversationId, content, messageType, contentType, createdAt, isMine, isDeleted, senderName, senderType, surveyDisplay, surveyRating);
                        // A missing list aborts the whole query with IllegalStateException, so no
                        // message is returned without a list.
                        Object attachments = attachmentsByMessage.e(statement.getLong(idIndex));
                        if (attachments == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        // The echo lookup has no null check, so a message whose echo entry is
                        // still null is paired with null.
                        result.add(new MessageWithAttachments(messageEntity, (List) attachments, (MessageEchoEntity) echoesByMessage.e(statement.getLong(idIndex))));
                    }
                    return result;
                } finally {
                    statement.close();
                }
            }
            default: {
                // Joins conversations only to filter on inboxId. Selecting just m.* keeps the same
                // columns as the per-conversation query, so the same index lookups and entity
                // building apply.
                v5.c_2 statement = connection.U("SELECT m.* FROM messages m JOIN conversations c ON m.conversationId = c.id WHERE c.inboxId = ? ORDER BY m.createdAt ASC, m.id ASC");
                try {
                    statement.e(id, 1);
                    int idIndex = d8.h_2.s(statement, "id");
                    int conversationIdIndex = d8.h_2.s(statement, "conversationId");
                    int contentIndex = d8.h_2.s(statement, "content");
                    int typeIndex = d8.h_2.s(statement, "type");
                    int contentTypeIndex = d8.h_2.s(statement, "contentType");
                    int createdAtIndex = d8.h_2.s(statement, "createdAt");
                    int isMineIndex = d8.h_2.s(statement, "isMine");
                    int isDeletedIndex = d8.h_2.s(statement, "isDeleted");
                    int senderNameIndex = d8.h_2.s(statement, "senderName");
                    int senderTypeIndex = d8.h_2.s(statement, "senderType");
                    int surveyDisplayIndex = d8.h_2.s(statement, "surveyDisplay");
                    int surveyRatingIndex = d8.h_2.s(statement, "surveyRating");
                    // Same two-pass read as the conversation branch, here covering every message
                    // of every conversation in the inbox.
                    s.m_2 attachmentsByMessage = new s.m_2(null);
                    s.m_2 echoesByMessage = new s.m_2(null);
                    while (statement.N()) {
                        long messageId = statement.getLong(idIndex);
                        if (attachmentsByMessage.g(messageId) < 0) {
                            attachmentsByMessage.i(messageId, new ArrayList());
                        }
                        echoesByMessage.i(statement.getLong(idIndex), null);
                    }
                    // The rows are read again here, after the cache has filled both maps below.
                    statement.reset();
                    cache.loadAttachments(connection, attachmentsByMessage);
                    cache.loadEchoes(connection, echoesByMessage);
                    ArrayList result = new ArrayList();
                    while (statement.N()) {
                        long messageId = statement.getLong(idIndex);
                        long conversationId = statement.getLong(conversationIdIndex);
                        String content = statement.isNull(contentIndex) ? null : statement.l(contentIndex);
                        int messageType = (int) statement.getLong(typeIndex);
                        String contentType = statement.l(contentTypeIndex);
                        long createdAt = statement.getLong(createdAtIndex);
                        boolean isMine = ((int) statement.getLong(isMineIndex)) != 0;
                        boolean isDeleted = ((int) statement.getLong(isDeletedIndex)) != 0;
                        String senderName = statement.isNull(senderNameIndex) ? null : statement.l(senderNameIndex);
                        String senderType = statement.isNull(senderTypeIndex) ? null : statement.l(senderTypeIndex);
                        String surveyDisplay = statement.isNull(surveyDisplayIndex) ? null : statement.l(surveyDisplayIndex);
                        Integer surveyRating = statement.isNull(surveyRatingIndex) ? null : Integer.valueOf((int) statement.getLong(surveyRatingIndex));
                        MessageEntity messageEntity = new MessageEntity(messageId, conversationId, content, messageType, contentType, createdAt, isMine, isDeleted, senderName, senderType, surveyDisplay, surveyRating);
                        Object attachments = attachmentsByMessage.e(statement.getLong(idIndex));
                        if (attachments == null) {
                            throw new IllegalStateException("Required value was null.");
                        }
                        result.add(new MessageWithAttachments(messageEntity, (List) attachments, (MessageEchoEntity) echoesByMessage.e(statement.getLong(idIndex))));
                    }
                    // If the inbox has no messages, both loops add nothing and the list comes back
                    // empty.
                    return result;
                } finally {
                    statement.close();
                }
            }
        }
    }
}
