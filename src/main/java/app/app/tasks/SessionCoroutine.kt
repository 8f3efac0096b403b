/*
 * Runs one of many unrelated suspending bodies, picked by the integer kind fixed at construction,
 * behind a single function type. The subject and argument fields hold the values each body works
 * on, while input is whatever the caller passes to invoke, and only some kinds read it. The
 * secondary constructors fix the kind and field order for common shapes. Kind 20 receives items
 * from a channel and hands each to another SessionCoroutine, so instances can drive one another.
 */
package app.tasks

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.util.Log
import android.view.View
import app.chat.ChatViewModel
import app.chat.ConnectionStatus
import app.chat.ui.ClipboardController
import com.google.android.gms.internal.measurement.k4_2
import com.google.firebase.sessions.FirebaseSessions
import com.google.firebase.sessions.SessionFirelogPublisherImpl
import com.google.firebase.sessions.SharedSessionRepositoryImpl
import evaluation.EvaluationContext
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bridatec.LogLevel
import logging.AppLog
import logging.EmptyLogBuffer
import logging.LogBuffer
import logging.LogTag
import logging.MemoryLogBuffer
import app.session.g0_2
import app.session.o0
import app.session.v0_2
import app.session.w0_2
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.ui.payment.PaymentFragment
import session.DefaultNetworkCallback
import session.EventSourceProvider
import session.LegacyNetworkCallback
import session.NetworkMonitor
import session.SessionController
import app.survey.SurveyAnswerSender
import ws.CloseCommand
import ws.DisableCommand
import ws.EnableCommand
import app.websocket.NetworkType
import ws.ReconnectCommand
import ws.ResetRetriesCommand
import ws.SendCommand
import app.websocket.WebSocketClient

/**
 * Coroutine bodies selected by [kind]; [subject] and [argument] carry the values each body works on.
 */
