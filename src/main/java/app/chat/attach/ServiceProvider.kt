/*
 * Builds the chat client's components on demand, one per integer id, where invoke maps each id to
 * a freshly built HTTP client, API, database, session, push, sync or sending object wired from the
 * shared container. Most branches pull their dependencies back through container accessors, so
 * building one component can cause others to be built first. Several components receive a
 * ServiceProvider with another id instead of a value, which defers that lookup until they call it.
 * Ids 19, 20, 21, 24, 25 and 26 return current state snapshots rather than objects, so each call
 * can give a different answer.
 */
package app.chat.attach

import androidx.room.Room
import bridatec.LogLevel
import config.SendPolicy
import contact.ContactRepository
import conversation.ConversationManager
import device.DeviceInfo
import diagnostics.ConversationFeed
import app.bridatec.DiagnosticsCollector
import diagnostics.DiagnosticsHttp
import diagnostics.DiagnosticsReporter
import files.FileSource
import io.github.galvador.bridatec.core.database.BridatecDatabase
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import messaging.IdentityResolver
import messaging.MessageSender
import messaging.MimeTypeResolver
import network.BridatecApi
import network.HeaderInterceptor
import network.NetworkJson
import notifications.NotificationHandler
import notifications.PushGateState
import observer.ContactObserver
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import policy.LogPolicy
import realtime.Connected
import realtime.RealtimeConnection
import retrofit2.Retrofit
import session.SessionRefresher
import session.SessionStore
import session.SessionVerifier
import socket.SocketFactory
import subscription.SubscriptionManager
import subscription.SubscriptionState
import sync.SyncEngine
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

/** Builds one component of [container]; [id] selects which one. */
class ServiceProvider(val container: Container, val id: Int) : () -> Any? {

