/*
 * Declares a Retrofit service for an inbox API in which each method is a Kotlin suspend function
 * as seen from Java: it takes a trailing Continuation, returns Object, and delivers its reply
 * wrapped in an ApiResult. Contact calls are keyed by inbox and sourceId. Conversation calls nest
 * under that contact path, and message calls nest further under a conversationId, so a caller
 * needs a sourceId before it can reach conversations and a conversationId before it can reach
 * messages. getApiInfo alone stands outside the inbox path.
 */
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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import okhttp3.MultipartBody;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface InboxApi {

    /**
     * When identifier or identifierHash is null, Retrofit leaves that query parameter out of the
     * URL. The reply is a ContactInboxDto, not a bare ContactDto.
     */
    @GET("public/api/v1/inboxes/{inbox}/contacts/{sourceId}")
    Object getContact(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Query("identifier") String identifier, @Query("identifier_hash") String identifierHash, Continuation<? super ApiResult<ContactInboxDto>> continuation);

    /**
     * Posts to the collection path without a sourceId and returns the same ContactInboxDto type as
     * getContact.
     */
    @POST("public/api/v1/inboxes/{inbox}/contacts")
    Object createContact(@Path("inbox") String inbox, @Body ContactCreateBody body, Continuation<? super ApiResult<ContactInboxDto>> continuation);

    /**
     * Unlike get and create, this call returns a ContactDto rather than a ContactInboxDto.
     */
    @PATCH("public/api/v1/inboxes/{inbox}/contacts/{sourceId}")
    Object updateContact(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Body ContactUpdateBody body, Continuation<? super ApiResult<ContactDto>> continuation);

    /**
     * The reply is a list of every conversation the server returns for this contact in this inbox.
     */
    @GET("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations")
    Object listConversations(@Path("inbox") String inbox, @Path("sourceId") String sourceId, Continuation<? super ApiResult<? extends List<ConversationDto>>> continuation);

    @POST("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations")
    Object createConversation(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Body ConversationCreateBody body, Continuation<? super ApiResult<ConversationDto>> continuation);

    /**
     * before is a boxed Long, so passing null makes Retrofit drop the query parameter; a value
     * such as 120 is sent as before=120.
     */
    @GET("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages")
    Object listMessages(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Path("conversationId") long conversationId, @Query("before") Long before, Continuation<? super ApiResult<? extends List<MessageDto>>> continuation);

    /**
     * This is the JSON-body form; the attachment form below posts to the same path.
     */
    @POST("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages")
    Object createMessage(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Path("conversationId") long conversationId, @Body MessageCreateBody body, Continuation<? super ApiResult<MessageDto>> continuation);

    /**
     * The Multipart marker and the Part parts mark this as the multi-part variant of createMessage. It
     * posts to the same path.
     */
    @Multipart
    @POST("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages")
    Object createMessageWithAttachments(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Path("conversationId") long conversationId, @Part MultipartBody.Part body, @Part MultipartBody.Part body1, @Part List<MultipartBody.Part> list, Continuation<? super ApiResult<MessageDto>> continuation);

    /**
     * The reply body type is Unit, so there is no payload to read.
     */
    @POST("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/update_last_seen")
    Object updateLastSeen(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Path("conversationId") long conversationId, Continuation<? super ApiResult<Unit>> continuation);

    /**
     * This is the only message call that carries messageId as an extra path segment after the
     * conversation's messages path.
     */
    @PATCH("public/api/v1/inboxes/{inbox}/contacts/{sourceId}/conversations/{conversationId}/messages/{messageId}")
    Object updateMessage(@Path("inbox") String inbox, @Path("sourceId") String sourceId, @Path("conversationId") long conversationId, @Path("messageId") long messageId, @Body UpdateMessageBody body, Continuation<? super ApiResult<MessageDto>> continuation);

    /**
     * The relative path has no inbox segment, so it resolves against the Retrofit base URL alone.
     */
    @GET("api")
    Object getApiInfo(Continuation<? super ApiResult<ServerInfoDto>> continuation);
}
