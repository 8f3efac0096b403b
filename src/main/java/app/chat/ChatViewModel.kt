/*
 * Holds the chat screen state in a StateFlow and, on construction, wires the conversation, history
 * pager, connection, typing and inbox streams into it. Each new conversation id resets the pager.
 * After that, every pair of conversation id and pager anchor loads a page off the main thread and
 * stores it as the pager's current page. Pager messages, the loading flag and connection status
 * are merged into the state together. Incoming effects go to a buffered channel that is read as
 * one-shot effects, and every state write passes through setState.
 */
package app.chat

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.attach.AppBuilder
import bridatec.LogLevel
import app.data.HistoryRepository
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import java.util.UUID
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.tmtka.itpc.android.R

@OptIn(ExperimentalCoroutinesApi::class)
internal class ChatViewModel(
    val dependencies: AppBuilder,
    historyRepository: HistoryRepository,
) : ViewModel() {

    private val timeoutMs: Long = 1500L
    internal val delayMs: Long = 1000L

    /**
     * The first state shows the screen as connecting and uses an empty name when the identity has
     * none.
     */
    val state = MutableStateFlow(
        ChatUiState(
            contactName = dependencies.identity.name ?: "",
            isConnecting = true,
            contactEmail = dependencies.identity.email,
            presetMessages = dependencies.presetMessages.toPersistentList(),
        ),
    )
    val readOnlyState = state.asStateFlow()

    var job: Job? = null

    /**
     * BUFFERED lets queued effects wait for a collector, and receiveAsFlow hands each effect to
     * only one collector.
     */
    private val effectChannel = Channel<ChatUiEffect>(Channel.BUFFERED)
    val effects = effectChannel.receiveAsFlow()

    private val sessionIdProvider: () -> String = { UUID.randomUUID().toString() }

    val paginator = HistoryPager(historyRepository, Dispatchers.Default)

    /**
     * Ids already handed to markProcessed, which only ever adds to this set.
     */
    private val processedIds = MutableStateFlow<Set<Long>>(emptySet())
    val isLoading = MutableStateFlow(false)

    /**
     * The highest timestamp reported as read so far; because it starts at Long.MIN_VALUE, any
     * other timestamp exceeds it.
     */
    var lastTimestamp: Long = Long.MIN_VALUE
    /**
     * Set to each new conversation id before the pager resets, and null until the first one
     * arrives.
     */
    @Volatile var lastSyncTime: Long? = null

    init {
        // Shared eagerly with replay 1, so the history and typing pipelines both see the current
        // id, and a repeated id does not reset the pager again.
        val conversationIds = dependencies.conversationId
            .distinctUntilChanged()
            .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

        val historyRequests = conversationIds
            .transformLatest { conversationId ->
                lastSyncTime = conversationId
                paginator.reset(conversationId)
                emit(conversationId)
            }
            .combine(paginator.anchor) { conversationId, anchor -> conversationId to anchor }

        // flowOn runs the loads and the duplicate check on Dispatchers.Default, and a page equal
        // to the previous one is not stored again.
        flow {
            historyRequests.collect { (conversationId, anchor) ->
                emit(paginator.load(conversationId, anchor))
            }
        }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)
            .onEach { page -> paginator.currentPage = page }
            .launchIn(viewModelScope)

        // Nothing is shown until all three sources have emitted once, and after that a change in
        // any of them rewrites items, isLoading and connection in one update.
        combine(paginator.messages, isLoading, dependencies.connectionStatus) { messages, loading, status ->
            Triple(messages, loading, status)
        }
            .onEach { (messages, loading, status) ->
                setState { copy(items = messages, isLoading = loading, connection = status) }
            }
            .launchIn(viewModelScope)

        dependencies.incomingEffects
            .onEach { effect -> sendEffect(effect) }
            .launchIn(viewModelScope)

        // After a conversation switch the pair differs, so the agent list is applied again even
        // when it has not changed.
        conversationIds
            .combine(dependencies.typingAgents) { conversationId, agents -> conversationId to agents }
            .distinctUntilChanged()
            .onEach { (_, agents) -> setState { copy(typingAgents = agents) } }
            .launchIn(viewModelScope)

        dependencies.inboxId
            .distinctUntilChanged()
            .flatMapLatest { inboxId -> dependencies.observeInbox(inboxId) }
            .onEach { inbox -> setState { copy(inbox = inbox) } }
            .launchIn(viewModelScope)

        // connect and refresh run in separate coroutines, so neither waits for the other.
        viewModelScope.launch { dependencies.connect() }
        viewModelScope.launch { dependencies.refresh() }
    }

    // Runs the block; failures other than cancellation are logged and turned into null.
    suspend fun <T> runSafely(name: String, block: suspend () -> T): T? =
        try {
            block()
        } catch (e: CancellationException) {
            // Cancellation is rethrown, so the coroutine still cancels instead of returning null.
            throw e
        } catch (e: Exception) {
            if (Logger.isEnabled(LogLevel.WARN)) {
                // Building the message is guarded so that a failure there cannot escape the
                // handler.
                val message = try {
                    "$name failed ${e.javaClass.simpleName}"
                } catch (ignored: Exception) {
                    "<log message failed>"
                }
                Logger.log(LogLevel.WARN, LogCategory.UI, null, message)
            }
            null
        }

    fun markProcessed(id: Long, action: suspend (Long) -> Unit) {
        // A repeated id returns without launching the action, and because the id is recorded
        // before the action starts, it stays marked even if the action fails.
        if (processedIds.value.contains(id)) return
        processedIds.update { it + id }
        viewModelScope.launch { action(id) }
    }

    fun setAttachment(uri: Uri?, mime: String?, finalize: () -> Unit) {
        // A null uri does nothing. Otherwise a new session id goes into lastSend before the
        // upload, and finalize runs only if uploadAttachment returns normally.
        if (uri == null) return
        val sessionId = sessionIdProvider()
        setState { copy(lastSend = sessionId) }
        viewModelScope.launch {
            dependencies.uploadAttachment(uri, mime, sessionId)
            finalize()
        }
    }

    fun onCameraPermissionResult(granted: Boolean) {
        // On denial, a warning is logged when WARN is enabled, and an error is shown instead of
        // opening the camera.
        if (granted) {
            sendEffect(ChatUiEffect.LaunchCamera)
        } else {
            if (Logger.isEnabled(LogLevel.WARN)) {
                Logger.log(LogLevel.WARN, LogCategory.UI, null, "camera permission denied")
            }
            sendEffect(
                ChatUiEffect.ShowError(R.string.bridatec_camera_denied),
            )
        }
    }
    fun sendEffect(effect: ChatUiEffect) {
        // Launched so that callers never suspend, even when the buffer is full.
        viewModelScope.launch { effectChannel.send(effect) }
    }
    fun setState(reducer: ChatUiState.() -> ChatUiState) {
        // update may run the reducer more than once if another write happens meanwhile, so
        // reducers should have no side effects.
        state.update { current -> current.reducer() }
    }

}
