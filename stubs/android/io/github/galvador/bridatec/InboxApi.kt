/*
 * Stand-in for the chat SDK (io.github.galvador.bridatec), which is not served by any registry and
 * whose decompiled copy in the tree can't compile. The public inbox REST API the SDK calls, over
 * OkHttp with Gson JSON, relative to the config's base URL (paths as in app/printing/InboxApi.java).
 */
package io.github.galvador.bridatec

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.IOException
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** A non-2xx answer of the chat server. */
internal class InboxHttpException(val code: Int) : IOException("HTTP $code")

/** The contact of this inbox: its [sourceId] addresses the REST calls, [pubsubToken] the WebSocket. */
internal data class InboxContact(val sourceId: String, val pubsubToken: String, val identifier: String?)

/** One chat message as the screen shows it. */
internal data class ChatMessage(
    val id: Long,
    val conversationId: Long,
    val content: String?,
    /** 0 written by the contact, 1 by the agent, 3 a template (surveys). */
    val messageType: Int,
    val contentType: String,
    /** Epoch seconds. */
    val createdAt: Long,
    val echoId: String?,
    val senderName: String?,
    val deleted: Boolean,
    /** The rating given to a survey (content type input_csat), if any. */
    val surveyRating: Int?,
) {
    val isSurvey: Boolean get() = contentType == CONTENT_TYPE_SURVEY

    companion object {
        const val CONTENT_TYPE_SURVEY = "input_csat"

        fun from(json: JsonObject): ChatMessage {
            val attributes = json.obj("content_attributes")
            val rating = attributes?.obj("submitted_values")?.obj("csat_survey_response")?.get("rating")
            return ChatMessage(
                id = json.get("id").asLong,
                conversationId = json.long("conversation_id") ?: 0L,
                content = json.string("content"),
                messageType = json.long("message_type")?.toInt() ?: 0,
                contentType = json.string("content_type") ?: "text",
                createdAt = json.long("created_at") ?: 0L,
                echoId = json.string("echo_id"),
                senderName = json.obj("sender")?.string("name"),
                deleted = attributes?.get("deleted")?.takeUnless { it.isJsonNull }?.asBoolean == true,
                surveyRating = rating?.takeUnless { it.isJsonNull }?.asInt,
            )
        }
    }
}

/** A conversation with its messages, oldest first, and when the contact last saw it (epoch seconds). */
internal data class ChatConversation(val id: Long, val contactLastSeenAt: Long, val messages: List<ChatMessage>)

/** public/api/v1/inboxes/{inbox}/contacts/... of the chat server. */
internal class InboxApi(baseUrl: String, private val inbox: String, private val http: OkHttpClient) {

    private val root: HttpUrl = baseUrl.toHttpUrl()

    /** The WebSocket of the server: `<base>/cable`. */
    val cableUrl: HttpUrl = root.resolve("cable")!!

    fun createContact(identifier: String?, identifierHash: String?, name: String?): InboxContact {
        val body = JsonObject().apply {
            identifier?.let { addProperty("identifier", it) }
            identifierHash?.let { addProperty("identifier_hash", it) }
            name?.let { addProperty("name", it) }
        }
        return contact(call("POST", contacts(), body).asJsonObject, identifier)
    }

    /** Checks that [sourceId] still belongs to [identifier]; a 401/404 means it does not. */
    fun getContact(sourceId: String, identifier: String?, identifierHash: String?): InboxContact {
        val url = contacts(sourceId).newBuilder().apply {
            identifier?.let { addQueryParameter("identifier", it) }
            identifierHash?.let { addQueryParameter("identifier_hash", it) }
        }.build()
        return contact(call("GET", url, null).asJsonObject, identifier)
    }

    /** Identity, name and custom attributes (a null value removes the attribute). */
    fun updateContact(
        sourceId: String,
        identifier: String?,
        identifierHash: String?,
        name: String?,
        attributes: Map<String, String?>,
    ) {
        val body = JsonObject().apply {
            identifier?.let { addProperty("identifier", it) }
            identifierHash?.let { addProperty("identifier_hash", it) }
            name?.let { addProperty("name", it) }
            if (attributes.isNotEmpty()) {
                add("custom_attributes", JsonObject().also { json ->
                    attributes.forEach { (key, value) -> json.add(key, value?.let { JsonPrimitive(it) } ?: JsonNull.INSTANCE) }
                })
            }
        }
        call("PATCH", contacts(sourceId), body)
    }

