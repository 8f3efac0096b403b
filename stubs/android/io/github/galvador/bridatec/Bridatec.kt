/*
 * Stand-in for the chat SDK's entry point io.github.galvador.bridatec.Bridatec. The SDK is not
 * served by any registry and its decompiled copy in the tree (app/chat, app/websocket, app/cable,
 * app/sync, ...) can't compile: its core classes exist nowhere. This plain version does the same
 * work in small: the contact and its conversation over the public inbox REST API (InboxApi), live
 * messages over the ActionCable WebSocket at <base>/cable, a catch-up every 15 s while that socket
 * is down, the unread count, survey answers, chat pushes and the chat screen (ChatActivity).
 */
package io.github.galvador.bridatec

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import bridatec.AttributeValue
import bridatec.BoolValue
import bridatec.BridatecConfig
import bridatec.BridatecStorage
import bridatec.ConversationToken
import bridatec.DateValue
import bridatec.DecimalValue
import bridatec.DecisionResult
import bridatec.Failure
import bridatec.Fetcher
import bridatec.HttpError
import bridatec.IntegerValue
import bridatec.LogContext
import bridatec.LogLevel
import bridatec.RequestConfig
import bridatec.SendError
import bridatec.StringValue
import bridatec.SurveyResponse
import bridatec.Traits
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import ru.taldebex.R

object Bridatec {

    /** The extra a chat notification puts on the app's launch intent: the conversation id. */
    const val EXTRA_PUSH_CONVERSATION_ID = "com.example.bridatec.extra.PUSH_CONVERSATION_ID"

    private const val TAG = "bridatec"
    private const val CHANNEL_ID = "support_chat"
    private const val CATCH_UP_MS = 15_000L
    private const val PING_TIMEOUT_MS = 10_000L
    private const val MESSAGE_FROM_AGENT = 1
    private const val KEY_SOURCE_ID = "source_id"
    private const val KEY_PUBSUB_TOKEN = "pubsub_token"
    private const val KEY_IDENTIFIER = "identifier"
    private const val KEY_CONVERSATION_ID = "conversation_id"

    private class Setup(
        val context: Context,
        val config: BridatecConfig,
        val http: OkHttpClient,
        val api: InboxApi,
        val storage: BridatecStorage,
    )

    /** Keeps the values in memory when the host gives no storage. */
    private class MemoryStorage : BridatecStorage {
        private val values = ConcurrentHashMap<String, String>()
        override fun get(key: String): String? = values[key]
        override fun put(key: String, value: String?) {
            if (value == null) values.remove(key) else values[key] = value
        }
    }

    @Volatile private var setup: Setup? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val contactLock = Mutex()
    private val conversationLock = Mutex()
    @Volatile private var contact: InboxContact? = null
    @Volatile private var conversationId: Long? = null
    private val pendingAttributes = LinkedHashMap<String, String?>()
    private val localIds = AtomicLong(0)
    /** The chat screens now started; weak, so a screen that is gone without onStop does not stay. */
    private val screensShown: MutableSet<Activity> = Collections.synchronizedSet(Collections.newSetFromMap(WeakHashMap()))

    @Volatile private var socket: WebSocket? = null
    @Volatile private var lastPingAt = 0L
    @Volatile private var liveJob: Job? = null

    /** The messages of the contact's conversation, oldest first. */
    internal val messages = MutableStateFlow<List<ChatMessage>>(emptyList())

    /** True while the WebSocket subscription is confirmed. */
    internal val realtime: StateFlow<Boolean> get() = live
    private val live = MutableStateFlow(false)
    private val lastSeenAt = MutableStateFlow(0L)
    private val surveys = MutableSharedFlow<SurveyResponse>(extraBufferCapacity = 16)

    /** Agent messages newer than the contact last saw the conversation. */
    val unreadCount: Flow<Int> = combine(messages, lastSeenAt) { list, seen ->
        list.count { it.messageType == MESSAGE_FROM_AGENT && it.createdAt > seen }
    }.distinctUntilChanged()

    /** The survey ratings the user gives on the chat screen. */
    val surveyResponses: Flow<SurveyResponse> = surveys.asSharedFlow()

