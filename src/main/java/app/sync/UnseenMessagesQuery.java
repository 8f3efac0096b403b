/*
 * Reads up to limit messages of one conversation whose createdAt is later than that conversation's
 * contactLastSeenAt, newest first, each paired with its attachment list and echo. It uses the same
 * two-pass read as MessagesByConversationQuery. First it collects the ids into two maps and resets
 * the statement. Then it lets the cache fill the maps, and finally it builds one
 * MessageWithAttachments per row.
 */
package app.sync;

import app.db.entity.MessageEchoEntity;
import app.db.entity.MessageEntity;
import app.db.entity.MessageWithAttachments;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class UnseenMessagesQuery implements Function1 {
    public final long conversationId;

    public final int limit;

    public final MessageCache cache;

    /**
     * The constructor takes limit before conversationId, which is the reverse of the field order
     * and of the placeholder order in the SQL.
     */
    public UnseenMessagesQuery(int limit, long conversationId, MessageCache cache) {
        this.conversationId = conversationId;
        this.limit = limit;
        this.cache = cache;
    }

    @Override
    public final Object invoke(Object obj) {
        long conversationId = this.conversationId;
        int limit = this.limit;
        MessageCache cache = this.cache;
        v5.a_2 connection = (v5.a_2) obj;
        // Only rows that are not deleted pass, and only those of type 1, or of type 3 with
        // contentType 'text'. The createdAt test is strict, so a message created exactly at
        // contactLastSeenAt is excluded. For example, with contactLastSeenAt 100, messages at 100,
        // 150 and 200, and limit 1, only the one at 200 is returned.
        v5.c_2 statement = connection.U("SELECT m.* FROM messages m JOIN conversations c ON m.conversationId = c.id WHERE m.conversationId = ? AND (m.type = 1 OR (m.type = 3 AND m.contentType = 'text')) AND m.isDeleted = 0 AND m.createdAt > c.contactLastSeenAt ORDER BY m.createdAt DESC, m.id DESC LIMIT ?");
        try {
            statement.e(conversationId, 1);
            // A limit of 0 gives no rows and so an empty list.
            statement.e(limit, 2);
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
            // Every row's id gets a new list in the attachment map, unless g already returns a
            // non-negative value for it, and a null entry in the echo map.
            s.m_2 attachmentsByMessage = new s.m_2(null);
            s.m_2 echoesByMessage = new s.m_2(null);
            while (statement.N()) {
                long messageId = statement.getLong(idIndex);
                if (attachmentsByMessage.g(messageId) < 0) {
                    attachmentsByMessage.i(messageId, new ArrayList());
                }
                echoesByMessage.i(statement.getLong(idIndex), null);
            }
            // Rewinds for the second pass. The cache must fill both maps first, because each
            // message built below looks up its list and echo there.
            statement.reset();
            cache.loadAttachments(connection, attachmentsByMessage);
            cache.loadEchoes(connection, echoesByMessage);
            ArrayList result = new ArrayList();
            while (statement.N()) {
                long messageId = statement.getLong(idIndex);
                long messageConversationId = statement.getLong(conversationIdIndex);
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
                MessageEntity messageEntity = new MessageEntity(messageId, messageConversationId, content, messageType, contentType, createdAt, isMine, isDeleted, senderName, senderType, surveyDisplay, surveyRating);
                Object attachments = attachmentsByMessage.e(statement.getLong(idIndex));
                // A missing attachment list fails the whole read with IllegalStateException.
                if (attachments == null) {
                    throw new IllegalStateException("Required value was null.");
                }
                result.add(new MessageWithAttachments(messageEntity, (List) attachments, (MessageEchoEntity) echoesByMessage.e(statement.getLong(idIndex))));
            }
            // The list keeps the newest-first order in which the SQL returned the rows.
            return result;
        } finally {
            statement.close();
        }
    }
}
