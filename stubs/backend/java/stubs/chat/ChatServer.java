/*
 * Stand-in for the support-chat server the chat SDK talks to, which can't be had here.
 * One port (OkHttp MockWebServer with a Dispatcher, Gson) serves:
 *  - the public inbox REST API the SDK's Retrofit interface calls (app/printing/InboxApi.java),
 *    relative to the base URL: public/api/v1/inboxes/{inbox}/contacts[/{sourceId}[/conversations
 *    [/{id}/messages[/{messageId}] | /{id}/update_last_seen]]] and GET api;
 *  - the ActionCable-style WebSocket at /cable (frames as app/cable/CableConnection.kt reads them):
 *    welcome, ping every 3 s, confirm_subscription / reject_subscription, and broadcasts
 *    {identifier, message:{event, data}} to the sockets of the conversation's contact;
 *  - attachment files at rails/active_storage/blobs/{id}/{name};
 *  - the agent's side under /admin/ (see route comments), for a person at a shell or a test.
 * identifier_hash, when sent, must be HMAC-SHA256(hmac token, identifier) in hex.
 * Settings default to the app's own system properties (taldebex.chat.inbox_identifier, .inbox_id,
 * .hmac_token; see ru/taldebex/di/module/SupportChatModule.kt), else an inbox "taldebex-support",
 * id 1 and a random hmac token; exportSystemProperties() points the app at this server.
 *
 * In tests:  ChatServer chat = ChatServer.start(0); ... chat.url() ... chat.postAgentReply(id, "...") ... chat.stop();
 * From a shell: java -cp <test-classes>:<okhttp, okio-jvm, mockwebserver, gson, kotlin-stdlib jars> stubs.chat.ChatServer [port]
 *   then e.g.  curl -X POST localhost:3000/admin/conversations/1/messages -d '{"content":"Здравствуйте!"}'
 */
