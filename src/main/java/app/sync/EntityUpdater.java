/*
 * Supplies, for each kind of entity, an UPDATE statement keyed on the row's primary key, plus the
 * code that fills its placeholders from an entity object. entityType picks the matching case in
 * both A and j: 0 is watermarks, 1 messages, 2 attachments, 3 conversations, 4 message echoes, 5
 * pending messages, and any other value shown push messages. The two switches must stay in step,
 * because j assumes the placeholder count and order of the SQL that A returns for the same type.
 * Each statement sets every column, the key included, and the key is given again in the last
 * placeholder for the WHERE clause.
 */
package app.sync;

import app.db.entity.AttachmentEntity;
import app.db.entity.ConversationEntity;
import app.db.entity.MessageEchoEntity;
import app.db.entity.MessageEntity;
import app.db.entity.PendingMessageEntity;
import app.db.entity.ShownPushMessageEntity;
import app.db.entity.WatermarkEntity;

public final class EntityUpdater extends z9.c_2 {

    /**
     * Fixed at construction. It selects both the SQL text and the binding case, so one instance
     * serves only one table.
     */
    public final int entityType;

    public EntityUpdater(int entityType) {
        super();
        this.entityType = entityType;
    }

    /**
     * Returns the SQL for entityType. The key column appears in SET and in WHERE, and j fills both
     * from the same entity field, so an update rewrites the key with its own value and never moves
     * a row to a new key.
     */
    @Override
    public final String A() {
        switch (this.entityType) {
            case 0:
                return "UPDATE `sync_watermarks` SET `conversationId` = ?,`syncedThroughId` = ? WHERE `conversationId` = ?";
            case 1:
                return "UPDATE `messages` SET `id` = ?,`conversationId` = ?,`content` = ?,`type` = ?,`contentType` = ?,`createdAt` = ?,`isMine` = ?,`isDeleted` = ?,`senderName` = ?,`senderType` = ?,`surveyDisplay` = ?,`surveyRating` = ? WHERE `id` = ?";
            case 2:
                return "UPDATE `attachments` SET `id` = ?,`messageId` = ?,`fileType` = ?,`dataUrl` = ?,`thumbUrl` = ?,`fileSize` = ?,`width` = ?,`height` = ? WHERE `id` = ?";
            case 3:
                return "UPDATE `conversations` SET `id` = ?,`inboxId` = ?,`status` = ?,`contactLastSeenAt` = ?,`agentLastSeenAt` = ?,`lastActivityAt` = ? WHERE `id` = ?";
            case 4:
                return "UPDATE `message_echoes` SET `messageId` = ?,`echoId` = ? WHERE `messageId` = ?";
            case 5:
                return "UPDATE `pending_messages` SET `echoId` = ?,`conversationId` = ?,`content` = ?,`attachmentPath` = ?,`attachmentMime` = ?,`kind` = ?,`state` = ?,`createdAt` = ?,`conversationAttributes` = ?,`posted` = ? WHERE `echoId` = ?";
            default:
                return "UPDATE `shown_push_messages` SET `messageId` = ?,`conversationId` = ?,`shownAt` = ? WHERE `messageId` = ?";
        }
    }

