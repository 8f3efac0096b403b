/*
 * Runs one of several suspending bodies, chosen by x, on two slots: y holds the value a body works
 * on and z a value captured when the instance was built. A call to e first calls create to build a
 * new instance, then runs invokeSuspend on it, so y is filled before a body reads it. The bodies
 * include resubscribing a cable session when its token changes, saving review-prompt state to
 * preferences, deleting cache directories whose names are not listed, flushing a lifecycle logger,
 * and several Boolean checks. No state is shared between instances except the objects held in y
 * and z.
 */
package androidx.lifecycle

import app.echo.AckSender
import app.cable.CableConnection
import cable.CableProtocol
import cable.CableState
import bridatec.LogLevel
import app.attributes.EventAction
import logging.LogCategory
import logging.Logger
import app.main.MainRefreshTask
import ru.taldebex.diagnostics.AppLifecycleLogger
import ru.taldebex.model.data.storage.PreferencesReviewPromptStorage
import ru.taldebex.review.NeverAgainReason
import ru.taldebex.review.PendingSuccess
import ru.taldebex.review.ReviewPromptState
import ru.taldebex.ui.main.MainScreenKt
import ru.taldebex.ui.main.MainViewModel
import app.session2.Session
import socket.SocketConnected
import java.io.File
import java.util.HashSet
import java.util.concurrent.CancellationException

class q : ye.i, gf.e_2 {

    // Selects which of the merged coroutine bodies this instance runs.
    @JvmField
    val x : Int
    /**
     * Set once at construction; create passes it to every new instance, so each run of the same
     * body sees the same z.
     */
    @JvmField
    val z: Any?
    @JvmField
    var y: Any? = null

    /**
     * Builds an instance with x fixed at 8 and the block stored in z; y stays null until create
     * fills it, and a block that is not a ye.i fails the cast here with ClassCastException.
     */
    constructor(
        block: gf.e_2,
        continuation: we.d_2?
    ) : super(2, continuation) {
        this.x = 8
        z = block as ye.i
    }

    /**
     * create uses this for indexes 1, 4, 9, 10, 13 and 14, which keep the y they already hold
     * rather than taking the value passed to create.
     */
    constructor(
        receiver: Any?,
        captured: Any?,
        continuation: we.d_2?,
        index: Int
    ) : super(2, continuation) {
        this.x = index
        y = receiver
        z = captured
    }


    /**
     * Leaves y null; for index 0 and the else branch, create sets y from its value argument right
     * after building.
     */
    constructor(
        index: Int,
        captured: Any?,
        continuation: we.d_2?
    ) : super(2, continuation) {
        this.x = index
        z = captured
    }

    /**
     * Indexes 1, 4, 9, 10, 13 and 14 copy the current y and ignore value; every other index copies
     * x and z and stores value as the new y. For example, x = 2 with value S gives a new instance
     * whose y is S and whose z is this z.
     */
    override fun create(value: Any?, continuation: we.d_2): we.d_2 {
        when (x) {
            0 -> {
                val block = q(
                    x, z,
                    continuation
                )
                block.y = value
                return block
            }
            1 -> return q(y, z, continuation, 1)
            4 -> return q(y, z, continuation, 4)
            9 -> return q(y, z, continuation, 9)
            10 -> return q(
                y,
                z,
                continuation,
                10
            )
            13 -> return q(
                y,
                z,
                continuation,
                13
            )
            14 -> return q(
                y,
                z,
                continuation,
                14
            )
            else -> {
                val block = q(
                    x, z,
                    continuation
                )
                block.y = value
                return block
            }
        }
    }