    fun listConversations(sourceId: String): List<ChatConversation> =
        call("GET", conversations(sourceId), null).asJsonArray.map { conversation(it.asJsonObject) }

    fun createConversation(sourceId: String, attributes: Map<String, String>): ChatConversation {
        val body = JsonObject().apply {
            add("custom_attributes", JsonObject().also { json -> attributes.forEach { (k, v) -> json.addProperty(k, v) } })
        }
        return conversation(call("POST", conversations(sourceId), body).asJsonObject)
    }

    fun listMessages(sourceId: String, conversationId: Long): List<ChatMessage> =
        call("GET", messages(sourceId, conversationId), null).asJsonArray.map { ChatMessage.from(it.asJsonObject) }

    fun sendMessage(sourceId: String, conversationId: Long, content: String, echoId: String): ChatMessage {
        val body = JsonObject().apply {
            addProperty("content", content)
            addProperty("echo_id", echoId)
        }
        return ChatMessage.from(call("POST", messages(sourceId, conversationId), body).asJsonObject)
    }

    fun updateLastSeen(sourceId: String, conversationId: Long) {
        call("POST", conversations(sourceId).newBuilder().addPathSegment(conversationId.toString())
            .addPathSegment("update_last_seen").build(), JsonObject())
    }

    /** The answer to a survey message: submitted_values.csat_survey_response{rating, feedback_message}. */
    fun answerSurvey(sourceId: String, conversationId: Long, messageId: Long, rating: Int, feedback: String?): ChatMessage {
        val answer = JsonObject().apply {
            addProperty("rating", rating)
            feedback?.let { addProperty("feedback_message", it) }
        }
        val body = JsonObject().apply {
            add("submitted_values", JsonObject().also { it.add("csat_survey_response", answer) })
        }
        val url = messages(sourceId, conversationId).newBuilder().addPathSegment(messageId.toString()).build()
        return ChatMessage.from(call("PATCH", url, body).asJsonObject)
    }

    private fun contacts(sourceId: String? = null): HttpUrl = root.newBuilder()
        .addPathSegments("public/api/v1/inboxes").addPathSegment(inbox).addPathSegment("contacts")
        .apply { sourceId?.let { addPathSegment(it) } }
        .build()

    private fun conversations(sourceId: String): HttpUrl =
        contacts(sourceId).newBuilder().addPathSegment("conversations").build()

    private fun messages(sourceId: String, conversationId: Long): HttpUrl =
        conversations(sourceId).newBuilder().addPathSegment(conversationId.toString()).addPathSegment("messages").build()

    private fun call(method: String, url: HttpUrl, body: JsonObject?): JsonElement {
        val request = Request.Builder()
            .url(url)
            .method(method, body?.toString()?.toRequestBody(JSON))
            .header("Accept", "application/json")
            .build()
        http.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw InboxHttpException(response.code)
            val text = response.body?.string().orEmpty()
            return if (text.isBlank()) JsonObject() else JsonParser.parseString(text)
        }
    }

    private fun contact(json: JsonObject, identifier: String?) =
        InboxContact(json.get("source_id").asString, json.get("pubsub_token").asString, identifier)

    private fun conversation(json: JsonObject) = ChatConversation(
        id = json.get("id").asLong,
        contactLastSeenAt = json.long("contact_last_seen_at") ?: 0L,
        messages = (json.get("messages") as? JsonArray)?.map { ChatMessage.from(it.asJsonObject) }.orEmpty(),
    )

    private companion object {
        val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

internal fun JsonObject.obj(key: String): JsonObject? = get(key)?.takeIf { it.isJsonObject }?.asJsonObject

internal fun JsonObject.string(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

internal fun JsonObject.long(key: String): Long? = get(key)?.takeUnless { it.isJsonNull }?.asLong