    /**
     * Sets the SDK up; the contact kept in the config's storage goes live again. Called again with
     * the same config it does nothing; with another one (a new Application, as in tests) it drops
     * the live state and sets up anew.
     */
    @JvmStatic
    fun init(context: Context, config: BridatecConfig) {
        if (config.baseUrl.toHttpUrlOrNull() == null) {
            // Without a server the chat stays off; later calls fail as before init.
            log(LogLevel.ERROR, "no valid base url, chat not set up")
            return
        }
        synchronized(this) {
            val old = setup
            if (old != null) {
                if (old.config === config && old.context === context.applicationContext) return
                log(LogLevel.INFO, "init with another config, set up again")
                liveJob?.cancel()
                liveJob = null
                closeSocket()
                contact = null
                conversationId = null
                messages.value = emptyList()
                lastSeenAt.value = 0L
                synchronized(pendingAttributes) { pendingAttributes.clear() }
                screensShown.clear()
            }
            val builder = OkHttpClient.Builder()
            config.okHttpConfig?.invoke(builder)
            val http = builder.build()
            val storage = config.storage ?: MemoryStorage()
            setup = Setup(context.applicationContext, config, http, InboxApi(config.baseUrl, config.inboxIdentifier, http), storage)
            val sourceId = storage.get(KEY_SOURCE_ID)
            val token = storage.get(KEY_PUBSUB_TOKEN)
            if (sourceId != null && token != null) {
                contact = InboxContact(sourceId, token, storage.get(KEY_IDENTIFIER))
                conversationId = storage.get(KEY_CONVERSATION_ID)?.toLongOrNull()
            }
        }
        if (contact != null) startLive()
    }

    /**
     * Ties the contact to the user of [identity] (its fetch gives a Pair of identifier and
     * identifier_hash, or the identifier alone): the kept contact if the server still gives it to
     * this identifier, else a new one. [ConversationToken] once the server recorded it.
     */
    suspend fun identify(traits: Traits, identity: Fetcher): DecisionResult = withContext(Dispatchers.IO) {
        val s = setupOrThrow("identify")
        val (identifier, hash) = when (val fetched = identity.fetch()) {
            is Pair<*, *> -> fetched.first as String to fetched.second as String?
            is String -> fetched to null
            else -> throw IllegalArgumentException("identity gave ${fetched?.javaClass?.name}, not (identifier, hash)")
        }
        try {
            contactLock.withLock {
                val current = contact
                val kept = when {
                    current == null -> null
                    // An anonymous contact (the chat opened before identify) takes the identity.
                    current.identifier == null -> keepOn(409, 422) {
                        s.api.updateContact(current.sourceId, identifier, hash, traits.name, emptyMap())
                        current.copy(identifier = identifier)
                    }
                    current.identifier == identifier -> keepOn(401, 404) {
                        s.api.getContact(current.sourceId, identifier, hash).also {
                            if (traits.name != null) s.api.updateContact(it.sourceId, null, null, traits.name, emptyMap())
                        }
                    }
                    else -> null
                }
                if (kept == null && current != null) forget()
                remember(kept ?: s.api.createContact(identifier, hash, traits.name))
            }
            flushAttributes()
            sync()
            startLive()
            ConversationToken
        } catch (e: InboxHttpException) {
            log(LogLevel.WARN, "identify failed http=${e.code}")
            Failure(HttpError(e.code))
        } catch (e: IOException) {
            log(LogLevel.WARN, "identify failed", e)
            Failure(SendError)
        }
    }

    /** Forgets the contact and its conversation and closes the socket (on logout). */
    suspend fun reset() {
        contactLock.withLock { forget() }
        synchronized(pendingAttributes) { pendingAttributes.clear() }
        log(LogLevel.INFO, "reset")
    }

