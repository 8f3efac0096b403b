/*
 * Runs one of several actions chosen by kind over target and argument. Kind 0 compares a
 * controller's cached state with a snapshot, 1 calls a(0) on the target and then the argument
 * function, and 2 tests a lifecycle and a condition. Kind 3 passes a stream to its connection, and
 * 4 merges new settings into a connection. Kind 4 builds a kind 5 action, which goes to the final
 * branch and passes the connection and its settings to connection.t.a.
 */
package app.echo

import java.io.IOException
import ru.taldebex.review.ReviewFlowRunner

/** A small deferred action; [kind] selects what runs on [invoke]. */
class DeferredAction(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val argument: Any?,
) : () -> Any? {

    /**
     * Builds a kind 2 action with the lifecycle as target and the condition as argument.
     */
    constructor(runner: ReviewFlowRunner, lifecycle: androidx.lifecycle.p_2, condition: () -> Boolean) :
        this(lifecycle, 2, condition)

    @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val controller = target as StateController
                val snapshot = argument as app.net.Snapshot
                val holder = controller.holder
                val version = snapshot.version
                val state = holder.currentState
                // A state is returned only when the holder's version differs from the snapshot's;
                // with both at 5 the result is null.
                return if (holder.version != version) state else null
            }
            1 -> {
                val feedback = target as v1.a_2
                val action = argument as () -> Any?
                (feedback as v1.b_2).a(0)
                action.invoke()
            }
            2 -> {
                val lifecycle = target as androidx.lifecycle.p_2
                // The condition runs only when the lifecycle state is at or past RESUMED, and its
                // result must be a Boolean.
                val condition = argument as () -> Any?
                return lifecycle.b().compareTo(androidx.lifecycle.o_2.RESUMED) >= 0 && condition.invoke() as Boolean
            }
            3 -> {
                val connection = target as yg.o_2
                val stream = argument as yg.w_2
                try {
                    connection.t.b(stream)
                } catch (e: IOException) {
                    ah.g_2.a.i("Http2Connection.Listener failure for ${connection.v}", 4, e)
                    // A second IOException from d is dropped, so neither failure leaves invoke.
                    try {
                        stream.d(yg.b_2.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            4 -> {
                val reader = target as hk.u0_2
                val settings = argument as yg.a0_2
                val mergedRef = kotlin.jvm.internal.y_2(0)
                val connection = reader.v as yg.o_2
                var delta = 0L
                var streamsToNotify: Array<yg.w_2>? = null
                // P is held across both the swap of K and the call to P.a, while the connection
                // itself is held only for the swap.
                synchronized(connection.P) {
                    synchronized(connection) {
                        val previous = connection.K
                        val merged = yg.a0_2()
                        // Settings ids 0..9 that are set on either side; the new ones win.
                        for (i in 0 until 10) {
                            if (((1 shl i) and previous.a) != 0) {
                                merged.b(i, previous.b[i])
                            }
                        }
                        for (i in 0 until 10) {
                            if (((1 shl i) and settings.a) != 0) {
                                merged.b(i, settings.b[i])
                            }
                        }
                        mergedRef.t = merged
                        // Example: if a() gives 100 for the old settings and 250 for the merged
                        // ones, delta is 150, which is added to the x of every stream taken from
                        // u.
                        delta = merged.a().toLong() - previous.a()
                        if (delta != 0L && !connection.u.isEmpty()) {
                            streamsToNotify = connection.u.values.toTypedArray()
                        }
                        connection.K = mergedRef.t as yg.a0_2
                        // mergedRef.t must already hold the merged settings, since the kind 5
                        // action reads mergedRef.t when it runs.
                        ug.c_2.c(connection.C, "${connection.v} onSettings", 0L, DeferredAction(connection, 5, mergedRef), 6)
                    }
                    try {
                        connection.P.a(mergedRef.t as yg.a0_2)
                    } catch (e: IOException) {
                        val code = yg.b_2.PROTOCOL_ERROR
                        connection.a(code, code, e)
                    }
                }
                val streams = streamsToNotify
                // Streams are updated after both locks are released, each under its own monitor;
                // waiting threads are woken only when delta is positive.
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            stream.x += delta
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Reached for kind 5 and for any other kind not listed above.
                val connection = target as yg.o_2
                val mergedRef = argument as kotlin.jvm.internal.y_2
                connection.t.a(connection, mergedRef.t as yg.a0_2)
            }
        }
        return Unit
    }
}
