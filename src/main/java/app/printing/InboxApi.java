package app.printing;

import app.api.ApiResult;

import app.api.dto.ContactCreateBody;
import app.api.dto.ContactDto;
import app.api.dto.ContactInboxDto;
import app.api.dto.ContactUpdateBody;
import app.api.dto.ConversationCreateBody;
import app.api.dto.ConversationDto;
import app.api.dto.MessageCreateBody;
import app.api.dto.MessageDto;
import app.api.dto.ServerInfoDto;
import app.api.dto.UpdateMessageBody;

import java.util.List;

import app.annotations.a_2;
import app.annotations.f_2;
import app.annotations.l_2;
import app.annotations.n_2;
import app.annotations.o_2;
import app.annotations.q;
import app.annotations.s_2;
import app.annotations.t_2;

import rg.c0_2;

import se.z_2;

import we.d_2;

/**
 * Every method returns Object and takes the continuation last. The result arrives wrapped in
 * ApiResult.
 */
public interface InboxApi {

    /**
     * Every contact and conversation route sits under public/api/v1/inboxes/{inbox}, and sourceId
     * picks the contact within that inbox.
     */
    @f_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}")
    Object getContact(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @t_2("identifier") String identifier, @t_2("identifier_hash") String identifierHash, d_2<? super ApiResult<ContactInboxDto>> continuation);

    @o_2("public/api/v1/inboxes/{inbox}/contacts")
    Object createContact(@s_2("inbox") String inbox, @a_2 ContactCreateBody body, d_2<? super ApiResult<ContactInboxDto>> continuation);

    @n_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}")
    Object updateContact(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @a_2 ContactUpdateBody body, d_2<? super ApiResult<ContactDto>> continuation);

    @f_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations")
    Object listConversations(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, d_2<? super ApiResult<? extends List<ConversationDto>>> continuation);

    @o_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations")
    Object createConversation(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @a_2 ConversationCreateBody body, d_2<? super ApiResult<ConversationDto>> continuation);

    /**
     * conversationId is a long path value, while before is a nullable Long.
     */
    @f_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages")
    Object listMessages(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @s_2("conversationId") long conversationId, @t_2("before") Long before, d_2<? super ApiResult<? extends List<MessageDto>>> continuation);

    @o_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages")
    Object createMessage(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @s_2("conversationId") long conversationId, @a_2 MessageCreateBody body, d_2<? super ApiResult<MessageDto>> continuation);

    /**
     * The l_2 marker and the q parts mark this as the multi-part variant of createMessage. It
     * posts to the same path.
     */
    @l_2
    @o_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages")
    Object createMessageWithAttachments(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @s_2("conversationId") long conversationId, @q c0_2 body, @q c0_2 body1, @q List<c0_2> list, d_2<? super ApiResult<MessageDto>> continuation);

    /**
     * The reply body type is z_2, so there is no payload to read.
     */
    @o_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/update_last_seen")
    Object updateLastSeen(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @s_2("conversationId") long conversationId, d_2<? super ApiResult<z_2>> continuation);

    @n_2("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages/{messageId}")
    Object updateMessage(@s_2("inbox") String inbox, @s_2("sourceId") String sourceId, @s_2("conversationId") long conversationId, @s_2("messageId") long messageId, @a_2 UpdateMessageBody body, d_2<? super ApiResult<MessageDto>> continuation);

    /**
     * This path sits outside the inbox prefix.
     */
    @f_2("api")
    Object getApiInfo(d_2<? super ApiResult<ServerInfoDto>> continuation);
}