    /**
     * Fills the statement for one entity. obj must be the entity class that matches entityType, or
     * the cast throws ClassCastException. Nullable fields go through a null check with a separate
     * call for the null case, so every index is set whether or not the field holds a value.
     */
    @Override
    public final void j(v5.c_2 statement, Object obj) {
        switch (this.entityType) {
            case 0: {
                WatermarkEntity watermarkEntity = (WatermarkEntity) obj;
                // The key is read once and used at position 1 and again at position 3 for the
                // WHERE clause.
                long conversationId = watermarkEntity.conversationId;
                statement.e(conversationId, 1);
                statement.e(watermarkEntity.syncedThroughId, 2);
                statement.e(conversationId, 3);
                return;
            }
            case 1: {
                MessageEntity messageEntity = (MessageEntity) obj;
                // id fills position 1 and also position 13, which is the WHERE id = ? placeholder.
                long id = messageEntity.id;
                statement.e(id, 1);
                statement.e(messageEntity.conversationId, 2);
                String content = messageEntity.content;
                if (content == null) {
                    statement.b(3);
                } else {
                    statement.D(3, content);
                }
                statement.e(messageEntity.type, 4);
                // contentType is set without a null check, unlike content at position 3.
                statement.D(5, messageEntity.contentType);
                statement.e(messageEntity.createdAt, 6);
                // Booleans are written as 1 or 0. For example, isMine set to true puts 1 at
                // position 7, and isDeleted set to false puts 0 at position 8.
                statement.e(messageEntity.isMine ? 1L : 0L, 7);
                statement.e(messageEntity.isDeleted ? 1L : 0L, 8);
                String senderName = messageEntity.senderName;
                if (senderName == null) {
                    statement.b(9);
                } else {
                    statement.D(9, senderName);
                }
                String senderType = messageEntity.senderType;
                if (senderType == null) {
                    statement.b(10);
                } else {
                    statement.D(10, senderType);
                }
                String surveyDisplay = messageEntity.surveyDisplay;
                if (surveyDisplay == null) {
                    statement.b(11);
                } else {
                    statement.D(11, surveyDisplay);
                }
                // surveyRating is unboxed only when it is present, so a null Integer never reaches
                // intValue, which would throw NullPointerException.
                Integer surveyRating = messageEntity.surveyRating;
                if (surveyRating == null) {
                    statement.b(12);
                } else {
                    statement.e(surveyRating.intValue(), 12);
                }
                statement.e(id, 13);
                return;
            }
            case 2: {
                AttachmentEntity attachmentEntity = (AttachmentEntity) obj;
                long id = attachmentEntity.id;
                statement.e(id, 1);
                statement.e(attachmentEntity.messageId, 2);
                String fileType = attachmentEntity.fileType;
                if (fileType == null) {
                    statement.b(3);
                } else {
                    statement.D(3, fileType);
                }
                String dataUrl = attachmentEntity.dataUrl;
                if (dataUrl == null) {
                    statement.b(4);
                } else {
                    statement.D(4, dataUrl);
                }
                String thumbUrl = attachmentEntity.thumbUrl;
                if (thumbUrl == null) {
                    statement.b(5);
                } else {
                    statement.D(5, thumbUrl);
                }
                // fileSize, width and height are boxed values. Each is passed on only in its
                // non-null branch, so unboxing never meets null.
                Long fileSize = attachmentEntity.fileSize;
                if (fileSize == null) {
                    statement.b(6);
                } else {
                    statement.e(fileSize, 6);
                }
                Integer width = attachmentEntity.width;
                if (width == null) {
                    statement.b(7);
                } else {
                    statement.e(width.intValue(), 7);
                }
                Integer height = attachmentEntity.height;
                if (height == null) {
                    statement.b(8);
                } else {
                    statement.e(height.intValue(), 8);
                }
                statement.e(id, 9);
                return;
            }
            case 3: {
                // There is no MAX here, unlike ConversationStatusUpdate, so the timestamps are
                // written as given. A stored lastActivityAt of 700 with an entity value of 300
                // becomes 300.
                ConversationEntity conversationEntity = (ConversationEntity) obj;
                long id = conversationEntity.id;
                statement.e(id, 1);
                statement.e(conversationEntity.inboxId, 2);
                statement.D(3, conversationEntity.status);
                statement.e(conversationEntity.contactLastSeenAt, 4);
                statement.e(conversationEntity.agentLastSeenAt, 5);
                statement.e(conversationEntity.lastActivityAt, 6);
                statement.e(id, 7);
                return;
            }
            case 4: {
                MessageEchoEntity messageEchoEntity = (MessageEchoEntity) obj;
                // messageId fills positions 1 and 3. echoId at position 2 has no null branch.
                long messageId = messageEchoEntity.messageId;
                statement.e(messageId, 1);
                statement.D(2, messageEchoEntity.echoId);
                statement.e(messageId, 3);
                return;
            }
            case 5: {
                PendingMessageEntity pendingMessageEntity = (PendingMessageEntity) obj;
                // This row is keyed by the string echoId rather than a numeric id. It fills both
                // position 1 and the WHERE placeholder at position 11.
                String echoId = pendingMessageEntity.echoId;
                statement.D(1, echoId);
                // conversationId is a nullable Long here, unlike in the other entities, so
                // position 2 can hold null.
                Long conversationId = pendingMessageEntity.conversationId;
                if (conversationId == null) {
                    statement.b(2);
                } else {
                    statement.e(conversationId, 2);
                }
                String content = pendingMessageEntity.content;
                if (content == null) {
                    statement.b(3);
                } else {
                    statement.D(3, content);
                }
                String attachmentPath = pendingMessageEntity.attachmentPath;
                if (attachmentPath == null) {
                    statement.b(4);
                } else {
                    statement.D(4, attachmentPath);
                }
                String attachmentMime = pendingMessageEntity.attachmentMime;
                if (attachmentMime == null) {
                    statement.b(5);
                } else {
                    statement.D(5, attachmentMime);
                }
                // kind and state are set without null checks. createdAt at position 8 is a plain
                // long.
                statement.D(6, pendingMessageEntity.kind);
                statement.D(7, pendingMessageEntity.state);
                statement.e(pendingMessageEntity.createdAt, 8);
                String conversationAttributes = pendingMessageEntity.conversationAttributes;
                if (conversationAttributes == null) {
                    statement.b(9);
                } else {
                    statement.D(9, conversationAttributes);
                }
                // posted becomes 1 or 0 at position 10.
                statement.e(pendingMessageEntity.posted ? 1L : 0L, 10);
                statement.D(11, echoId);
                return;
            }
            default: {
                ShownPushMessageEntity shownPushMessageEntity = (ShownPushMessageEntity) obj;
                // messageId fills positions 1 and 4. conversationId and shownAt are plain longs
                // with no null branch.
                long messageId = shownPushMessageEntity.messageId;
                statement.e(messageId, 1);
                statement.e(shownPushMessageEntity.conversationId, 2);
                statement.e(shownPushMessageEntity.shownAt, 3);
                statement.e(messageId, 4);
                return;
            }
        }
    }
}