class SessionCoroutine private constructor(
    private val kind: Int,
    private val subject: Any?,
    private val argument: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Kind 18: the block is stored as subject and the data as argument; invoking ignores input and
     * passes the data's b to the block.
     */
    constructor(block: suspend (Any?) -> Any?, data: m4.c_2) : this(18, block, data)

    /**
     * Leaves subject null, so only kinds that read argument and input fit this form.
     */
    constructor(kind: Int, argument: Any?) : this(kind, null, argument)

    /**
     * Same fields as the primary constructor, with kind moved last.
     */
    constructor(subject: Any?, argument: Any?, kind: Int) : this(kind, subject, argument)

    /**
     * Kind 12: when invoked, the session is prepared first and the block's result becomes the
     * result of invoke.
     */
    constructor(session: SessionController, block: suspend (SessionController) -> Any?) : this(12, session, block)

    /**
     * Kind 1: the order is swapped, with the effect stored as subject and the view model as
     * argument.
     */
    constructor(model: BaseViewModel, effect: Any?) : this(1, effect, model)

    /**
     * Kinds 0, 8, 13 to 17, 19, 22 and 28 read input; the others ignore it. A wrong runtime type
     * in any field fails with ClassCastException at the cast in that branch.
     */
    override suspend fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                k4_2.h(input as z1.y_2, e0.g_2(1, argument as j0.b_2, null))
                Unit
            }
            // The effect goes into the view model's _effects channel, so this call may suspend
            // until the channel accepts it.
            1 -> {
                (argument as BaseViewModel)._effects.send(subject)
                Unit
            }
            2 -> {
                u0.d_2.F(coroutineContext).y(e1.n_2(k0.a_2.v, 1))
                // When i() yields null, there is nothing to observe and the body ends with Unit.
                val state = (subject as k0.c_2).i() ?: return Unit
                state.collect(ae.b_2(4, argument as k0.p_2))
            }
            3 -> {
                // Any earlier job passed as subject is cancelled and awaited first, so two loops
                // never write cursor.b at the same time.
                val cursor = argument as k0.i
                (subject as Job?)?.cancelAndJoin()
                // Toggles between 1 and 0 every 500 ms; back to 0 once stopped.
                try {
                    // The loop has no exit of its own; cancellation, thrown from delay, is the
                    // only way out, and that is why the reset sits in finally.
                    while (true) {
                        cursor.b.i(1.0F)
                        delay(500L)
                        cursor.b.i(0.0F)
                        delay(500L)
                    }
                } finally {
                    cursor.b.i(0.0F)
                }
            }
            4 -> g2.f2_2.a(subject as k0.q, argument as androidx.lifecycle.j0_2)
            5 -> {
                // Commands are taken from the client's channel one at a time in arrival order; the
                // loop ends only when that channel is closed or this coroutine is cancelled.
                val client = argument as WebSocketClient
                for (command in client.commands) {
                    try {
                        when (command) {
                            is SendCommand -> client.send(command.message)
                            ReconnectCommand -> client.reconnect()
                            ResetRetriesCommand -> client.retryCount = 0
                            CloseCommand -> client.close()
                            // The enabled flag is set before connect is called.
                            EnableCommand -> {
                                client.enabled = true
                                client.connect()
                            }
                            // Disabling drops any pending reconnect job and zeroes the retry
                            // count.
                            DisableCommand -> {
                                client.enabled = false
                                client.reconnectJob?.cancel()
                                client.reconnectJob = null
                                client.retryCount = 0
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that stopping the consumer ends the loop
                        // instead of being logged as a failed command.
                        throw e
                    } catch (e: Throwable) {
                        // Any other failure is logged at ERROR, and the loop moves on to the next
                        // command, so one failing command does not stop the consumer.
                        if (AppLog.isLoggable(LogLevel.ERROR)) {
                            var message: String? = null
                            try {
                                message = "command failed"
                            } catch (ignored: Exception) {
                            }
                            AppLog.log(LogLevel.ERROR, LogTag.WS, e, message)
                        }
                    }
                }
                Unit
            }
            6 -> {
                u0.d_2.S(ee.s_2(16, subject as e0.a0_2))
                    .collect(cg.x_2(kotlin.jvm.internal.w_2(), 0, ae.b_2(6, argument as View)))
                Unit
            }
            7 -> {
                val state = subject as l2.d_2
                val animation = state.e
                // b is called with the negation of the current b value, and the flag is cleared,
                // before the Runnable runs, so the Runnable sees the updated state.
                animation.b(0.0F - animation.b)
                state.c.a.value = false
                (argument as Runnable).run()
                Unit
            }
            8 -> {
                // Kind 8 produces NetworkType values into the producer scope passed as input, and
                // it stays suspended until that scope is closed.
                val scope = input as ProducerScope<Any?>
                val monitor = argument as NetworkMonitor
                val manager = monitor.connectivityManager
                // Without a ConnectivityManager, OTHER is sent once and nothing else is ever
                // emitted.
                if (manager == null) {
                    scope.trySend(NetworkType.OTHER)
                    scope.awaitClose(ki.h_2(17))
                } else {
                    // registerDefaultNetworkCallback exists from API 24. Below that, the current
                    // type is sent at once and a request needing the INTERNET capability is
                    // registered instead.
                    val useDefaultCallback = Build.VERSION.SDK_INT >= 24
                    val callback: ConnectivityManager.NetworkCallback
                    if (useDefaultCallback) {
                        callback = DefaultNetworkCallback(he.a_2(ak.m_2(20, scope)), monitor, manager)
                    } else {
                        scope.trySend(monitor.currentNetworkType(manager))
                        callback = LegacyNetworkCallback(scope, monitor, manager)
                    }
                    // The flag turns true only after registration returns normally, and it is
                    // handed with the manager and callback to the close handler.
                    var registered = false
                    try {
                        if (useDefaultCallback) {
                            manager.registerDefaultNetworkCallback(callback)
                        } else {
                            manager.registerNetworkCallback(
                                NetworkRequest.Builder()
                                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    .build(),
                                callback,
                            )
                        }
                        registered = true
                    } catch (e: RuntimeException) {
                        if (AppLog.isLoggable(LogLevel.WARN)) {
                            var message = "<log message failed>"
                            try {
                                message = "network callback not registered: " + e.javaClass.simpleName
                            } catch (ignored: Exception) {
                            }
                            AppLog.log(LogLevel.WARN, LogTag.NET, null, message)
                        }
                        scope.trySend(NetworkType.OTHER)
                    }
                    // Suspends until the collector cancels or the channel closes, then runs the
                    // given handler.
                    scope.awaitClose(le.a_2(registered, scope, manager, callback))
                }
                Unit
            }
            9 -> {
                val session = subject as SessionController
                session.connection.incoming.collect(cg.x_2(argument as Channel<*>, 8, session))
                Unit
            }
            10 -> (subject as SurveyAnswerSender).answers.collect(le.m0_2(argument as SessionController, 3))
            11 -> {
                // Kind 11 tears down an ended session: it stops work first, then removes stored
                // data in finally.
                val session = argument as SessionController
                val registry = session.attachments
                // The jobs are copied while the lock on entries is held, so cancelling them
                // afterwards happens outside the lock.
                val jobs = synchronized(registry.entries) {
                    registry.entries.values.map { it.job }
                }
                if (jobs.isNotEmpty()) {
                    if (AppLog.isLoggable(LogLevel.INFO)) {
                        var message = "<log message failed>"
                        try {
                            message = "attach jobs=" + jobs.size + " cancelled: session ended"
                        } catch (ignored: Exception) {
                        }
                        AppLog.log(LogLevel.INFO, LogTag.UI, null, message)
                    }
                }
                // cancel only signals each job and does not wait for it to finish.
                for (job in jobs) {
                    job.cancel()
                }
                session.uploader().stop()
                session.ui.reset()
                // The cleanup in finally runs even if this withContext call throws or the
                // coroutine is cancelled.
                try {
                    withContext(zf.o1_2.u, le.i0_2(session, null, 5))
                } finally {
                    session.attachments.clear()
                    // The ack queue is replaced only when the settings ask for it on session end.
                    if (session.settings.clearAcksOnEnd()) {
                        session.ackSender().queue.items.value = te.s_2.t
                    }
                    // deleteRecursively returns false on partial failure, and that result is not
                    // checked here.
                    session.sessionDir.deleteRecursively()
                    File(session.storage.baseDir(), "camera").deleteRecursively()
                    File(session.storage.baseDir(), "diagnostics").deleteRecursively()
                    session.cleaner().clear()
                    // Waits for a running sync job, if there is one, before the log buffer is
                    // cleared.
                    session.syncJob?.join()
                    // With no current log, or a null u, the empty buffer stands in.
                    val buffer: LogBuffer = AppLog.current?.u as MemoryLogBuffer? ?: EmptyLogBuffer
                    buffer.clear()
                }
                Unit
            }
            12 -> {
                val session = subject as SessionController
                session.prepare()
                (argument as suspend (SessionController) -> Any?).invoke(session)
            }
            13 -> {
                (input as SessionController).ackSender().ack(argument as String)
                Unit
            }
            14 -> {
                (input as FlowCollector<Any?>).emitAll((argument as EventSourceProvider).provider().stream)
                Unit
            }
            15 -> {
                (input as z1.y_2).v0(m0.r_2(0, argument as Function1<*, *>, null))
                Unit
            }
            16 -> {
                coroutineScope(i0.x0_2(input as z1.y_2, argument as i0.e1_2, null, 0))
                Unit
            }
            17 -> {
                x1.c_2.d(argument as List<*>, input as m4.h_2)
                Unit
            }
            18 -> (subject as suspend (Any?) -> Any?).invoke((argument as m4.c_2).b)
            19 -> {
                m4.w_2.d(argument as m4.w_2, input as m4.j0_2)
                Unit
            }
            20 -> {
                val context = argument as EvaluationContext
                // The shared counter must be positive on entry, or check throws
                // IllegalStateException. Each pass checks the scope is still active, receives one
                // item, runs the block on it and decrements; with a counter of 3 and no other
                // decrementer, three items are processed. The loop stops when this decrement
                // reaches exactly 0.
                check((context.counter.u as AtomicInteger).get() > 0)
                do {
                    (context.scope as CoroutineScope).coroutineContext.ensureActive()
                    val block = context.block as SessionCoroutine
                    block.invoke((context.channel as Channel<*>).receive())
                } while ((context.counter.u as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            21 -> {
                val database = subject as m5.s_2
                database.e.f.L(false, ak.f_2(database, argument as Array<String>, null, 27))
                Unit
            }
            22 -> {
                // The !! throws when the input scope's context has no element for that key.
                val transaction = (input as CoroutineScope).coroutineContext[m5.u_2.v]!!
                transaction.u.incrementAndGet()
                // Keeps the transaction's reference count balanced around the block.
                try {
                    (argument as suspend () -> Any?).invoke()
                } finally {
                    // The count goes up by one for the block and back down after it, so 0 becomes
                    // 1 and then 0 again. A drop below zero means more releases than acquisitions
                    // and raises IllegalStateException.
                    if (transaction.u.decrementAndGet() < 0) {
                        error("Transaction was never started or was already released.")
                    }
                }
            }
            23 -> {
                // onRefreshed runs even when the refresh throws, and any exception still
                // propagates after it.
                val onRefreshed = argument as () -> Any?
                try {
                    m5.f0_2.b(subject as m5.f0_2)
                } finally {
                    onRefreshed()
                }
                Unit
            }
            24 -> {
                val fragment = subject as PaymentFragment
                // Collects the fragment's view model effects until the coroutine is cancelled.
                fragment.viewModel.effects.collect(ru.taldebex.ui.payment.a_2(fragment, argument as u0.u0_2))
                Unit
            }
            25 -> {
                val sessions = subject as FirebaseSessions
                val settings = sessions.b
                val subscribers = oc.c_2.a.b()
                // When no subscriber's A() is true, lifecycle listening is skipped entirely.
                if (subscribers.values.none { it.a.A() }) {
                    Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                    return Unit
                }
                settings.b()
                // The first non-null answer wins, and the default is true: if a.a() is null and
                // b.a() is false, the SDK counts as disabled.
                val enabled = settings.a.a() ?: settings.b.a() ?: true
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessions.a
                    app.a()
                    // The listener is added only after app.a() has been called.
                    app.j.add(k7.g_2(27))
                }
                Unit
            }
            26 -> recoverSession()
            27 -> {
                cg.y0_2.j(u0.d_2.S(jk.b_2(subject as c0.j0_2, 1)))
                    .collect(cg.l0_2(ne.l0_2(argument as ClipboardController, 1), 14))
                Unit
            }
            28 -> waitForDelay(input)
            else -> {
                // Every kind not matched above, including 29 and higher or negative values, runs
                // this retry and needs a ChatViewModel subject and a String argument.
                val viewModel = subject as ChatViewModel
                viewModel.runRequest("retry", ce.f_2(viewModel, argument as String, null, 5))
                Unit
            }
        }
    }

    /**
     * Hands the status back unchanged. None returns at once, and any other status waits
     * statusDelay milliseconds first.
     */
    private suspend fun waitForDelay(input: Any?): Any? {
        val status = input as ConnectionStatus
        if (status != ConnectionStatus.None) {
            delay((argument as ChatViewModel).statusDelay)
        }
        return status
    }

    private suspend fun recoverSession(): Any? {
        val sessionData = argument as g0_2
        val repository = subject as SharedSessionRepositoryImpl
        // Only an Exception from this call starts the fallback below.
        try {
            repository.e.a(w0_2(repository, null, 1))
        } catch (x: Exception) {
            x.message
            // The fallback runs only when e(sessionData) is true: details are built from
            // sessionData.a and stored in h as a copy of sessionData.
            if (repository.e(sessionData)) {
                val details = repository.b.a(sessionData.a)
                repository.h = g0_2.a(sessionData, details, null, null, 4)
                val publisher = repository.c as SessionFirelogPublisherImpl
                // The launch uses a new scope on publisher.e, so this publishing is not cancelled
                // along with the calling coroutine.
                CoroutineScope(publisher.e).launch(block = o0(publisher, details, null))
                SharedSessionRepositoryImpl.a(repository, details.a, v0_2.FALLBACK)
            }
        }
        return Unit
    }
}