    /** Opens the chat screen. */
    fun open(context: Context, config: RequestConfig) {
        setupOrThrow("open")
        val intent = Intent(context, ChatActivity::class.java)
        config.conversationTitle?.let { intent.putExtra(ChatActivity.EXTRA_TITLE, it) }
        config.initialMessage?.let { intent.putExtra(ChatActivity.EXTRA_MESSAGE, it) }
        if (config.customAttributes.isNotEmpty()) {
            val attributes = Bundle()
            config.customAttributes.forEach { (key, value) -> attributes.putString(key, value.text()) }
            intent.putExtra(ChatActivity.EXTRA_ATTRIBUTES, attributes)
        }
        // Started from a non-activity context, the chat needs a task of its own.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A chat push carries the payload version `cw_v`, a number of at least 1. */
    fun isPush(data: Map<String, String>): Boolean = (data["cw_v"]?.trim()?.toIntOrNull() ?: 0) >= 1

    /**
     * Shows a chat push as a notification that opens the app (the chat shows its own messages and
     * posts none while on screen) and fetches the conversation again.
     */
    fun handlePush(data: Map<String, String>): Boolean {
        if (!isPush(data)) return false
        val s = setupOrThrow("handlePush")
        refresh()
        val conversation = data["cw_conversation_id"]?.trim()?.toLongOrNull() ?: return true
        if (data["cw_type"]?.trim() != "message" || screensShown.isNotEmpty()) return true
        notify(s, conversation, data["cw_preview"]?.trim()?.takeIf { it.isNotEmpty() })
        return true
    }

    /** A tap on a chat notification opens the app with the conversation id in its intent. */
    fun isNotificationTap(intent: Intent): Boolean = intent.hasExtra(EXTRA_PUSH_CONVERSATION_ID)

    /** Custom attributes of the contact; a null value removes one. Sent once there is a contact. */
    fun updateAttributes(attributes: Map<String, String?>) {
        synchronized(pendingAttributes) { pendingAttributes.putAll(attributes) }
        scope.launch { flushAttributes() }
    }

    /** Fetches the conversation again (unread count, missed messages). */
    fun refresh() {
        if (setup == null) return
        scope.launch { sync() }
    }

    // ---------------------------------------------------------------- for the chat screen

    /** The screen came up: a contact (anonymous until identify) and its conversation. */
    internal suspend fun openScreen() = withContext(Dispatchers.IO) {
        setupOrThrow("open")
        try {
            ensureContact()
            sync()
            startLive()
        } catch (e: IOException) {
            log(LogLevel.WARN, "chat open failed", e)
        }
    }

    internal fun screenShown(screen: Activity, shown: Boolean) {
        if (shown) {
            screensShown.add(screen)
            scope.launch { markSeen() }
        } else {
            screensShown.remove(screen)
        }
    }

    /** Sends [text], starting the conversation with [attributes] if there is none yet. */
    internal suspend fun send(text: String, attributes: Map<String, String>): Boolean = withContext(Dispatchers.IO) {
        val s = setupOrThrow("send")
        val echoId = UUID.randomUUID().toString()
        var pending: ChatMessage? = null
        try {
            val c = ensureContact()
            val conversation = ensureConversation(s, c, attributes)
            pending = ChatMessage(-localIds.incrementAndGet(), conversation, text, 0, "text",
                System.currentTimeMillis() / 1000, echoId, null, false, null)
            upsert(pending)
            upsert(s.api.sendMessage(c.sourceId, conversation, text, echoId))
            true
        } catch (e: IOException) {
            log(LogLevel.WARN, "send failed", e)
            pending?.let { p -> messages.update { list -> list.filterNot { it.id == p.id } } }
            false
        }
    }

    /** Sends the rating of the survey [messageId] and reports it on [surveyResponses]. */
    internal suspend fun answerSurvey(messageId: Long, rating: Int): Boolean = withContext(Dispatchers.IO) {
        val s = setupOrThrow("answerSurvey")
        val c = contact ?: return@withContext false
        val conversation = conversationId ?: return@withContext false
        try {
            val answered = s.api.answerSurvey(c.sourceId, conversation, messageId, rating, null)
            upsert(answered)
            surveys.emit(SurveyResponse(rating, answered.conversationId, answered.id))
            true
        } catch (e: IOException) {
            log(LogLevel.WARN, "survey answer failed", e)
            false
        }
    }

    // ---------------------------------------------------------------- contact and conversation

    private fun setupOrThrow(operation: String): Setup = setup ?: throw IllegalStateException(
        "Bridatec.$operation used before Bridatec.init(context, config); call init in Application.onCreate",
    )

    /** [block]'s contact, or null when the server answers with one of [codes]. */
    private inline fun keepOn(vararg codes: Int, block: () -> InboxContact): InboxContact? = try {
        block()
    } catch (e: InboxHttpException) {
        if (e.code in codes) null else throw e
    }

    private suspend fun ensureContact(): InboxContact = contactLock.withLock {
        contact ?: setupOrThrow("open").api.createContact(null, null, null).also { remember(it) }
    }.also { flushAttributes() }

    private suspend fun ensureConversation(s: Setup, c: InboxContact, attributes: Map<String, String>): Long =
        conversationLock.withLock {
            conversationId ?: s.api.createConversation(c.sourceId, attributes).id.also { setConversation(it) }
        }

    private fun remember(next: InboxContact) {
        val s = setup ?: return
        if (contact?.sourceId != next.sourceId) {
            closeSocket()
            conversationId = null
            s.storage.put(KEY_CONVERSATION_ID, null)
            messages.value = emptyList()
            lastSeenAt.value = 0L
        }
        contact = next
        s.storage.put(KEY_SOURCE_ID, next.sourceId)
        s.storage.put(KEY_PUBSUB_TOKEN, next.pubsubToken)
        s.storage.put(KEY_IDENTIFIER, next.identifier)
    }

    private fun forget() {
        liveJob?.cancel()
        liveJob = null
        closeSocket()
        contact = null
        conversationId = null
        setup?.storage?.let { storage ->
            listOf(KEY_SOURCE_ID, KEY_PUBSUB_TOKEN, KEY_IDENTIFIER, KEY_CONVERSATION_ID).forEach { storage.put(it, null) }
        }
        messages.value = emptyList()
        lastSeenAt.value = 0L
    }

    private fun setConversation(id: Long) {
        if (conversationId == id) return
        conversationId = id
        setup?.storage?.put(KEY_CONVERSATION_ID, id.toString())
    }

    private suspend fun flushAttributes() {
        val s = setup ?: return
        val c = contact ?: return
        val attributes = synchronized(pendingAttributes) {
            LinkedHashMap(pendingAttributes).also { pendingAttributes.clear() }
        }
        if (attributes.isEmpty()) return
        try {
            s.api.updateContact(c.sourceId, null, null, null, attributes)
        } catch (e: IOException) {
            log(LogLevel.WARN, "attributes not sent", e)
            // Kept for the next try unless newer values came meanwhile.
            synchronized(pendingAttributes) { attributes.forEach { (k, v) -> pendingAttributes.putIfAbsent(k, v) } }
        }
    }

    /** The contact's conversation (the kept one, else the latest) with its messages and last-seen time. */
    private suspend fun sync() {
        val s = setup ?: return
        val c = contact ?: return
        try {
            val list = s.api.listConversations(c.sourceId)
            val current = list.firstOrNull { it.id == conversationId } ?: list.maxByOrNull { it.id } ?: return
            if (contact !== c) return
            setConversation(current.id)
            lastSeenAt.update { maxOf(it, current.contactLastSeenAt) }
            merge(current.messages)
            markSeen()
        } catch (e: IOException) {
            log(LogLevel.WARN, "sync failed", e)
        }
    }

    /** While the realtime socket is down: the conversation's latest messages. */
    private suspend fun catchUp() {
        val s = setup ?: return
        val c = contact ?: return
        val conversation = conversationId ?: return sync()
        try {
            merge(s.api.listMessages(c.sourceId, conversation))
            markSeen()
        } catch (e: IOException) {
            log(LogLevel.WARN, "catch-up failed", e)
        }
    }

    /** With the chat on screen, agent messages count as seen. */
    private fun markSeen() {
        if (screensShown.isEmpty()) return
        val s = setup ?: return
        val c = contact ?: return
        val conversation = conversationId ?: return
        val newest = messages.value.filter { it.messageType == MESSAGE_FROM_AGENT }.maxOfOrNull { it.createdAt } ?: return
        if (newest <= lastSeenAt.value) return
        try {
            s.api.updateLastSeen(c.sourceId, conversation)
            lastSeenAt.update { maxOf(it, newest) }
        } catch (e: IOException) {
            log(LogLevel.WARN, "last seen not sent", e)
        }
    }

    private fun merge(fetched: List<ChatMessage>) {
        fetched.forEach { upsert(it) }
    }

    /** Adds [message] or replaces the one with its id or echo id (the sent copy of a pending one). */
    private fun upsert(message: ChatMessage) {
        if (message.conversationId != 0L && conversationId != null && message.conversationId != conversationId) return
        messages.update { list ->
            val index = list.indexOfFirst { it.id == message.id || (message.echoId != null && it.echoId == message.echoId) }
            if (index < 0) list + message else list.toMutableList().also { it[index] = message }
        }
    }

    // ---------------------------------------------------------------- realtime

    /** Keeps the socket up; every 15 s while it is down, connects again and catches up. */
    private fun startLive() {
        synchronized(this) {
            if (liveJob?.isActive == true || contact == null) return
            liveJob = scope.launch {
                while (isActive && contact != null) {
                    if (live.value && System.currentTimeMillis() - lastPingAt > PING_TIMEOUT_MS) {
                        log(LogLevel.INFO, "no ping, reconnecting")
                        closeSocket()
                    }
                    if (socket == null) connect()
                    if (!live.value) catchUp()
                    delay(CATCH_UP_MS)
                }
            }
        }
    }

    private fun connect() {
        val s = setup ?: return
        val c = contact ?: return
        val request = Request.Builder().url(s.api.cableUrl).build()
        lastPingAt = System.currentTimeMillis()
        socket = s.http.newWebSocket(request, Cable(c.pubsubToken))
    }

    private fun closeSocket() {
        socket?.let {
            socket = null
            it.close(1000, null)
        }
        live.value = false
    }

    /** ActionCable framing: welcome, ping, confirm/reject_subscription, disconnect and broadcasts. */
    private class Cable(pubsubToken: String) : WebSocketListener() {
        private val identifier = JsonObject().apply {
            addProperty("channel", "RoomChannel")
            addProperty("pubsub_token", pubsubToken)
        }.toString()

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (webSocket !== socket) return
            val frame = try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: RuntimeException) {
                return
            }
            when (frame.string("type")) {
                "welcome" -> webSocket.send(JsonObject().apply {
                    addProperty("command", "subscribe")
                    addProperty("identifier", identifier)
                }.toString())
                "ping" -> lastPingAt = System.currentTimeMillis()
                "confirm_subscription" -> {
                    lastPingAt = System.currentTimeMillis()
                    live.value = true
                    // What came while the socket was down.
                    scope.launch { sync() }
                }
                "reject_subscription", "disconnect" -> {
                    log(LogLevel.WARN, "realtime ${frame.string("type")} ${frame.string("reason").orEmpty()}")
                    closeSocket()
                }
                null -> frame.obj("message")?.let { event(it.string("event"), it.obj("data")) }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone(webSocket)

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone(webSocket)

        private fun gone(webSocket: WebSocket) {
            if (webSocket !== socket) return
            socket = null
            live.value = false
        }

        private fun event(name: String?, data: JsonObject?) {
            if (data == null || (name != "message.created" && name != "message.updated")) return
            val message = ChatMessage.from(data)
            if (conversationId == null) setConversation(message.conversationId)
            upsert(message)
            scope.launch { markSeen() }
        }
    }

    // ---------------------------------------------------------------- pushes

    private fun notify(s: Setup, conversation: Long, preview: String?) {
        val context = s.context
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val settings = s.config.notificationSettings
        val title = context.getString(R.string.bridatec_chat_title)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = settings?.let { context.getString(it.channelNameRes) } ?: title
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH))
        }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // A distinct data URI per conversation keeps the pending intents apart.
            data = Uri.parse("bridatec-push://conversation/$conversation")
            putExtra(EXTRA_PUSH_CONVERSATION_ID, conversation)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(settings?.smallIconRes ?: context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.stat_notify_chat)
            .setContentTitle(title)
            .setContentText(preview)
            .setAutoCancel(true)
            .apply {
                launch?.let {
                    setContentIntent(PendingIntent.getActivity(context, conversation.toInt(), it,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                }
            }
            .build()
        manager.notify(TAG, conversation.toInt(), notification)
    }

    private fun AttributeValue.text(): String = when (this) {
        is StringValue -> value
        is IntegerValue -> value.toString()
        is DecimalValue -> value.toString()
        is BoolValue -> value.toString()
        is DateValue -> value.toString()
        else -> toString()
    }

    private fun log(level: LogLevel, message: String, error: Throwable? = null) {
        setup?.config?.logSink?.log(level, TAG, message, LogContext(error))
    }
}
