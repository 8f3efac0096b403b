/*
 * Wraps a Bridatec chat client as the app's SupportChat and keeps the chat identity in step with
 * the signed-in user's profile and selected account. Identification runs in the background, either
 * from start (on each change of the selected account) or from open and openFromNotification, and
 * always goes through identify under identityMutex. identifiedUserId and identifiedAttributes
 * cache what was last sent, so repeat calls skip the client. reset bumps identifyEpoch, cancels
 * both jobs and clears the cache under the same mutex, so an identify still in flight cannot write
 * stale state afterwards.
 */
package ru.taldebex.supportchat.bridatec

import android.content.Context
import android.content.Intent
import dagger.Lazy
import bridatec.AttributeValue
import bridatec.Failure
import bridatec.HttpError
import bridatec.RequestConfig
import bridatec.Traits
import chatwootsupport.AccountRef
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.domain.profile.ObserveAccountSummaryUseCase
import ru.taldebex.core.domain.profile.ObserveProfileUseCase
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.supportchat.SupportChat
import ru.taldebex.supportchat.SupportRating
import ru.taldebex.supportchat.SupportChatTopic
import timber.log.Timber

internal class BridatecSupportChat(
    private val client: BridatecClient,
    private val userProfileFlow: Lazy<ObserveProfileUseCase>,
    private val accountSummaryUseCase: Lazy<ObserveAccountSummaryUseCase>,
    private val contactMapper: BridatecContactMapper,
    private val identitySource: BridatecIdentitySource,
    private val isSignedIn: () -> Boolean,
    private val scope: CoroutineScope,
) : SupportChat {

    /**
     * Reads sign-in state from AuthRepository on every check, not once, and runs work on the io
     * dispatcher under a SupervisorJob, so one failed child coroutine does not cancel the others.
     */
    constructor(
        client: SdkBridatecClient,
        userProfileFlow: Lazy<ObserveProfileUseCase>,
        accountSummaryUseCase: Lazy<ObserveAccountSummaryUseCase>,
        contactMapper: BridatecContactMapper,
        identitySource: BridatecIdentitySource,
        signedIn: Lazy<AuthRepository>,
        dispatchers: DispatchersProvider,
    ) : this(
        client,
        userProfileFlow,
        accountSummaryUseCase,
        contactMapper,
        identitySource,
        { signedIn.get().isSignedIn },
        CoroutineScope(SupervisorJob() + dispatchers.io()),
    )

    private val started = AtomicBoolean(false)
    private val identityMutex = Mutex()
    /**
     * Bumped by each reset; identify compares it before and after the client call to detect a
     * reset in between.
     */
    private val identifyEpoch = AtomicLong(0)

    @Volatile private var pendingJob: Job? = null
    @Volatile private var identifyJob: Job? = null
    /**
     * Last user sent to the client; null means the next identify must call client.identify again.
     */
    @Volatile private var identifiedUserId: String? = null
    /**
     * Attributes last sent for identifiedUserId; null forces the next identify to send them.
     */
    @Volatile private var identifiedAttributes: Map<String, String?>? = null

    // запускает identify, если пользователь ещё не идентифицирован и identify не идёт
    private fun identifyIfNeeded() {
        // Guards are not atomic, so they only avoid obvious repeat launches; the mutex in identify
        // serialises the real work.
        if (identifiedUserId != null) return
        if (identifyJob?.isActive == true) return

        identifyJob = scope.launch { ensureIdentified() }
    }

    private suspend fun ensureIdentified() {
        // Waits at most PROFILE_WAIT_MS for the first non-null profile; on timeout nothing is
        // identified and a later open or account change tries again.
        val profile = withTimeoutOrNull(PROFILE_WAIT_MS) {
            userProfileFlow.get()().filterNotNull().first()
        }
        if (profile != null) {
            Timber.domain(LogDomain.CHAT).i("identify on open")
            identify(profile)
        }
    }

    private suspend fun identify(profile: UserProfile) {
        // Holding the lock also makes reset wait until a running identify leaves this block.
        identityMutex.withLock {
            // после выхода из аккаунта identify не выполняется
            if (!isSignedIn()) return
            val account = accountSummaryUseCase.get()().value.selectedAccount
            val contact = contactMapper.map(profile, account) ?: return
            val epoch = identifyEpoch.get()
            // Same user already identified: client.identify is skipped and only the attribute
            // check below runs.
            if (identifiedUserId != contact.userId) {
                val fetcher = identitySource.forUser(contact.userId)
                val result = client.identify(Traits(contact.name), fetcher)
                // reset во время identify делает результат устаревшим
                if (epoch != identifyEpoch.get()) return
                if (result is Failure) {
                    val message = result.error.let { error ->
                        if (error is HttpError) "Http(${error.code})" else error::class.java.simpleName
                    }
                    Timber.domain(LogDomain.CHAT).w("identify failed error=%s", message)
                    // On failure the attributes are still sent, but identifiedUserId stays unset,
                    // so the next trigger retries identify.
                    client.updateAttributes(contact.attributes)
                    return
                }
                identifiedUserId = contact.userId
                // Cleared so the new user always gets its attributes sent below.
                identifiedAttributes = null
                Timber.domain(LogDomain.CHAT).i("identified")
            }
            if (contact.attributes != identifiedAttributes) {
                client.updateAttributes(contact.attributes)
                identifiedAttributes = contact.attributes
            }
        }
    }

    /**
     * Wrapped in flow so client.unreadCount is only read when a collector subscribes.
     */
    override val unreadCount: Flow<Int> = flow { emitAll(client.unreadCount) }
    override val supportRatings: Flow<SupportRating?> = flow { emitAll(client.supportRatings) }

    override fun handlePush(context: Context, message: RemoteMessage): Boolean {
        val data = message.data
        if (!client.isPush(data)) return false
        if (!isSignedIn()) {
            Timber.domain(LogDomain.CHAT).i("push dropped: signed out")
            // Returns true so the caller treats the chat push as handled even though it is
            // dropped.
            return true
        }
        // init runs first because a push can arrive before start.
        client.init()
        return client.handlePush(data)
    }

    override fun init() {
        client.init()
    }

    override fun open(context: Context, topic: SupportChatTopic?) {
        identifyIfNeeded()
        // Example: selected account oid 42 and topic tag billing give {account=42, topic=billing};
        // with no account or topic that key is omitted.
        val customAttributes = buildMap {
            accountSummaryUseCase.get()().value.selectedAccount?.let {
                put(CONVERSATION_ACCOUNT, AttributeValue(it.oid.toString()))
            }
            topic?.let { put(CONVERSATION_TOPIC, AttributeValue(it.tag)) }
        }
        client.open(
            context = context,
            config = RequestConfig(
                conversationTitle = topic?.title,
                initialMessage = topic?.message,
                customAttributes = customAttributes.toMap(),
            ),
        )
    }

    override fun openFromNotification(context: Context, intent: Intent): Boolean {
        if (!client.isNotificationTap(intent)) return false
        // Unlike handlePush, a signed-out tap reports false, so the caller handles the intent
        // itself.
        if (!isSignedIn()) return false
        identifyIfNeeded()
        client.open(context, RequestConfig.DEFAULT)
        return true
    }

    override fun refreshUnreadCount() {
        client.refresh()
    }

    override suspend fun reset() {
        identifyEpoch.incrementAndGet()
        // Jobs are cancelled after the epoch bump, so even a job that ignores cancellation finds
        // its result stale.
        pendingJob?.cancelAndJoin()
        identifyJob?.cancelAndJoin()
        identityMutex.withLock {
            identifiedUserId = null
            identifiedAttributes = null
            client.reset()
        }
        Timber.domain(LogDomain.CHAT).i("reset")
    }

    override fun start() {
        // Only the first call does anything; later calls return at once.
        if (!started.compareAndSet(false, true)) return

        client.init()

        scope.launch {
            accountSummaryUseCase.get()()
                .map { summary -> summary.selectedAccount?.let { AccountRef(it.oid, it.address) } }
                .distinctUntilChanged()
                .collect {
                    pendingJob = scope.launch { ensureIdentified() }
                }
        }
    }

    companion object {
        private const val CONVERSATION_ACCOUNT = "account"
        private const val CONVERSATION_TOPIC = "topic"
        // сколько ждать профиль перед первым identify
        private const val PROFILE_WAIT_MS = 10_000L
    }
}
