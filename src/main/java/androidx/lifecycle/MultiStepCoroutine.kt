/*
 * Packs many unrelated suspend tasks into one function value. MultiStepCoroutine picks a private
 * top-level helper by its integer kind and casts its stored values and the invoked receiver to the
 * types that helper needs. Some kinds build on others: kind 11 opens a coroutineScope with a new
 * instance of kind 10, and loadImage switches to the main dispatcher with an instance of kind 22.
 * Several helpers never return normally: they suspend until they are cancelled. A kind paired with
 * values of the wrong types fails at its cast.
 */
package androidx.lifecycle

import android.content.Intent
import android.net.Uri
import android.view.View
import app.animation.PagerController
import app.animation.PagerGestureHandler
import app.auth.LogRedactorFunction
import app.cable.CableConnection
import app.cable.CableProtocol
import bounds.ScrollTarget
import cancel.SessionCancelHandler
import channelflow.OperatorFlow
import channelflow.ProducingFlow
import checks.ContextChecks
import codeinput.CodeInputStateUpdater
import collect.ValueCollector
import collection.TrackedSet
import collectors.ElementCollector
import com.google.android.gms.internal.measurement.k4_2
import flow.ForwardingCollector
import gestures.GestureDetection
import image.FailedResult
import image.ImageLoadResult
import image.ImageRequestSpec
import image.SuccessfulResult
import imageloading.ImageLoaderImpl
import imagepainter.FailedState
import imagepainter.ImagePainterNode
import imagepainter.LoadedState
import imagepainter.PainterTarget
import input.InputController
import interaction.InteractionNode
import interaction.PressHandler
import layout.ScaleModes
import nodes.NodeTree
import platform.CompositionLookup
import platform.FramePausePolicy
import platform.InputSessionScope
import platform.StateReceiver
import platform.TextInputOwner
import pointer.GestureScope
import popup.PopupFrameCallback
import popup.PositionedPopup
import predicate.StatePredicate
import probe.ProbeTarget
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import ru.taldebex.core.domain.pay.ObserveAccountBalancesUseCase
import ru.taldebex.core.domain.profile.ObserveProfileUseCase
import ru.taldebex.core.logger.LogWriter
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.ui.app.AppActivity
import ru.taldebex.ui.code.CodeInputViewModel
import ru.taldebex.ui.main.MainUiState
import ru.taldebex.ui.main.MainViewModel
import ru.tmtka.itpc.android.R
import runtime.FrameClocks
import runtime.RecomposeLoop
import runtime.ValueHolder
import scrolling.DefaultScrollParent
import scrolling.ScrollParent
import scrolling.ScrollRequesterNode
import sizing.ImageScale
import app.ui.size.SizePrecision
import source.InteractionSourceImpl
import textinput.InputSession
import tracking.TrackerHolder
import usecase.ProfileLoadStep
import java.util.concurrent.CancellationException
import kotlin.concurrent.withLock
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Suspend block whose work is selected by [kind]; [captured] and [argument] are the values it works on.
 * Some kinds use the value they are invoked with instead of [captured].
 */
