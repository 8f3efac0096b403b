package app.chat;

import app.db.entity.MessageEchoEntity;
import app.db.entity.MessageWithAttachments;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds a ChatSnapshot from the stored values, plus a map from echo remote id to the smallest
 * message id carrying it.
 */
public final class SurveyReportHolder extends ye.i implements gf.i {

    public List messages;

    public List reactions;

    public Map attachments;

    public Set attachInFlightTargetIds;

    public Map expiryStamps;

    public final Long selectedId;

    public SurveyReportHolder(Long selectedId, kotlin.coroutines.Continuation completion) {
        super(6, completion);
        this.selectedId = selectedId;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        se.a_2.e(obj);
        List messages = this.messages;
        List reactions = this.reactions;
        Map attachments = this.attachments;
        Set attachInFlightTargetIds = (Set) this.attachInFlightTargetIds;
        Map expiryStamps = this.expiryStamps;
        messages.getClass();
        HashMap ordinalByRemoteId = new HashMap<>();
        for (MessageWithAttachments item : (List<MessageWithAttachments>) messages) {
            MessageEchoEntity echo = item.echo;
            if (echo != null) {
                String remoteId = echo.remoteId;
                // Messages without an echo or a remote id are left out of the map.
                if (remoteId == null) {
                    continue;
                }
                long id = item.message.id;
                Number existing = (Long) ordinalByRemoteId.get(remoteId);
                // an entry is only replaced by an id that is not larger
                if (existing != null && existing.longValue() < id) {
                    continue;
                }
                // For remote id r on message ids 9 then 4, the map ends with 4. An equal id writes
                // the same value again.
                ordinalByRemoteId.put(remoteId, id);
            }
        }
        return new ChatSnapshot(
                messages, reactions, attachments, attachInFlightTargetIds,
                this.selectedId, ordinalByRemoteId, expiryStamps);
    }
}