    /**
     * first becomes the value handed to create, and second must be the continuation or the cast
     * throws. Indexes 0, 1, 4, 7, 9, 10 and 13 drop the body's result and return Unit; other
     * indexes pass through what invokeSuspend returns, such as the Boolean from 5, 6, 11 and 12.
     */
    override fun e(first: Any?, second: Any?): Any? {
        val block = create(first, second as we.d_2) as q
        when (x) {
            0, 1, 4, 7, 9, 10, 13 -> {
                block.invokeSuspend(Unit)
                return Unit
            }
            3 -> {
                block.invokeSuspend(Unit)
                throw NullPointerException()
            }
            else -> return block.invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (x) {
            // If the lifecycle state compares at or above INITIALIZED, the owner is passed to
            // lifecycle.a; otherwise the element stored under zf.v_2.u in the scope's context, if
            // there is one, gets c(null).
            0 -> {
                val scope = y as zf.y_2
                val owner = z as r_2
                val lifecycle = owner.t

                if (lifecycle.b() >= o_2.INITIALIZED) {
                    lifecycle.a(owner)
                } else {
                    val handle = scope.t().w(zf.v_2.u) as zf.d1_2?
                    if (handle != null) {
                        handle.c(null)
                    }
                }
                return Unit
            }
            1 -> {
                val holder = y as u0.u0_2
                // The second accessor is called with z and true only when the first accessor
                // returns true for y; otherwise nothing changes.
                if (MainScreenKt.`_access$AccountPager$lambda$30`(holder)) {
                    MainScreenKt.`_access$AccountPager$lambda$29`(
                        z as u0.u0_2,
                        true
                    )
                }
                return Unit
            }
            2 -> {
                val scope = y as zf.y_2
                val viewModel = z as MainViewModel
                // The three MainRefreshTask instances share the view model and differ only in
                // their trailing index (8, 9 and 10); only the result of the third call is
                // returned.
                zf.b0_2.u(
                    scope,
                    null,
                    null,
                    MainRefreshTask(
                        viewModel,
                        null,
                        8
                    ), 3
                )
                zf.b0_2.u(
                    scope,
                    null,
                    null,
                    MainRefreshTask(
                        viewModel,
                        null,
                        9
                    ), 3
                )
                return zf.b0_2.u(
                    scope,
                    null,
                    null,
                    MainRefreshTask(
                        viewModel,
                        null,
                        10
                    ), 3
                )
            }
            3 -> {
                val scope = y as zf.y_2
                throw NullPointerException()
            }
            4 -> {
                // Work is done only when an identifier is already set and differs from newToken; a
                // null identifier or the same token returns Unit with no change.
                val newToken = z as String
                val session = y as CableConnection
                val currentToken = session.channelIdentifier
                val socket = session.socket
                if (currentToken != null && currentToken != newToken) {
                    // The unsubscribe message for the old identifier is sent only when the state
                    // is not Idle; it is a JSON object with command and identifier keys.
                    if (session.stateFlow.value != CableState.Idle) {
                        val payload = buildMap<String, og.l_2> {
                            put("command", og.m_2.a("unsubscribe"))
                            put("identifier", og.m_2.a(CableProtocol.identifierOf(currentToken)))
                        }
                        socket.sendText(og.x_2(payload).toString())
                    }
                    // The pending reconnect is cancelled and the identifier replaced before
                    // subscribe is called, and the counter is reset through k(null, 0) in between.
                    session.cancelReconnect()
                    session.channelIdentifier = newToken
                    val counter = session.confirmCount
                    counter.k(null, 0)

                    session.subscribe()
                    // start is called only if the socket's connection state is SocketConnected at
                    // this moment; otherwise only subscribe has run.
                    if (socket.connection.stateView.value is SocketConnected) {
                        session.start()
                    }
                    val level = LogLevel.INFO
                    if (Logger.isEnabled(level)) {
                        var message: String? = null
                        try {
                            message = "token updated, resubscribing"
                        } catch (e: Exception) {
                        }
                        Logger.log(level, LogCategory.CABLE, null, message)
                    }
                }
                return Unit
            }
            5 -> {
                val scope = y as zf.y_2
                val state = z as k0.i
                // The old value of state.a is swapped out for null in one atomic step and handed
                // to j0.a_2 together with state.
                val previous = state.a.getAndSet(null) as zf.d1_2?
                val ref = state.a
                val task = zf.b0_2.u(
                    scope,
                    null,
                    null,
                    j0.a_2(
                        previous,
                        state,
                        null,
                        3
                    ), 3
                )
                // Returns true if the new task lands in the still-empty reference; if another
                // value got there first the result is false, and reading null again loops for
                // another try.
                while (true) {
                    if (ref.compareAndSet(null, task)) {
                        return true
                    } else if (ref.get() == null) continue
                    return false
                }
            }
            6 -> {
                val current = y as m4.y0_2
                // True only when y is an m4.c_2 whose a is at most z's a; for example 3 against 5
                // gives true, and 5 against 3 gives false.
                return current is m4.c_2 && current.a <= (z as m4.y0_2).a
            }
            7 -> {
                val scope = y as zf.y_2
                val logger = z as AppLifecycleLogger
                // Any Throwable from flush is swallowed, so a failed flush still ends with Unit.
                try {
                    logger.writer.flush()
                } catch (expected: Throwable) {
                }
                return Unit
            }
            8 -> {
                val dispatcher = (y as zf.y_2).t()
                    .w(we.e_2.t) as zf.u_2
                val deferred = zf.b0_2.a()
                zf.b0_2.t(
                    zf.y0_2.t, dispatcher, zf.z_2.UNDISPATCHED,
                    ne.i1_2(deferred, z as gf.e_2, null)
                )
                // Waits for the result, starting over when the wait is interrupted.
                while (!deferred.T()) {
                    try {
                        return zf.b0_2.y(dispatcher, le.l_2(deferred, null, 1))
                    } catch (expected: InterruptedException) {
                        continue
                    }
                }
                return deferred.J()
            }
            9 -> {
                val flag = y as u0.u0_2
                // The flag is cleared before z's b() is called, so a second run with the flag
                // already false does nothing.
                if (flag.value as Boolean) {
                    flag.value = false
                    (z as l1.n_2).b()
                }
                return Unit
            }
            10 -> {
                // z is set to true only when y.b() returns false; a true result leaves z
                // untouched.
                if (!(y as ne.b2_2).b()) {
                    (z as u0.u0_2).value = true
                }
                return Unit
            }
            11 -> {
                val keys = (y as q4.c_2).a().keys
                // The list holds the a of each key and is sized from te.n_2.l0(keys, 10).
                val list =  ArrayList<String>(te.n_2.l0(keys, 10))
                for (key in keys) {
                    list.add(key.a)
                }
                val set = z as Set<String>
                // The p4.i.a set always matches.
                if (set !== p4.i.a) {
                    // Returns true as soon as any name in z is missing from the list. With keys
                    // {a, b}, z {a, c} gives true, z {a} gives false, and an empty z gives false.
                    for (item in set) {
                        if (!list.contains(item)) {
                            return true
                        }
                    }
                    return false
                }
                return true
            }
            // True when the session in y does not equal the event of the action in z.
            12 -> return (y as Session) != (z as EventAction).event
            13 -> {
                // Every field of the state is written through one editor; a null field removes its
                // key rather than storing a placeholder, so a later read finds the key missing.
                val editor =
                    (y as PreferencesReviewPromptStorage).store.invoke().edit()
                val state = z as ReviewPromptState
                val requestedVersionCode = state.requestedVersionCode
                if (requestedVersionCode == null) {
                    editor.remove("requested_version_code")
                } else {
                    editor.putInt("requested_version_code", requestedVersionCode)
                }
                val neverAgain: NeverAgainReason? = state.neverAgain
                if (neverAgain == null) {
                    editor.remove("never_again")
                } else {
                    editor.putString("never_again", neverAgain.wire)
                }
                editor.putInt("success_count", state.successCount)
                val pending: PendingSuccess? = state.pending
                // The three pending_* keys are always written or removed together.
                if (pending == null) {
                    editor.remove("pending_trigger")
                        .remove("pending_at")
                        .remove("pending_process")
                } else {
                    editor.putString("pending_trigger", pending.trigger.wire)
                        .putLong("pending_at", pending.atMs)
                        .putString("pending_process", pending.processId)
                }
                // commit writes synchronously and reports success; a false result is logged
                // through d7.q.q and the body returns null instead of Unit.
                if (!editor.commit()) {
                    d7.q.q("review_prompt commit failed")
                    return null
                }
                return Unit
            }
            14 -> {
                // If listFiles returns null, the directory is treated as empty.
                val files = (y as AckSender).cacheDir.listFiles() ?: arrayOf()
                val names = z as HashSet<String?>
                val toDelete = ArrayList<File>()
                for (file in files) {
                    // Only directories whose names are not in z are chosen; plain files stay
                    // whatever their name.
                    if (file.isDirectory && file.name !in names) {
                        toDelete.add(file)
                    }
                }
                // Deletion happens after the scan, and the returned list holds every directory
                // that was chosen.
                for (file in toDelete) {
                    file.deleteRecursively()
                }
                return toDelete
            }
            else -> {
                val context =(y as zf.y_2).t()
                val block = z as gf.a_2
                // Runs the block; an interrupt while running becomes a cancellation.
                try {
                    val threadState = zf.u1_2()
                    threadState.y = zf.b0_2.q(zf.b0_2.n(context), true, threadState)
                    val updater = zf.u1_2.z
                    // The loop runs the block once the state read through updater is 0 and
                    // compareAndSet keeps it at 0; a state of 2 or 3 goes straight to the block.
                    while (true) {
                        val current = updater.get(threadState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                zf.u1_2.m(current)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            return block.invoke()
                        } finally {
                            // Runs in finally, so l() follows the block whether it returns or
                            // throws.
                            threadState.l()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw  CancellationException("Blocking call was interrupted due to parent cancellation")
                        .apply { initCause(e) }
                }
            }
        }
    }
}