class MultiStepCoroutine(
    private val captured: Any?,
    private val argument: Any?,
    private val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Used by kinds that need no captured value. Captured stays null, so only branches that read
     * argument and receiver suit this constructor.
     */
    constructor(kind: Int, argument: Any?) : this(null, argument, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> runScopeBlock(receiver as CoroutineScope, argument as suspend (CoroutineScope) -> Any?)
        1 -> collectIntoHolder(captured as Flow<Any?>, argument as ValueHolder)
        2 -> sendUnit(argument as SendChannel<Unit>)
        3 -> probeDiagnostics(captured as DiagnosticsRepository, argument as ProbeTarget)
        4 -> supportChatOpen(captured as AppActivity, argument as Intent)
        5 -> relayShared(argument as SharedFlow<Any?>, receiver as FlowCollector<Any?>)
        6 -> {
            (argument as ProducingFlow).collectTo(receiver as ProducerScope<Any?>)
            Unit
        }
        7 -> {
            (argument as OperatorFlow).flowCollect(receiver as FlowCollector<Any?>)
            Unit
        }
        8 -> {
            (captured as Flow<Any?>).collect(argument as FlowCollector<Any?>)
            Unit
        }
        9 -> {
            (argument as FlowCollector<Any?>).emit(receiver)
            Unit
        }
        10 -> {
            k4_2.h(captured as GestureScope, PagerGestureHandler(0, argument as PagerController, null))
            Unit
        }
        11 -> {
            // Kind 11 passes its own receiver as the captured value of a kind 10 instance. That
            // gesture work therefore runs inside a fresh coroutineScope, which waits for any
            // children it starts before returning.
            coroutineScope(MultiStepCoroutine(receiver, argument, 10))
            Unit
        }
        12 -> collectBalances(argument as ObserveAccountBalancesUseCase, receiver as FlowCollector<UserProfile>)
        13 -> countdownCode(argument as CodeInputViewModel)
        14 -> requestScrollIntoView(captured as ScrollRequesterNode, argument as ScrollTarget)
        15 -> ensureVisibleOnScreen(receiver as CoroutineScope, argument as PositionedPopup)
        16 -> collectProfile(argument as ObserveProfileUseCase, receiver as FlowCollector<UserProfile>)
        17 -> holdInputSession(receiver as InputSessionScope, argument as TextInputOwner)
        18 -> clearCompositionContext(captured as RecomposeLoop, argument as View)
        // Collecting a StateFlow never completes, so this branch ends only by cancellation.
        19 -> (captured as StateFlow<Any?>).collect(ElementCollector(1, argument as StateReceiver))
        20 -> drainLogWriter(argument as LogWriter)
        21 -> openUrl(captured as TrackerHolder, argument as Uri)
        // loadImage reaches this branch to run the built request on the main dispatcher.
        22 -> (captured as ImageLoaderImpl).executeRequest(argument as ImageRequestSpec, 1)
        23 -> selectPage(captured as PagerController, argument as MainUiState)
        24 -> refreshSummary(captured as Job, argument as MainViewModel)
        25 -> refreshAccountDebts(captured as MainViewModel, argument as ArrayList<*>)
        26 -> {
            GestureDetection.detectGestures(captured as GestureScope, null, PressHandler(argument as InputController, 1))
            Unit
        }
        27 -> trackInteractions(captured as InteractionNode, argument as InteractionSourceImpl)
        28 -> loadImage(argument as ImagePainterNode, receiver as ImageRequestSpec)
        else -> watchdogPing(captured as CableConnection, argument as String)
    }
}

private suspend fun runScopeBlock(scope: CoroutineScope, block: suspend (CoroutineScope) -> Any?) {
    block(scope)
}

/**
 * Each value the flow emits goes to a ValueCollector bound to holder. The call returns once the
 * flow completes.
 */
private suspend fun collectIntoHolder(flow: Flow<Any?>, holder: ValueHolder) {
    flow.collect(ValueCollector(holder, 1))
}

// A failed send is reported as a closed result instead of being thrown.
@OptIn(InternalCoroutinesApi::class)
private suspend fun sendUnit(channel: SendChannel<Unit>): ChannelResult<Unit> {
    // runCatching catches every Throwable, so the closed result carries whatever send threw as its
    // cause.
    val result = runCatching { channel.send(Unit) }
    return if (result.isSuccess) ChannelResult.success(Unit) else ChannelResult.closed(result.exceptionOrNull())
}

private suspend fun probeDiagnostics(repository: DiagnosticsRepository, target: ProbeTarget): Any? =
    repository.probe(target)

private suspend fun supportChatOpen(activity: AppActivity, intent: Intent) {
    // Suspends until the launch state first matches the predicate. Only then is the chat opened,
    // so a notification that arrives earlier waits here.
    activity.launchViewModel.state.first(StatePredicate(2, null, 0))

    activity.supportChat.openFromNotification(activity, intent)
}

private suspend fun relayShared(flow: SharedFlow<Any?>, collector: FlowCollector<Any?>): Nothing {
    // A SharedFlow never completes, hence the Nothing return type. A fresh ObjectRef is created on
    // each call and handed, with the caller's collector, to the forwarder.
    flow.collect(ForwardingCollector(Ref.ObjectRef<Any?>(), 4, collector))
}

private suspend fun collectBalances(useCase: ObserveAccountBalancesUseCase, collector: FlowCollector<UserProfile>) {
    // The profile loads on the IO dispatcher. A null result ends the flow without emitting;
    // otherwise exactly one profile is emitted.
    val profile = withContext(useCase.dispatchers.io(), ProfileLoadStep(2, useCase, null)) as UserProfile? ?: return
    collector.emit(profile)
}