    /**
     * Every id from 0 to 28 has its own branch; any other id, negative or larger, falls to the
     * else branch and builds an IdentityResolver.
     */
    override fun invoke(): Any? = when (id) {
        0 -> {
            // The configured hook runs first on a plain builder, and a null hook leaves OkHttp's
            // defaults in place.
            val configure = container.config.okHttpConfig
            val builder = OkHttpClient.Builder()
            configure?.invoke(builder)
            val base = builder.build()
            // newBuilder starts from the built client's settings, so the adjustments below keep
            // whatever the hook set.
            val tuned = base.newBuilder()
            // Raise timeouts that were left at OkHttp's 10s default.
            if (base.connectTimeoutMillis == 10000) {
                tuned.connectTimeout(30L, TimeUnit.SECONDS)
            }
            if (base.readTimeoutMillis == 10000) {
                tuned.readTimeout(30L, TimeUnit.SECONDS)
            }
            if (base.writeTimeoutMillis == 10000) {
                tuned.writeTimeout(30L, TimeUnit.SECONDS)
            }
            // The header interceptor is added after the hook's interceptors, so OkHttp runs it
            // after them.
            tuned.addInterceptor(HeaderInterceptor())
            tuned.build()
        }

        1 -> NotificationRepositoryFactory.create(container)

        2 -> {
            val baseUrl = container.config.baseUrl
            val client = container.httpClient
            Retrofit.Builder()
                .baseUrl(if (!baseUrl.endsWith("/")) "$baseUrl/" else baseUrl)
                .client(client)
                .addCallAdapterFactory(f6.c_2(1))
                .addConverterFactory(mh.a_2("application/json".toMediaType(), j5.c_2(NetworkJson.json)))
                .build()
                .create(BridatecApi::class.java)
        }

        // Id 26 is passed as a provider so the controller reads app visibility when it needs it,
        // not once at construction.
        3 -> PushController(
            container.config.push,
            container.platform::notificationPoster,
            container.notificationRepository,
            container.contactRepository().events,
            ServiceProvider(container, 26),
        )

        // The providers for ids 19, 20, 21 and 23 give the handler the current session, app
        // visibility, push gate state and the value 4000L, each computed at the moment the handler
        // calls them.
        4 -> NotificationHandler(
            container.config.inboxId,
            ServiceProvider(container, 19),
            container.contactRepository().events,
            container.notificationRepository,
            ContactObserver(container.contactRepository(), container.appScope),
            ServiceProvider(container, 20),
            ServiceProvider(container, 21),
            ServiceProvider(container, 23),
        )

        5 -> {
            val platform = container.platform
            // Diagnostics files go in a "diagnostics" folder under the platform's storage
            // directory.
            val diagnosticsDir = File(platform.storageDir(), "diagnostics")
            DiagnosticsCollector(
                diagnosticsDir,
                container.config.baseUrl,
                platform::appVersion,
                platform.deviceName,
                container.logBuffer,
                DeviceInfo(platform.context, '\u0000'),
                DiagnosticsHttp(container.config.okHttpConfig),
                container.api(),
                container.diagnosticsTimeSource,
                container.dispatcher,
            )
        }

        6 -> DiagnosticsReporter(
            LogPolicy(container.config.logConfig),
            container.database().logDao(),
            container.diagnosticsCollector,
            container.messageSender(),
            DeviceInfo(container.platform.context, '\u0000'),
        )

        7 -> container.conversationManager.controller

        8 -> ConversationFeed(
            container.database().conversationDao().observe(container.config.inboxId),
            1,
        )

        // ensureInitialized runs before chatController is read, so the controller is only handed
        // out after the container's setup step.
        9 -> {
            container.ensureInitialized()
            container.chatController
        }

        10 -> ConnectivityMonitor(container.platform.context)

        11 -> ContactRepository(
            container.api(),
            container.config.inboxIdentifier,
            container.config.inboxId,
            container.sessionStore(),
            container.database().messageDao(),
            container.tokenStore,
            container.dispatcher,
            container.timeSource,
        )

        12 -> RealtimeConnection(
            SocketFactory(container.httpClient, container.config.baseUrl),
            container.connectivityMonitor,
            container.socketScope,
        )

        // limitedParallelism(1) gives a view of the dispatcher that runs at most one task at a
        // time, so subscription work is serialized.
        13 -> SubscriptionManager(
            container.realtime(),
            container.socketScope,
            container.dispatcher.limitedParallelism(1),
            container.appVisibility.isVisible,
        )

        // Branches 14, 15 and 16 must agree on this folder name.
        14 -> {
            val context = container.platform.context
            // The database, the session store and the attachments directory all live under the
            // same "bridatec" folder in noBackupFilesDir, which Android auto-backup skips.
            val file = File(context.noBackupFilesDir, "bridatec/bridatec.db")
            // The parent folder is created first because the database file's directory may not
            // exist on a fresh install.
            file.parentFile?.mkdirs()
            // The application context is used so the database does not hold on to a shorter-lived
            // context; both migrations are registered for upgrading existing databases.
            Room.databaseBuilder(context.applicationContext, BridatecDatabase::class.java, file.absolutePath)
                .addMigrations(BridatecDatabase.FIRST_MIGRATION, BridatecDatabase.SECOND_MIGRATION)
                .build()
        }

        15 -> SessionStore(File(container.platform.context.noBackupFilesDir, "bridatec"))

        16 -> File(File(container.platform.context.noBackupFilesDir, "bridatec"), "attachments")

        // The refresher gets container::wipeEverything as a callback it can invoke to clear stored
        // state.
        17 -> SessionRefresher(
            container.api(),
            container.config.inboxIdentifier,
            container.sessionStore(),
            container::wipeEverything,
        )

        18 -> SessionVerifier(container.api(), container.config.inboxIdentifier)

        // Returns the session value current at call time, which may be null-like or stale on the
        // next call.
        19 -> container.sessionStore().current.value

        20 -> container.appVisibility.isVisible.value

        21 -> {
            val push = container.pushController()
            val pushConfig = push.pushConfig
            // Without a push config the gate is never consulted.
            if (pushConfig == null) {
                PushGateState.NO_CONFIG
            } else {
                // A failing gate counts as blocked.
                var blocked = true
                try {
                    blocked = push.gate().isBlocked(pushConfig)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // The level check avoids building the message when WARN logging is off.
                    if (Logger.isEnabled(LogLevel.WARN)) {
                        // The fallback keeps the log call working even if building the real
                        // message throws.
                        var message = "<log message failed>"
                        try {
                            message = "gate failed ".plus(e.javaClass.simpleName)
                        } catch (e1: Exception) {
                            // keep the fallback message
                        }
                        Logger.log(LogLevel.WARN, LogCategory.PUSH, null, message)
                    }
                }
                // A gate returning false gives OPEN; true or an exception gives BLOCKED.
                if (blocked) PushGateState.BLOCKED else PushGateState.OPEN
            }
        }

        22 -> SyncEngine(
            container.realtime(),
            container.subscriptions,
            container.networkAvailable,
            container.sessionStore(),
            container.contactRepository(),
            container.database().messageDao(),
            container.database().conversationDao(),
            container.config.inboxId,
            container.timeSource,
        )

        23 -> 4000L

        // Reports readiness only when both hold: a Connected socket with subscriptions still
        // pending, for example, gives false.
        24 -> {
            val syncEngine = container.syncEngine()
            syncEngine.connection.status.value is Connected &&
                syncEngine.subscriptions.state.value == SubscriptionState.Confirmed
        }

        25 -> container.sendOptions

        26 -> container.appVisibility.isVisible.value

        27 -> {
            // The realtime status and contact state streams are combined into one update stream
            // for the conversation manager.
            val realtimeUpdates = cg.k_2(3, cg.m0_2(container.realtime().status, 4))
            val contactUpdates = cg.k_2(4, cg.m0_2(container.contactRepository().state, 0))
            val updates = cg.y0_2.s(realtimeUpdates, contactUpdates)
            ConversationManager(
                container.api(),
                container.config.inboxIdentifier,
                container.config.inboxId,
                container.sessionStore(),
                container.database().conversationDao(),
                container.database().messageDao(),
                container.tokenStore,
                container.appScope,
                container.contactRepository().events,
                updates,
                container.sessionState.flow,
                container.sessionVerifier::verify,
            )
        }

        28 -> {
            val config = container.config
            // The last argument is true only for SendPolicy.STRICT; ids 24 and 25 let the sender
            // check sync readiness and read send options each time it sends.
            MessageSender(
                container.api(),
                config.inboxIdentifier,
                config.inboxId,
                container.sessionStore(),
                container.database().attachmentDao(),
                container.database().messageDao(),
                container.database().conversationDao(),
                container.contactRepository(),
                container.tokenStore,
                FileSource(11, container.platform.context.contentResolver),
                FileSource(12, MimeTypeResolver()),
                container.attachmentsDir,
                container.appScope,
                container.dispatcher,
                container.sessionVerifier::verify,
                ServiceProvider(container, 24),
                container.identityResolver,
                ServiceProvider(container, 25),
                config.sendPolicy == SendPolicy.STRICT,
            )
        }

        else -> IdentityResolver(
            IdentifyTask(0, container, null),
            container::identifyForSend,
            58,
        )
    }
}