package stubs.chat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ServerSocketFactory;
import javax.net.ssl.SSLSocketFactory;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class ChatServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long PING_SECONDS = 3;
    private static final Pattern DISPOSITION_NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern DISPOSITION_FILE = Pattern.compile("(?i)(?:^|;)\\s*filename=\"([^\"]*)\"");
    private static final Pattern WRAPPED_FIELD = Pattern.compile("message\\[(.+)]");

    /** The inbox this server keeps: what the app's BridatecSettings must name. */
    public static final class Settings {
        public final String inboxIdentifier;
        public final long inboxId;
        public final String hmacToken;
        public final String agentName;

        public Settings(String inboxIdentifier, long inboxId, String hmacToken, String agentName) {
            this.inboxIdentifier = inboxIdentifier;
            this.inboxId = inboxId;
            this.hmacToken = hmacToken;
            this.agentName = agentName;
        }

        /** The app's taldebex.chat.* system properties where set, else inbox "taldebex-support", id 1, a random token. */
        public static Settings defaults() {
            String inbox = System.getProperty("taldebex.chat.inbox_identifier", "");
            String id = System.getProperty("taldebex.chat.inbox_id", "");
            String hmac = System.getProperty("taldebex.chat.hmac_token", "");
            byte[] random = new byte[16];
            new java.security.SecureRandom().nextBytes(random);
            StringBuilder token = new StringBuilder();
            for (byte b : random) token.append(String.format("%02x", b & 0xff));
            return new Settings(inbox.isEmpty() ? "taldebex-support" : inbox,
                    id.matches("\\d+") ? Long.parseLong(id) : 1L,
                    hmac.isEmpty() ? token.toString() : hmac,
                    "Оператор поддержки");
        }
    }

    /** MockWebServer logs each request at INFO; the "[chat]" lines say the same. Held so the level sticks. */
    private static final java.util.logging.Logger MOCK_LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private final MockWebServer server = new MockWebServer();
    private final ChatState state;
    private final Set<CableSocket> sockets = ConcurrentHashMap.newKeySet();
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "chat-stand-in-ping");
        t.setDaemon(true);
        return t;
    });
    /** Accepted connections by the thread reading them (MockWebServer reads and dispatches on one thread). */
    private final Map<Thread, Socket> readers = new ConcurrentHashMap<>();
    private volatile boolean realtimeAvailable = true;
    private boolean https;

    private ChatServer(Settings settings) {
        this.state = new ChatState(settings.inboxIdentifier, settings.inboxId, settings.hmacToken, settings.agentName,
                this::broadcast);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with Settings.defaults(). */
    public static ChatServer start(int port) throws IOException {
        return start(port, Settings.defaults(), null);
    }

    /** With an SSLSocketFactory the server speaks HTTPS/WSS (the app accepts only an https base URL). */
    public static ChatServer start(int port, Settings settings, SSLSocketFactory ssl) throws IOException {
        MOCK_LOG.setLevel(java.util.logging.Level.WARNING);
        ChatServer chat = new ChatServer(settings);
        if (ssl != null) {
            chat.server.useHttps(ssl, false);
            chat.https = true;
        }
        chat.server.setServerSocketFactory(chat.new TrackingServerSocketFactory());
        chat.server.setDispatcher(chat.new Routes());
        chat.server.start(InetAddress.getLoopbackAddress(), port);
        synchronized (chat.state) {
            chat.state.root = chat.url();
        }
        chat.pinger.scheduleAtFixedRate(chat::pingAll, PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS);
        log("listening on " + chat.url() + " (inbox " + settings.inboxIdentifier + ", id " + settings.inboxId + ")");
        return chat;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 3000;
        ChatServer chat = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(chat::stop));
        log("app settings: -Dtaldebex.chat.base_url=" + chat.url() + " -Dtaldebex.chat.inbox_identifier="
                + chat.inboxIdentifier() + " -Dtaldebex.chat.inbox_id=" + chat.inboxId()
                + " -Dtaldebex.chat.hmac_token=" + chat.hmacToken());
        log("agent: GET /admin/conversations, POST /admin/conversations/{id}/messages {\"content\":...}, "
                + "POST /admin/conversations/{id}/typing|status|survey, POST /admin/sockets/close");
        Thread.currentThread().join();
    }

    /** The base URL, server root with a trailing slash: "http://127.0.0.1:port/". */
    public String url() {
        return (https ? "https" : "http") + "://127.0.0.1:" + server.getPort() + "/";
    }

    public int port() {
        return server.getPort();
    }

    /** The WebSocket URL: the base URL's host, ws(s) scheme, path /cable. */
    public String cableUrl() {
        return (https ? "wss" : "ws") + "://127.0.0.1:" + server.getPort() + "/cable";
    }

    public String inboxIdentifier() {
        return state.inboxIdentifier;
    }

    public long inboxId() {
        return state.inboxId;
    }

    public String hmacToken() {
        return state.hmacToken;
    }

    /** What the app should send as identifier_hash for this identifier. */
    public String identifierHash(String identifier) {
        return ChatState.hmacHex(state.hmacToken, identifier);
    }

    /** Sets the app's taldebex.chat.* system properties (SupportChatModule) to this server. */
    public void exportSystemProperties() {
        System.setProperty("taldebex.chat.base_url", url());
        System.setProperty("taldebex.chat.inbox_identifier", inboxIdentifier());
        System.setProperty("taldebex.chat.inbox_id", Long.toString(inboxId()));
        System.setProperty("taldebex.chat.hmac_token", hmacToken());
    }

    public void stop() {
        pinger.shutdownNow();
        for (CableSocket s : sockets) s.cancel();
        sockets.clear();
        try {
            server.shutdown();
        } catch (IOException e) {
            log("shutdown: " + e);
        }
    }

    // ---------------------------------------------------------------- agent side and test hooks

    /** The agent answers in a conversation: stored and broadcast as message.created. Returns the MessageDto JSON. */
    public JsonObject postAgentReply(long conversationId, String text) {
        synchronized (state) {
            return state.agentReply(conversationId, text);
        }
    }

    /** The agent edits one of its messages (message.updated). */
    public JsonObject editAgentMessage(long conversationId, long messageId, String text) {
        synchronized (state) {
            return state.agentEdit(conversationId, messageId, text);
        }
    }

    /** The agent deletes one of its messages (message.updated with content_attributes.deleted). */
    public JsonObject deleteAgentMessage(long conversationId, long messageId) {
        synchronized (state) {
            return state.agentDelete(conversationId, messageId);
        }
    }

    /** The agent starts or stops typing (conversation.typing_on / typing_off). */
    public void setAgentTyping(long conversationId, boolean typing) {
        synchronized (state) {
            state.typing(conversationId, typing);
        }
    }

    /** open, resolved, pending or snoozed (conversation.status_changed). */
    public void setConversationStatus(long conversationId, String status) {
        synchronized (state) {
            state.setStatus(conversationId, status);
        }
    }

    /** The agent asks for a rating: a CSAT survey message ("emoji" or "star" style). */
    public JsonObject askSurvey(long conversationId, String displayType) {
        synchronized (state) {
            return state.askSurvey(conversationId, displayType, "Пожалуйста, оцените работу поддержки");
        }
    }

    /** All messages of a conversation, oldest first (MessageDto JSON; survey answers in content_attributes). */
    public List<JsonObject> messages(long conversationId) {
        synchronized (state) {
            return objects(state.messagesView(conversationId));
        }
    }

    /** All conversations (without messages; with messages_count and custom_attributes). */
    public List<JsonObject> conversations() {
        synchronized (state) {
            return objects(state.conversationsView());
        }
    }

    /** All contacts (ContactDto JSON plus source_ids). */
    public List<JsonObject> contacts() {
        synchronized (state) {
            return objects(state.contactsView());
        }
    }

    /** The custom attributes kept for the contact with this identifier, or null if there is none. */
    public JsonObject contactAttributes(String identifier) {
        synchronized (state) {
            JsonObject c = state.contactByIdentifier(identifier);
            return c == null ? null : c.getAsJsonObject("custom_attributes");
        }
    }

    /** Drops every open WebSocket at once (the socket goes down; the app may connect again). */
    public void closeSockets() {
        for (CableSocket s : sockets) s.cancel();
        log("closed all sockets");
    }

    /** Server-side disconnect frame {type:disconnect, reason, reconnect}, then close. */
    public void disconnectSockets(String reason, boolean reconnect) {
        JsonObject frame = new JsonObject();
        frame.addProperty("type", "disconnect");
        frame.addProperty("reason", reason);
        frame.addProperty("reconnect", reconnect);
        for (CableSocket s : sockets) {
            s.send(frame);
            s.close();
        }
    }

    /** false: /cable refuses upgrades (503) until set back to true; REST keeps working. */
    public void setRealtimeAvailable(boolean available) {
        realtimeAvailable = available;
        log("realtime " + (available ? "available" : "refused"));
    }

    public int openSockets() {
        return sockets.size();
    }

    /** Subscriptions confirmed on open sockets. */
    public int subscriptions() {
        int n = 0;
        for (CableSocket s : sockets) n += s.subscriptions.size();
        return n;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    // ---------------------------------------------------------------- WebSocket (ActionCable framing)

    private void broadcast(long contactId, String event, JsonObject data) {
        JsonObject message = new JsonObject();
        message.addProperty("event", event);
        message.add("data", data);
        int sent = 0;
        for (CableSocket s : sockets) {
            for (Map.Entry<String, Long> sub : s.subscriptions.entrySet()) {
                if (sub.getValue() != contactId) continue;
                JsonObject frame = new JsonObject();
                frame.addProperty("identifier", sub.getKey());
                frame.add("message", message);
                s.send(frame);
                sent++;
            }
        }
        log("broadcast " + event + " to contact " + contactId + " (" + sent + " subscription(s))");
    }

    private void pingAll() {
        JsonObject ping = new JsonObject();
        ping.addProperty("type", "ping");
        ping.addProperty("message", Instant.now().getEpochSecond());
        for (CableSocket s : sockets) s.send(ping);
    }

    /** The pubsub token a subscribe identifier carries: {"channel":..,"pubsub_token":..} or the bare token. */
    static String tokenOf(String identifier) {
        try {
            JsonElement e = JsonParser.parseString(identifier);
            if (e.isJsonObject()) {
                for (String key : new String[]{"pubsub_token", "pubsubToken", "token"}) {
                    String v = ChatState.str(e.getAsJsonObject(), key);
                    if (v != null) return v;
                }
                return null;
            }
        } catch (JsonParseException ignored) {
            // not JSON: the identifier is the token itself
        }
        return identifier;
    }

    private final class CableSocket extends WebSocketListener {
        /** Subscribed identifier (as the client sent it) -> contact id. */
        final Map<String, Long> subscriptions = new ConcurrentHashMap<>();
        /** The TCP connection under it, to drop it as a network failure would. */
        private final Socket connection;
        private volatile WebSocket socket;

        CableSocket(Socket connection) {
            this.connection = connection;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            socket = webSocket;
            sockets.add(this);
            JsonObject welcome = new JsonObject();
            welcome.addProperty("type", "welcome");
            send(welcome);
            log("socket open (" + sockets.size() + " open)");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame;
            try {
                frame = JsonParser.parseString(text).getAsJsonObject();
            } catch (JsonParseException | IllegalStateException e) {
                log("socket: malformed frame ignored");
                return;
            }
            String command = ChatState.str(frame, "command");
            String identifier = ChatState.str(frame, "identifier");
            if (command == null || identifier == null) return;
            switch (command) {
                case "subscribe": {
                    String token = tokenOf(identifier);
                    Long contactId;
                    synchronized (state) {
                        contactId = token == null ? null : state.contactIdForPubsubToken(token);
                    }
                    JsonObject reply = new JsonObject();
                    reply.addProperty("identifier", identifier);
                    if (contactId == null) {
                        reply.addProperty("type", "reject_subscription");
                        log("subscribe rejected: unknown pubsub token");
                    } else {
                        subscriptions.put(identifier, contactId);
                        reply.addProperty("type", "confirm_subscription");
                        log("subscribed contact " + contactId);
                    }
                    send(reply);
                    break;
                }
                case "unsubscribe":
                    subscriptions.remove(identifier);
                    break;
                // ActionCable would run the named action on the subscribed channel; here every
                // message command is dropped, whatever action it names.
                case "message":
                    // e.g. {"action":"update_presence"}: the contact is online; nothing to answer
                    break;
                default:
                    log("socket: unknown command " + command);
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            webSocket.close(1000, null);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            gone();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            gone();
        }

        private void gone() {
            if (sockets.remove(this)) log("socket closed (" + sockets.size() + " open)");
        }

        void send(JsonObject frame) {
            WebSocket ws = socket;
            if (ws != null) ws.send(GSON.toJson(frame));
        }

        void close() {
            WebSocket ws = socket;
            if (ws != null) ws.close(1000, null);
            gone();
        }

        /** Drops the connection without a close handshake (a server-side socket has no call to cancel). */
        void cancel() {
            if (connection != null) {
                try {
                    connection.close();
                } catch (IOException ignored) {
                    // already gone
                }
            } else {
                WebSocket ws = socket;
                if (ws != null) ws.close(1001, "going away");
            }
            gone();
        }
    }

    // ---------------------------------------------------------------- connections

    private final class TrackingServerSocketFactory extends ServerSocketFactory {
        @Override
        public ServerSocket createServerSocket() throws IOException {
            return new TrackingServerSocket();
        }

        @Override
        public ServerSocket createServerSocket(int port) throws IOException {
            ServerSocket s = new TrackingServerSocket();
            s.bind(new InetSocketAddress(port));
            return s;
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog) throws IOException {
            ServerSocket s = new TrackingServerSocket();
            s.bind(new InetSocketAddress(port), backlog);
            return s;
        }

        @Override
        public ServerSocket createServerSocket(int port, int backlog, InetAddress address) throws IOException {
            ServerSocket s = new TrackingServerSocket();
            s.bind(new InetSocketAddress(address, port), backlog);
            return s;
        }
    }

    private final class TrackingServerSocket extends ServerSocket {
        TrackingServerSocket() throws IOException {
            super();
        }

        @Override
        public Socket accept() throws IOException {
            Socket s = new TrackedSocket();
            implAccept(s);
            return s;
        }
    }

    /** Notes which thread reads it, so the /cable upgrade on that thread knows its connection. */
    private final class TrackedSocket extends Socket {
        private InputStream in;

        @Override
        public synchronized InputStream getInputStream() throws IOException {
            if (in == null) {
                in = new FilterInputStream(super.getInputStream()) {
                    @Override
                    public int read() throws IOException {
                        seen();
                        return super.read();
                    }

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        seen();
                        return super.read(b, off, len);
                    }
                };
            }
            return in;
        }

        private void seen() {
            readers.put(Thread.currentThread(), this);
        }

        @Override
        public synchronized void close() throws IOException {
            readers.values().removeIf(s -> s == this);
            super.close();
        }
    }

    // ---------------------------------------------------------------- HTTP

    private final class Routes extends Dispatcher {
        @Override
        public MockResponse dispatch(RecordedRequest request) {
            forgetRecorded();
            HttpUrl url = request.getRequestUrl();
            String method = request.getMethod();
            MockResponse response;
            try {
                response = route(request, method == null ? "" : method, url);
            } catch (ChatState.ApiException e) {
                response = error(e.status, e.getMessage());
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException
                     | ClassCastException | IOException e) {
                response = error(400, "Bad request: " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace();
                response = error(500, "Internal server error");
            }
            String[] status = response.getStatus().split(" ");
            log(method + " " + (url == null ? request.getPath() : url.encodedPath()) + " -> "
                    + (response.getWebSocketListener() != null ? "101" : status.length > 1 ? status[1] : status[0]));
            return response;
        }
    }

    /** MockWebServer records every request for takeRequest(); this server keeps its own state instead. */
    private void forgetRecorded() {
        try {
            while (server.takeRequest(0, TimeUnit.NANOSECONDS) != null) {
                // dropped
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private MockResponse route(RecordedRequest request, String method, HttpUrl url) throws IOException {
        if (url == null) return error(400, "Bad request");
        List<String> p = new ArrayList<>();
        for (String s : url.pathSegments()) if (!s.isEmpty()) p.add(s);
        int n = p.size();

        if (n == 1 && p.get(0).equals("cable")) {
            if (!"websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) return error(426, "WebSocket upgrade required");
            if (!realtimeAvailable) return error(503, "Realtime unavailable");
            return new MockResponse().withWebSocketUpgrade(new CableSocket(readers.get(Thread.currentThread())));
        }
        if (n == 0 && method.equals("GET")) {
            JsonObject about = new JsonObject();
            about.addProperty("service", "taldebex support-chat stand-in");
            about.addProperty("inbox_identifier", state.inboxIdentifier);
            return json(200, about);
        }
        if (n == 1 && p.get(0).equals("api") && method.equals("GET")) {
            JsonObject info = new JsonObject();
            info.addProperty("version", "taldebex-chat-stand-in/1");
            info.addProperty("timestamp", Instant.now().toString());
            info.addProperty("queue_services", "ok");
            info.addProperty("data_services", "ok");
            return json(200, info);
        }
        // This serves the stored bytes directly with a 200 and parses the blob segment as a plain
        // numeric id, ignoring the file name segment; Rails Active Storage instead takes a signed
        // id at this route and answers with a redirect to the file's service URL.
        if (n == 5 && p.get(0).equals("rails") && p.get(1).equals("active_storage") && p.get(2).equals("blobs")
                && method.equals("GET")) {
            ChatState.Attachment a;
            synchronized (state) {
                a = state.attachment(Long.parseLong(p.get(3)));
            }
            return new MockResponse().setResponseCode(200).setHeader("Content-Type", a.mime)
                    .setBody(new Buffer().write(a.bytes));
        }
        if (n >= 1 && p.get(0).equals("admin")) return admin(request, method, p);
        if (n >= 6 && p.get(0).equals("public") && p.get(1).equals("api") && p.get(2).equals("v1")
                && p.get(3).equals("inboxes") && p.get(5).equals("contacts")) {
            return inbox(request, method, url, p);
        }
        return error(404, "Not found");
    }

    /** public/api/v1/inboxes/{inbox}/contacts/... as InboxApi calls it. */
    private MockResponse inbox(RecordedRequest request, String method, HttpUrl url, List<String> p) throws IOException {
        String inbox = p.get(4);
        int n = p.size();
        if (n == 6) {
            if (!method.equals("POST")) return notAllowed();
            JsonObject body = jsonBody(request);
            synchronized (state) {
                return json(200, state.createContact(inbox, body));
            }
        }
        String sourceId = p.get(6);
        if (n == 7) {
            if (method.equals("GET")) {
                synchronized (state) {
                    return json(200, state.getContact(inbox, sourceId, url.queryParameter("identifier"),
                            url.queryParameter("identifier_hash")));
                }
            }
            if (method.equals("PATCH") || method.equals("PUT")) {
                JsonObject body = jsonBody(request);
                synchronized (state) {
                    return json(200, state.updateContact(inbox, sourceId, body));
                }
            }
            return notAllowed();
        }
        if (!p.get(7).equals("conversations")) return error(404, "Not found");
        if (n == 8) {
            if (method.equals("GET")) {
                synchronized (state) {
                    return json(200, state.listConversations(inbox, sourceId));
                }
            }
            if (method.equals("POST")) {
                JsonObject body = request.getBodySize() > 0 ? jsonBody(request) : new JsonObject();
                synchronized (state) {
                    return json(200, state.createConversation(inbox, sourceId, body));
                }
            }
            return notAllowed();
        }
        long conversationId = Long.parseLong(p.get(8));
        if (n == 10 && p.get(9).equals("update_last_seen")) {
            if (!method.equals("POST")) return notAllowed();
            synchronized (state) {
                state.updateLastSeen(inbox, sourceId, conversationId);
            }
            return new MockResponse().setResponseCode(200);
        }
        if (n == 10 && p.get(9).equals("messages")) {
            if (method.equals("GET")) {
                String before = url.queryParameter("before");
                synchronized (state) {
                    return json(200, state.listMessages(inbox, sourceId, conversationId,
                            before == null || before.isEmpty() ? null : Long.valueOf(before)));
                }
            }
            if (method.equals("POST")) return createMessage(request, inbox, sourceId, conversationId);
            return notAllowed();
        }
        if (n == 11 && p.get(9).equals("messages")) {
            if (!method.equals("PATCH") && !method.equals("PUT")) return notAllowed();
            JsonObject body = jsonBody(request);
            synchronized (state) {
                return json(200, state.answerSurvey(inbox, sourceId, conversationId, Long.parseLong(p.get(10)), body));
            }
        }
        return error(404, "Not found");
    }

    /** JSON {content, echo_id} or multipart: fields content / echo_id, files (attachments[]). */
    private MockResponse createMessage(RecordedRequest request, String inbox, String sourceId, long conversationId)
            throws IOException {
        String contentType = request.getHeader("Content-Type");
        String content;
        String echoId;
        List<ChatState.Upload> uploads = new ArrayList<>();
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/")) {
            MediaType type = MediaType.parse(contentType);
            String boundary = type == null ? null : type.parameter("boundary");
            if (boundary == null) return error(400, "multipart without boundary");
            content = null;
            echoId = null;
            try (MultipartReader reader = new MultipartReader(request.getBody().clone(), boundary)) {
                MultipartReader.Part part;
                while ((part = reader.nextPart()) != null) {
                    try (MultipartReader.Part current = part) {
                        String disposition = current.headers().get("Content-Disposition");
                        String name = match(DISPOSITION_NAME, disposition);
                        String fileName = match(DISPOSITION_FILE, disposition);
                        byte[] bytes = current.body().readByteArray();
                        if (fileName != null) {
                            String mime = current.headers().get("Content-Type");
                            if (mime == null || mime.isEmpty() || mime.startsWith("application/octet-stream")) {
                                String guessed = URLConnection.guessContentTypeFromName(fileName);
                                mime = guessed != null ? guessed : "application/octet-stream";
                            }
                            uploads.add(new ChatState.Upload(fileName.isEmpty() ? "file" : fileName,
                                    mime.split(";")[0].trim(), bytes));
                            continue;
                        }
                        if (name == null) continue;
                        Matcher wrapped = WRAPPED_FIELD.matcher(name);
                        String field = wrapped.matches() ? wrapped.group(1) : name;
                        String value = new String(bytes, StandardCharsets.UTF_8);
                        if (field.equals("content")) content = value;
                        else if (field.equals("echo_id")) echoId = value;
                    }
                }
            }
        } else {
            JsonObject body = jsonBody(request);
            JsonElement wrapped = body.get("message");
            if (wrapped != null && wrapped.isJsonObject()) body = wrapped.getAsJsonObject();
            content = ChatState.str(body, "content");
            echoId = ChatState.str(body, "echo_id");
        }
        synchronized (state) {
            return json(200, state.createMessage(inbox, sourceId, conversationId, content, echoId, uploads));
        }
    }

    /**
     * The agent's side:
     *   GET    admin/contacts | admin/conversations | admin/conversations/{id}/messages
     *   POST   admin/conversations/{id}/messages {"content"}          reply
     *   PATCH  admin/conversations/{id}/messages/{mid} {"content"}    edit a reply; DELETE deletes it
     *   POST   admin/conversations/{id}/typing {"typing":true|false}
     *   POST   admin/conversations/{id}/status {"status":"resolved"|"open"|...}
     *   POST   admin/conversations/{id}/survey {"display_type":"emoji"|"star"}
     *   POST   admin/sockets/close | admin/sockets/disconnect {"reason","reconnect"} | admin/realtime {"available"}
     */
    private MockResponse admin(RecordedRequest request, String method, List<String> p) throws IOException {
        int n = p.size();
        if (n == 2 && p.get(1).equals("contacts") && method.equals("GET")) return json(200, arrayOf(contacts()));
        if (n == 2 && p.get(1).equals("conversations") && method.equals("GET")) return json(200, arrayOf(conversations()));
        if (n == 3 && p.get(1).equals("sockets") && p.get(2).equals("close") && method.equals("POST")) {
            closeSockets();
            return json(200, new JsonObject());
        }
        if (n == 3 && p.get(1).equals("sockets") && p.get(2).equals("disconnect") && method.equals("POST")) {
            JsonObject body = request.getBodySize() > 0 ? jsonBody(request) : new JsonObject();
            String reason = ChatState.str(body, "reason");
            disconnectSockets(reason == null ? "server_restart" : reason,
                    !body.has("reconnect") || body.get("reconnect").getAsBoolean());
            return json(200, new JsonObject());
        }
        if (n == 2 && p.get(1).equals("realtime") && method.equals("POST")) {
            setRealtimeAvailable(jsonBody(request).get("available").getAsBoolean());
            return json(200, new JsonObject());
        }
        if (n >= 4 && p.get(1).equals("conversations")) {
            long id = Long.parseLong(p.get(2));
            String what = p.get(3);
            if (n == 4 && what.equals("messages")) {
                if (method.equals("GET")) return json(200, arrayOf(messages(id)));
                if (method.equals("POST")) return json(200, postAgentReply(id, ChatState.str(jsonBody(request), "content")));
                return notAllowed();
            }
            if (n == 5 && what.equals("messages")) {
                long messageId = Long.parseLong(p.get(4));
                if (method.equals("PATCH") || method.equals("PUT")) {
                    return json(200, editAgentMessage(id, messageId, ChatState.str(jsonBody(request), "content")));
                }
                if (method.equals("DELETE")) return json(200, deleteAgentMessage(id, messageId));
                return notAllowed();
            }
            if (n == 4 && method.equals("POST")) {
                JsonObject body = request.getBodySize() > 0 ? jsonBody(request) : new JsonObject();
                switch (what) {
                    case "typing":
                        setAgentTyping(id, !body.has("typing") || body.get("typing").getAsBoolean());
                        return json(200, new JsonObject());
                    case "status":
                        setConversationStatus(id, ChatState.str(body, "status"));
                        return json(200, new JsonObject());
                    case "survey":
                        return json(200, askSurvey(id, ChatState.str(body, "display_type")));
                    default:
                        break;
                }
            }
        }
        return error(404, "Not found");
    }

    // ---------------------------------------------------------------- helpers

    private static JsonArray arrayOf(List<JsonObject> list) {
        JsonArray out = new JsonArray();
        for (JsonObject o : list) out.add(o);
        return out;
    }

    private static String match(Pattern pattern, String header) {
        if (header == null) return null;
        Matcher m = pattern.matcher(header);
        return m.find() ? m.group(1) : null;
    }

    private static JsonObject jsonBody(RecordedRequest request) {
        String text = request.getBody().clone().readUtf8();
        JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
        if (e == null || !e.isJsonObject()) throw new ChatState.ApiException(400, "A JSON object was expected");
        return e.getAsJsonObject();
    }

    private static MockResponse json(int status, JsonElement body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(body));
    }

    private static MockResponse error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        return json(status, body);
    }

    private static MockResponse notAllowed() {
        return error(405, "Method not allowed");
    }

    static void log(String line) {
        System.out.println("[chat] " + line);
    }
}