private suspend fun collectProfile(useCase: ObserveProfileUseCase, collector: FlowCollector<UserProfile>) {
    // This mirrors collectBalances with a different ProfileLoadStep kind. A null profile still
    // means nothing is emitted.
    val profile = withContext(useCase.dispatchers.io(), ProfileLoadStep(3, useCase, null)) as UserProfile? ?: return
    collector.emit(profile)
}

/**
 * Counts down in whole seconds. The first update goes out with 60, then one per second with 59
 * down to 0: 61 updates in total, followed by one last different update. If the coroutine is
 * cancelled during delay, the loop stops and that last update is never sent.
 */
private suspend fun countdownCode(model: CodeInputViewModel) {
    val remaining = Ref.IntRef()
    remaining.element = 60
    model.setState(CodeInputStateUpdater(remaining, 0))
    while (remaining.element > 0) {
        delay(1000L)
        remaining.element--
        model.setState(CodeInputStateUpdater(remaining, 1))
    }
    model.setState(LogRedactorFunction(11))
}

private suspend fun requestScrollIntoView(node: ScrollRequesterNode, target: ScrollTarget) {
    // Nothing happens unless both the requester and its inner node are attached. If no ancestor is
    // registered under PARENT_KEY, a DefaultScrollParent built around this node is used instead.
    if (node.isAttached) {
        var parent: ScrollParent? = null
        if (node.node.isAttached) {
            parent = NodeTree.findAncestor(node, ScrollRequesterNode.PARENT_KEY) as ScrollParent?
            if (parent == null) {
                parent = DefaultScrollParent(node)
            }
        }
        if (parent != null) {
            parent.bringChildIntoView(NodeTree.requireCoordinates(node), target)
        }
    }
}

// Re-positions the popup after each frame in which its owner view moved on screen.
private suspend fun ensureVisibleOnScreen(scope: CoroutineScope, view: PositionedPopup): Any? {
    // Each pass waits for one frame. The old coordinates are saved before getLocationOnScreen
    // overwrites intArray with the owner's current ones. For example, old (10, 200) and new (10,
    // 240) differ in y, so updatePosition runs.
    while (scope.isActive) {
        // When the context carries a FramePausePolicy element, the loop stops at once and returns
        // null rather than Unit.
        if (coroutineContext[FramePausePolicy.Key] != null) {
            ContextChecks.reject()
            return null
        }
        FrameClocks.of(coroutineContext).awaitFrame(PopupFrameCallback.DEFAULT)
        val intArray = view.locationOnScreen
        val position1 = intArray[0]
        val position2 = intArray[1]
        val container = view.ownerView
        container.getLocationOnScreen(intArray)
        if (position1 != intArray[0] || position2 != intArray[1]) {
            view.updatePosition()
        }
    }
    // Unit marks a normal end, reached once the scope is no longer active.
    return Unit
}

private suspend fun holdInputSession(session: InputSessionScope, owner: TextInputOwner): Nothing =
    suspendCancellableCoroutine { continuation ->
        val service = owner.inputService
        // Input is started and the new InputSession is recorded as active before the handler is
        // registered. Then the coroutine stays suspended until it is cancelled. If it is already
        // cancelled, invokeOnCancellation runs SessionCancelHandler immediately.
        val delegate = service.platformInput
        delegate.startInput()
        service.activeSession.set(InputSession(service, delegate))
        continuation.invokeOnCancellation(SessionCancelHandler(session, 9, owner))
    }

private suspend fun clearCompositionContext(recomposer: RecomposeLoop, view: View) {
    try {
        // Because of try/finally, the tag check runs both when the predicate matches and when the
        // wait is cancelled. The tag is cleared only while the view still resolves to this
        // recomposer, so a different recomposer is left in place.
        recomposer.stateFlow.first(StatePredicate(2, null, 4))
    } finally {
        if (CompositionLookup.find(view) === recomposer) {
            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
        }
    }
}

private suspend fun drainLogWriter(writer: LogWriter) {
    // Each signal on the wake channel triggers one drain under the lock. The loop ends when the
    // channel closes.
    for (signal in writer.wake) {
        try {
            writer.lock.withLock {
                writer.drain()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            writer.lock.withLock {
                writer.onDrainFailed()
            }
            continue
        }
        // The check is a separate lock section, so entries can arrive between drain and check. A
        // flush is scheduled if anything remains, for example bufferedCount 3 or hasUnflushed
        // true.
        val pending = writer.lock.withLock {
            writer.hasUnflushed || writer.bufferedCount > 0
        }
        if (pending) {
            writer.scheduleFlush()
        }
    }
}

private suspend fun openUrl(holder: TrackerHolder, uri: Uri) {
    holder.analyticsTracker.track(uri)
}

private suspend fun selectPage(pages: PagerController, state: MainUiState) {
    // Scrolls only when the pager disagrees with the state and the index is valid. With 4 pages,
    // index 3 scrolls, while 4 or -1 is ignored.
    if (pages.currentIndex() != state.selectedIndex) {
        val s = state.pages.size
        val selectedIndex = state.selectedIndex
        if (selectedIndex in 0 until s) {
            pages.scrollTo(state.selectedIndex)
        }
    }
}

private suspend fun refreshSummary(job: Job, viewModel: MainViewModel) {
    // join returns once the job completes, however it ends. The summary refresh therefore never
    // starts while that job is running.
    job.join()
    viewModel.refreshAccountSummary()
}

private suspend fun refreshAccountDebts(viewModel: MainViewModel, list: ArrayList<*>) {
    viewModel.refreshAccountDebts.invoke(list, false)
}

private suspend fun trackInteractions(node: InteractionNode, source: InteractionSourceImpl): Nothing {
    // A new TrackedSet is created on each call and handed to the forwarder with the node.
    // Collection runs until cancellation, as the Nothing return type requires.
    val tracked = TrackedSet()
    source.interactions.collect(ForwardingCollector(tracked, 6, node))
}

private suspend fun loadImage(painter: ImagePainterNode, request: ImageRequestSpec): Any {
    val loader = painter.imageLoader.value as ImageLoaderImpl
    // The painter becomes the request's target. Every rewrite of target or sizeResolver also
    // clears the resolved lifecycle, size resolver and scale fields.
    val builder = request.newBuilder()
    builder.target = PainterTarget(painter)
    builder.resolvedLifecycle = null
    builder.resolvedSizeResolver = null
    builder.resolvedScale = null
    val defined = request.defined
    // Only values the request left undefined are filled in. A missing size resolver is taken from
    // the painter itself.
    if (defined.sizeResolver == null) {
        builder.sizeResolver = PainterTarget(painter)
        builder.resolvedLifecycle = null
        builder.resolvedSizeResolver = null
        builder.resolvedScale = null
    }
    if (defined.scale == null) {
        val contentScale = painter.contentScale
        // If no scale is defined, fitWhole and fitInside give FIT and any other content scale
        // gives FILL.
        builder.scale = if (contentScale != ScaleModes.fitWhole && contentScale != ScaleModes.fitInside) {
            ImageScale.FILL
        } else {
            ImageScale.FIT
        }
    }
    // Any precision other than EXACT, an undefined one included, becomes INEXACT.
    if (defined.precision != SizePrecision.EXACT) {
        builder.precision = SizePrecision.INEXACT
    }
    val updated = builder.build()
    // The load runs as kind 22 on Dispatchers.Main.immediate, which skips redispatching when
    // already on the main thread. A failure without a drawable yields a FailedState with a null
    // painter.
    val result = withContext(Dispatchers.Main.immediate, MultiStepCoroutine(loader, updated, 22)) as ImageLoadResult
    return when (result) {
        is SuccessfulResult -> LoadedState(painter.toPainter(result.drawable), result)
        is FailedResult -> FailedState(result.drawable?.let { painter.toPainter(it) }, result)
    }
}

// Sends a presence update on the channel every 15 seconds until cancelled.
private suspend fun watchdogPing(cable: CableConnection, channel: String): Nothing {
    while (true) {
        // The socket is read again on each pass, so a replaced socket is used from the next ping
        // on.
        val socket = cable.socket
        // The data field holds the inner action object serialized to a string, so it is nested as
        // text rather than as a JSON object.
        val message = JsonObject(
            mapOf(
                "command" to JsonPrimitive("message"),
                "identifier" to JsonPrimitive(CableProtocol.identifierFor(channel)),
                "data" to JsonPrimitive(
                    JsonObject(mapOf("action" to JsonPrimitive("update_presence"))).toString(),
                ),
            ),
        )
        socket.sendText(message.toString())
        // The first ping goes out at once. Cancellation takes effect during the wait, since delay
        // is the only suspension point.
        delay(15_000L)
    }
}
