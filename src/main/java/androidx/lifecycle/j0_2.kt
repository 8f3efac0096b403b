/*
 * Holds the bodies of many two-argument suspend lambdas in one class, including running a block
 * under a lock, building a diagnostics archive, sharing an upstream flow, serializing runs through
 * an AtomicReference, observing database tables, fetching remote settings over HTTPS, and driving
 * animation and scroll work. Callers go through e, which calls create to copy the captured values
 * into a fresh instance (storing the lambda's argument where that variant needs it) and then runs
 * invokeSuspend on that copy. invokeSuspend branches first on x and then on the label y. Before
 * each suspending call it writes the label and any values needed later into A, z, B or C, so that
 * a resume can continue in the matching branch.
 */
package androidx.lifecycle

import android.content.Context
import android.graphics.Rect
import android.view.ScrollCaptureSession
import com.google.android.gms.internal.measurement.k4_2
import com.google.firebase.sessions.settings.RemoteSettingsFetcher
import g2.q2_2
import g2.w1_2
import io.github.galvador.bridatec.core.database.BridatecDatabase_Impl
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.URLConnection
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import app.chat.attach.j1_2
import org.json.JSONObject
import ru.taldebex.core.data.diagnostics.DiagnosticsArchiveTarget
import ru.taldebex.core.data.diagnostics.DiagnosticsHeader
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import ru.taldebex.ui.authlaunch.AuthLaunchFragment
import ru.taldebex.ui.main.MainEffectCollector
import ru.taldebex.ui.main.MainFragment
import ru.taldebex.ui.phoneinput.PhoneInputEffectCollector
import ru.taldebex.ui.phoneinput.PhoneInputFragment
import u0.a2_2
import app.gesture.l1_2
import app.gesture.y1_2

/**
 * Several suspend lambda bodies sharing one class; [x] selects the body,
 * [y] is the state machine label and [A], [z], [B], [C] hold captured values and saved state.
 */
class j0_2 : ye.i, gf.e_2 {
    /**
     * Starts at 0 on every instance that create returns. Each suspension point writes the label of
     * its continuation before making the call, so the value must be in place before the callee can
     * resume this object.
     */
    @JvmField
    var y: Int = 0

    /**
     * Fixed by the constructor. Values 0 to 20 have their own branches in create and
     * invokeSuspend; any other value takes the last branch, and create rebuilds that branch with
     * variant 21.
     */
    @JvmField
    val x: Int

    /**
     * B and C are written only by the constructors, and create passes them on unchanged to the
     * copy it builds.
     */
    @JvmField
    val B: Any?

    @JvmField
    val C: Any?

    @JvmField
    var z: Any? = null

    /**
     * Depending on the variant, holds a captured value, the lambda's argument set by create, or a
     * local saved across a suspension (a lock, an iterator, a tag or a pending result).
     */
    @JvmField
    var A: Any? = null

    /**
     * Builds variant 4. The collector is cast to dg.b_2 here, so an argument of any other type
     * fails at construction rather than inside invokeSuspend.
     */
    constructor(started: cg.c1_2, upstream: cg.i, collector: cg.q0_2, initial: Any?, completion: we.d_2?) : super(2, completion) {
        x = 4
        A = started
        z = upstream
        B = collector as dg.b_2
        C = initial
    }

    /**
     * Builds variant 3. A stays null until create stores the lambda's argument there, and
     * invokeSuspend reads that argument as a cg.a1_2 to choose its action.
     */
    constructor(upstream: cg.i, collector: cg.q0_2, initial: Any?, completion: we.d_2?) : super(2, completion) {
        x = 3
        z = upstream
        B = collector as dg.b_2
        C = initial
    }

    /**
     * Builds variant 1. The block is kept in z, and create later puts the coroutine scope argument
     * into A.
     */
    constructor(lifecycle: p_2, state: o_2, block: gf.e_2, completion: we.d_2?) : super(2, completion) {
        x = 1
        B = lifecycle
        C = state
        z = block as ye.i
    }

    /**
     * Builds variant 6. The factory produces the value handed to the block, and the
     * AtomicReference holds the entry of the newest run.
     */
    constructor(factory: gf.c_2, reference: AtomicReference<*>, block: gf.e_2, completion: we.d_2?) : super(2, completion) {
        x = 6
        z = factory as kotlin.jvm.internal.n_2
        B = reference
        C = block
    }

    /**
     * Builds variant 0. The lock goes in C and the block in B; A and z are left empty until the
     * body saves the lock and the block there before suspending.
     */
    constructor(mutex: hg.d_2, block: gf.e_2, completion: we.d_2?) : super(2, completion) {
        x = 0
        C = mutex
        B = block as ye.i
    }

    /**
     * Generic constructor that fills all four slots and takes the variant explicitly. The shorter
     * forms below leave A, or A and z, for create or the body to fill.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: we.d_2?, variant: Int) : super(2, completion) {
        x = variant
        A = first
        z = second
        B = third
        C = fourth
    }

    constructor(second: Any?, third: Any?, fourth: Any?, completion: we.d_2?, variant: Int) : super(2, completion) {
        x = variant
        z = second
        B = third
        C = fourth
    }

    constructor(third: Any?, fourth: Any?, completion: we.d_2?, variant: Int) : super(2, completion) {
        x = variant
        B = third
        C = fourth
    }

    /**
     * Returns a new instance carrying the same captured values. Variants 1, 3, 6, 8, 12, 13, 14,
     * 20 and 21 store the argument in A, and variant 19 stores it in z; every other variant
     * ignores it.
     */
    override fun create(value: Any?, completion: we.d_2): we.d_2 {
        when (x) {
            0 -> return j0_2(C as hg.d_2, B as gf.e_2, completion)
            1 -> {
                val block = j0_2(B as p_2, C as o_2, z as gf.e_2, completion)
                // In variant 1 the body later reads this stored argument as the zf.y_2 scope that
                // is passed on to l0_2.
                block.A = value
                return block
            }
            2 -> return j0_2(
                A as DiagnosticsRepository, z as DiagnosticsHeader, B as DiagnosticsArchiveTarget,
                C as kotlin.jvm.internal.y_2, completion, 2,
            )
            3 -> {
                val block = j0_2(z as cg.i, B as cg.q0_2, C, completion)
                block.A = value
                return block
            }
            // The typed constructor sets x to 4 itself, so no variant number is passed here.
            4 -> return j0_2(A as cg.c1_2, z as cg.i, B as cg.q0_2, C, completion)
            5 -> return j0_2(A as w_2, z as AuthLaunchFragment, B as q2_2, C as u0.u0_2, completion, 5)
            6 -> {
                val block = j0_2(z as gf.c_2, B as AtomicReference<*>, C as gf.e_2, completion)
                block.A = value
                return block
            }
            7 -> return j0_2(A as MainFragment, z as Context, B as u0.u0_2, C as u0.u0_2, completion, 7)
            8 -> {
                val block = j0_2(z as gf.c_2, B as k0.c_2, C as k0.q, completion, 8)
                block.A = value
                return block
            }
            9 -> return j0_2(A as l2.d_2, z as ScrollCaptureSession, B as Rect, C as Consumer<*>, completion, 9)
            10 -> return j0_2(z as le.a1_2, B as pd.m0_2, C as pd.r0_2, completion, 10)
            11 -> return j0_2(B as bg.e_2, C as le.a1_2, completion, 11)
            12 -> {
                val block = j0_2(z as String, B as j1_2, C as String, completion, 12)
                block.A = value
                return block
            }
            13 -> {
                val block = j0_2(z as m5.s_2, B as zf.k_2, C as j0.a_2, completion, 13)
                block.A = value
                return block
            }
            14 -> {
                val block = j0_2(z as m5.f0_2, B as IntArray, C as Array<String>, completion, 14)
                block.A = value
                return block
            }
            15 -> return j0_2(A as c0.j0_2, z as u0.u0_2, B as u0.u0_2, C as me.l_2, completion, 15)
            16 -> return j0_2(A as PhoneInputFragment, z as q2_2, B as Context, C as u0.u0_2, completion, 16)
            17 -> return j0_2(A as RemoteSettingsFetcher, z, B as nk.d_2, C as bk.g_2, completion, 17)
            18 -> return j0_2(A, z as v.d_2, B as u0.u0_2, C as u0.u0_2, completion, 18)
            19 -> {
                val block = j0_2(B as u0.u0_2, C as v.h0_2, completion, 19)
                block.z = value
                return block
            }
            20 -> {
                val block = j0_2(z as xd.d_2, B as pd.m0_2, C as pd.q0_2, completion, 20)
                block.A = value
                return block
            }
            else -> {
                // Any x without an explicit branch, 21 included, is rebuilt with the
                // scroll-related constructor as variant 21.
                val block = j0_2(z as y.i, B as y1_2, C as y.d_2, completion, 21)
                block.A = value
                return block
            }
        }
    }

    /**
     * p1 is the lambda's argument and p2 its continuation. Each call works on a fresh copy from
     * create, so this instance's label and saved slots are never reused.
     */
    override fun e(p1: Any?, p2: Any?): Any? {
        val block = create(p1, p2 as we.d_2) as j0_2
        return when (x) {
            // For these three variants the value returned by invokeSuspend is dropped and the
            // caller always sees the suspension marker. Bodies 8 and 14 end only by suspending or
            // throwing.
            8, 14, 19 -> {
                block.invokeSuspend(se.z_2.a)
                xe.a_2.COROUTINE_SUSPENDED
            }
            else -> block.invokeSuspend(se.z_2.a)
        }
    }

    /**
     * Each branch that resumes first passes result to se.a_2.e. The try blocks in variants 0, 6,
     * 10, 14, 17 and 21 show that this call can throw, and they catch it so their cleanup still
     * runs.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended: Any = xe.a_2.COROUTINE_SUSPENDED
        when (x) {
            // Takes the lock through lock.c, runs the block inside an i0_2 task through zf.b0_2.g,
            // and releases the lock with a(null) on every exit once the lock is held: immediate
            // completion, resumed completion, or a throw.
            0 -> {
                val mutex: hg.a_2
                val action: Any?
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val lock = C as hg.d_2
                        val body = B as ye.i
                        // Locals do not survive a suspension, so the lock and the block are stored
                        // in A and z for branch 1 to read back.
                        A = lock
                        z = body
                        y = 1
                        // The label is set to 1 before the lock is requested. If acquiring the
                        // lock suspends, the resume then lands in branch 1 with the lock already
                        // held.
                        if (lock.c(this) === suspended) {
                            return suspended
                        }
                        mutex = lock
                        action = body
                    }
                    1 -> {
                        action = z as ye.i
                        mutex = A as hg.a_2
                        se.a_2.e(result)
                    }
                    // Label 2 is resumed after the block has run. The lock is released whether
                    // se.a_2.e reports success or throws, and the failure is then rethrown.
                    2 -> {
                        mutex = A as hg.a_2
                        try {
                            se.a_2.e(result)
                        } catch (e: Throwable) {
                            mutex.a(null)
                            throw e
                        }
                        mutex.a(null)
                        return se.z_2.a
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // This try releases the lock if building or starting the task throws
                // synchronously, so the lock is never left held by a failed start.
                val outcome = try {
                    val task = i0_2(0, action, null)
                    A = mutex
                    // The block is no longer needed once the task exists, so z is cleared while
                    // the lock stays in A for label 2.
                    z = null
                    y = 2
                    zf.b0_2.g(task, this)
                } catch (e: Throwable) {
                    mutex.a(null)
                    throw e
                }
                if (outcome === suspended) {
                    return suspended
                }
                // Immediate-completion path: the block finished without suspending, so the lock is
                // released here instead of in branch 2.
                mutex.a(null)
                return se.z_2.a
            }
            // Runs l0_2, built from the lifecycle, the state, the scope argument and the block,
            // through zf.b0_2.F on eg.n_2.a.y, and returns Unit once that call completes.
            1 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val scope = A as zf.y_2
                        zf.l0_2.a
                        val dispatcher: ag.e_2 = eg.n_2.a.y
                        val block = l0_2(B as p_2, C as o_2, scope, z as gf.e_2, null)
                        y = 1
                        if (zf.b0_2.F(dispatcher, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Wraps the counter in bi.m_2 with 0 and hands the repository, header, target and that
            // wrapper to the repository's build.
            2 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val repository = A as DiagnosticsRepository
                        val header = z as DiagnosticsHeader
                        val target = B as DiagnosticsArchiveTarget
                        val counter = C as kotlin.jvm.internal.y_2
                        val progress = bi.m_2(counter, 0)
                        y = 1
                        // Returns build's result directly: either the suspension marker or the
                        // finished value. When a suspension resumes, label 1 returns the resumed
                        // result unchanged.
                        return DiagnosticsRepository.`_access$build`(repository, header, target, progress, this)
                    }
                    1 -> {
                        se.a_2.e(result)
                        return result
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            // The cg.a1_2 argument in A selects the action. Ordinal 0 collects upstream into the
            // collector, ordinal 1 does nothing, ordinal 2 resets the collector, and any other
            // ordinal calls t5.a_2.c and returns null.
            3 -> {
                val collector = B as dg.b_2
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        // With ordinal 2 and C equal to 5, the collector receives h(5). With C
                        // equal to the marker cg.y0_2.a, it receives c() instead.
                        when ((A as cg.a1_2).ordinal) {
                            0 -> {
                                val upstream = z as cg.i
                                y = 1
                                if (upstream.collect(collector as cg.j_2, this) === suspended) {
                                    return suspended
                                }
                            }
                            1 -> {}
                            2 -> {
                                val initial = C
                                if (initial === cg.y0_2.a) {
                                    (collector as cg.q0_2).c()
                                } else {
                                    (collector as cg.q0_2).h(initial)
                                }
                            }
                            else -> {
                                t5.a_2.c()
                                return null
                            }
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Chooses how upstream reaches the collector from the value in A. cg.b1_2.a collects
            // at once (label 1). cg.b1_2.b first waits on the collector's g() flow (label 2) and
            // then collects (label 3). Any other value maps its commands through variant 3 (label
            // 4).
            4 -> {
                val upstream = z as cg.i
                val collector = B as dg.b_2
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val started = A as cg.c1_2
                        // Identity comparison: only the exact cg.b1_2.a object takes the
                        // immediate-collect path.
                        if (started === cg.b1_2.a) {
                            y = 1
                            if (upstream.collect(collector as cg.j_2, this) === suspended) {
                                return suspended
                            }
                            return se.z_2.a
                        }
                        if (started !== cg.b1_2.b) {
                            val commands = cg.y0_2.j(started.a(collector.g()))
                            // Builds the variant 3 lambda with no completion. cg.y0_2.h runs it
                            // with each command from started.a, and each run goes through create,
                            // so each command gets its own copy.
                            val block = j0_2(upstream, collector as cg.q0_2, C, null)
                            y = 4
                            if (cg.y0_2.h(commands, block, this) === suspended) {
                                return suspended
                            }
                            return se.z_2.a
                        }
                        // Suspends in cg.y0_2.m on the collector's g() flow with the cg.j0_2
                        // argument. Collection starts at label 2's continuation only after that
                        // call returns.
                        val subscriptionCount: dg.b0_2 = collector.g()
                        val firstSubscriber = cg.j0_2(2, null)
                        y = 2
                        if (cg.y0_2.m(subscriptionCount, firstSubscriber, this) === suspended) {
                            return suspended
                        }
                    }
                    // Labels 1, 3 and 4 are resumed after the last suspending call of their path,
                    // so nothing remains except checking result.
                    1, 3, 4 -> {
                        se.a_2.e(result)
                        return se.z_2.a
                    }
                    2 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached only from label 2, or from label 0 when the wait did not suspend.
                y = 3
                if (upstream.collect(collector as cg.j_2, this) === suspended) {
                    return suspended
                }
                return se.z_2.a
            }
            // Runs ak.f_2, built from the fragment and the two captured values, through t0_2.j
            // with the owner's lifecycle and o_2.STARTED, and returns Unit once t0_2.j returns.
            5 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val owner = A as w_2
                        val block = ak.f_2(z as AuthLaunchFragment, B as q2_2, C as u0.u0_2, null, 6)
                        y = 1
                        val state = o_2.STARTED
                        if (t0_2.j(owner.lifecycle, state, block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Creates an entry holding the scope's job and the factory's value, makes it the
            // newest entry in the reference, suspends in zf.b0_2.f with the previous entry's job
            // if there was one, then calls the block with the entry's value and returns the
            // block's result.
            6 -> {
                val reference = B as AtomicReference<Any?>
                val current: g1.t_2
                // value and finished carry the outcome from the label branch to the shared tail.
                // Only a resume at label 2 sets finished, so the block is never called twice.
                var value: Any? = null
                var finished = false
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val scope = A as zf.y_2
                        // The job comes from zf.b0_2.n applied to the scope's context, and the
                        // value comes from the factory invoked with the same scope.
                        current = g1.t_2(zf.b0_2.n(scope.t()), (z as gf.c_2).invoke(scope))
                        // The new entry is installed before this run waits. If run R1 is in
                        // progress when R2 starts, R2 replaces R1's entry at once, passes R1's job
                        // to zf.b0_2.f, and only then calls the block.
                        val previous = reference.getAndSet(current) as g1.t_2?
                        if (previous != null) {
                            val previousJob = previous.a
                            A = current
                            y = 1
                            if (zf.b0_2.f(previousJob, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Resumed after the previous job call. The entry saved in A is restored so
                    // that the block and the cleanup use this run's entry.
                    1 -> {
                        current = A as g1.t_2
                        se.a_2.e(result)
                    }
                    // Resumed with the block's result. A failure clears the slot (if this run
                    // still owns it) before propagating.
                    2 -> {
                        current = A as g1.t_2
                        try {
                            se.a_2.e(result)
                        } catch (e: Throwable) {
                            // Ends as soon as compareAndSet succeeds or the slot holds a different
                            // entry, so an entry installed by a later run is left in place.
                            while (!reference.compareAndSet(current, null) && reference.get() === current) {
                            }
                            throw e
                        }
                        value = result
                        finished = true
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Skipped only after a resume at label 2, where the block has already produced
                // value.
                if (!finished) {
                    try {
                        val block = C as gf.e_2
                        val argument = current.b
                        A = current
                        y = 2
                        value = block.e(argument, this)
                        if (value === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        while (!reference.compareAndSet(current, null) && reference.get() === current) {
                        }
                        throw e
                    }
                }
                // Clears the slot only while it still holds this run's entry
                while (!reference.compareAndSet(current, null) && reference.get() === current) {
                }
                return value
            }
            // Collects the fragment view model's effects into a MainEffectCollector built from the
            // context, the fragment and the two captured states. The body finishes only when that
            // collection ends.
            7 -> {
                val fragment = A as MainFragment
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val effects: cg.i = fragment.viewModel.effects
                        val collector = MainEffectCollector(z as Context, fragment, B as u0.u0_2, C as u0.u0_2)
                        y = 1
                        if (effects.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Runs b5.b_2, built from the pointer scope argument and the three captured values,
            // through zf.b0_2.g.
            8 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val pointerScope = A as g2.v0_2
                        val block = b5.b_2(pointerScope, z as gf.c_2, B as k0.c_2, C as k0.q, null, 6)
                        y = 1
                        if (zf.b0_2.g(block, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // After the block returns, the body throws aa.s_2 with 0 instead of returning, so
                // variant 8 never produces a normal result; e also reports only suspension for it.
                throw aa.s_2(0)
            }
            // Converts the Rect, passes it with the capture object and the session to l2.d_2.a,
            // converts the returned b3.i with n1.o0.u, and hands that to the Consumer.
            9 -> {
                val outcome: Any?
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val capture = A as l2.d_2
                        val session = z as ScrollCaptureSession
                        val rect = B as Rect
                        // Copies the Rect edges in order. Rect(0, 0, 100, 200) becomes b3.i(0, 0,
                        // 100, 200).
                        val bounds = b3.i(rect.left, rect.top, rect.right, rect.bottom)
                        y = 1
                        outcome = l2.d_2.a(capture, session, bounds, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        se.a_2.e(result)
                        outcome = result
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The cast fails if l2.d_2.a produced anything other than a b3.i, so the Consumer
                // is only called with a converted b3.i.
                val captured = outcome as b3.i
                (C as Consumer<Any?>).accept(n1.o0.u(captured))
                return se.z_2.a
            }
            // Runs the request through the client's m() queue and turns any non-cancellation
            // Exception into a logged failure result. A pd.j0_2 outcome is also reported to the
            // tracker as IDENTIFY before it is returned.
            10 -> {
                val tag: String
                var response: pd.k0_2? = null
                var failure: Exception? = null
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        (z as le.a1_2).S = true
                        val client = z as le.a1_2
                        tag = "identify"
                        val request = B as pd.m0_2
                        val options = C as pd.r0_2
                        try {
                            client.y()
                            val queue: qd.g0_2 = client.m()
                            val block = le.f0_2(client, request, options, null)
                            // The log tag is kept in A so that label 1, which has no locals, can
                            // still name the operation in a failure message.
                            A = "identify"
                            y = 1
                            val outcome = queue.g(block, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            response = outcome as pd.k0_2?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    1 -> {
                        tag = A as String
                        try {
                            se.a_2.e(result)
                            response = result as pd.k0_2?
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // Label 2 follows the tracker step. The response saved in A is returned once
                    // result has been checked.
                    2 -> {
                        val done = A as pd.k0_2
                        se.a_2.e(result)
                        return done
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val error = failure
                val outcome: pd.k0_2?
                if (error == null) {
                    outcome = response
                } else {
                    fe.b_2.a
                    val category = fe.c_2.AUTH
                    val level = pd.s0_2.WARN
                    if (fe.b_2.b(level)) {
                        // Building the message can itself throw. In that case the fixed fallback
                        // text is logged instead, and the log call still runs.
                        var message = "<log message failed>"
                        try {
                            message = tag + " failed " + error.javaClass.simpleName
                        } catch (e: Exception) {
                            // keeps the fallback message
                        }
                        fe.b_2.a(level, category, null, message)
                    }
                    // An IOException, for example, logs "identify failed IOException" when WARN is
                    // enabled and yields pd.i0_2 wrapping pd.c0_2.a. The caller gets a value, not
                    // an exception.
                    outcome = pd.i0_2(pd.c0_2.a)
                }
                // Only a pd.j0_2 outcome reaches the tracker. A null response or a failure result
                // is returned without that step.
                if (outcome is pd.j0_2) {
                    val tracker: zd.y_2 = (z as le.a1_2).t()
                    val step = zd.z_2.IDENTIFY
                    A = outcome
                    y = 2
                    if (tracker.m(step, this) === suspended) {
                        return suspended
                    }
                }
                return outcome
            }
            // Reads le.t_2 items from the channel through a bg.b_2 iterator; b suspends until an
            // item or the end, and c returns the item. An item whose session is the identical
            // object the client currently holds is passed to le.a1_2.a, and le.a1_2.f runs only if
            // that returns true.
            11 -> {
                val client = C as le.a1_2
                val iterator: bg.b_2
                var hasNext: Any? = null
                var fetchNext = true
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val channel = B as bg.e_2
                        iterator = bg.b_2(channel)
                    }
                    // Label 1 is resumed with the iterator's answer, so the loop starts from that
                    // answer instead of asking again.
                    1 -> {
                        iterator = A as bg.b_2
                        se.a_2.e(result)
                        hasNext = result
                        fetchNext = false
                    }
                    // Label 2 is resumed with the answer from le.a1_2.a. True continues to
                    // le.a1_2.f; false goes straight to fetching the next item.
                    2 -> {
                        val session = z as xd.h_2
                        iterator = A as bg.b_2
                        se.a_2.e(result)
                        if (result as Boolean) {
                            A = iterator
                            z = null
                            y = 3
                            if (le.a1_2.f(client, session, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Label 3 is resumed after le.a1_2.f and then fetches the next item.
                    3 -> {
                        iterator = A as bg.b_2
                        se.a_2.e(result)
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // True on a first run and after labels 2 and 3, where no iterator answer is
                // pending.
                if (fetchNext) {
                    A = iterator
                    z = null
                    y = 1
                    hasNext = iterator.b(this)
                    if (hasNext === suspended) {
                        return suspended
                    }
                }
                // Repeats until the iterator reports no more items, which returns Unit, or until a
                // call suspends, which breaks out with the label and slots already saved.
                do {
                    if (!(hasNext as Boolean)) {
                        return se.z_2.a
                    }
                    val session = (iterator.c() as le.t_2).a
                    // Identity comparison: a session equal in content but held as a different
                    // object is dropped, as is a null session, and the debug message is logged.
                    if (session != null && client.r().f.t.value === session) {
                        A = iterator
                        z = session
                        y = 2
                        val confirmed = le.a1_2.a(client, session, this)
                        if (confirmed === suspended) {
                            // Breaking here returns the suspension marker below. A and y already
                            // point at label 2, so the resume re-enters with the answer.
                            break
                        }
                        if (confirmed as Boolean) {
                            A = iterator
                            z = null
                            y = 3
                            if (le.a1_2.f(client, session, this) === suspended) {
                                break
                            }
                        }
                    } else {
                        fe.b_2.a
                        val category = fe.c_2.AUTH
                        val level = pd.s0_2.DEBUG
                        if (fe.b_2.b(level)) {
                            fe.b_2.a(level, category, null, "reidentify request dropped: session already changed")
                        }
                    }
                    A = iterator
                    z = null
                    y = 1
                    hasNext = iterator.b(this)
                } while (hasNext !== suspended)
                return suspended
            }
            // Passes the text, the channel taken from the j1_2 value's j field, and the extra text
            // to o on the client's q() sender, then returns Unit.
            12 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val sender: wd.f1_2 = (A as le.a1_2).q()
                        val text = z as String
                        val channel = (B as j1_2).j as og.x_2
                        val extraText = C as String
                        y = 1
                        if (wd.f1_2.o(sender, text, channel, extraText, this, 2) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Runs the block in a context built from the scope's dispatcher plus two elements tied
            // to the database, then resumes the separate continuation in B with the block's
            // result. The lambda itself returns Unit.
            13 -> {
                val completion: we.d_2
                val outcome: Any?
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        // The scope's context must contain a we.e_2.t element of type zf.u_2. A
                        // missing or differently typed element makes the cast throw before any
                        // transaction context is built.
                        val element: we.f_2? = (A as zf.y_2).t().w(we.e_2.t)
                        val dispatcher = element as zf.u_2
                        val database = z as m5.s_2
                        val transactionElement = m5.u_2(dispatcher)
                        val threadLocal = database.i
                        // The identity hash of this run's m5.u_2 element keys the eg.u_2 thread
                        // element, which is also given the database's i value.
                        val key: Int = System.identityHashCode(transactionElement)
                        val threadElement = eg.u_2(key, threadLocal)
                        val transactionContext: we.h_2 = k4_2.w(dispatcher as we.a_2, transactionElement).v(threadElement)
                        completion = B as zf.k_2
                        val block = C as j0.a_2
                        A = completion
                        y = 1
                        // Before the call, the continuation from B is saved in A, so label 1 can
                        // deliver the outcome to it after a suspension.
                        outcome = zf.b0_2.F(transactionContext, block, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        completion = A as we.d_2
                        se.a_2.e(result)
                        outcome = result
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The block's result, success or failure, is passed on to the stored continuation
                // rather than being returned from this body.
                completion.resumeWith(outcome)
                return se.z_2.a
            }
            // Raises a use count for each observed table under the counter's lock, runs a refresh
            // when any count leaves zero, registers an observer with the invalidation tracker, and
            // lowers the counts again before rethrowing however the observation ends.
            14 -> {
                val tableIds = B as IntArray
                val tracker = z as m5.f0_2
                val failure: Throwable
                // Label 3 is resumed only after registration. Whether se.a_2.e throws or not, the
                // path ends in a Throwable that is captured for the count cleanup below.
                if (y == 3) {
                    failure = try {
                        se.a_2.e(result)
                        throw aa.s_2(0)
                    } catch (e: Throwable) {
                        e
                    }
                } else {
                    val collector: cg.j_2
                    var refreshed: Any? = null
                    var refreshNeeded = false
                    when (y) {
                        0 -> {
                            se.a_2.e(result)
                            collector = A as cg.j_2
                            // The counts are changed under the counter's ReentrantLock, released
                            // in finally, so other users of the same counter see consistent
                            // values.
                            val counter: jc.m_2 = tracker.h
                            val lock = counter.b as ReentrantLock
                            lock.lock()
                            var changed = 0
                            try {
                                for (tableId in tableIds) {
                                    val counts = counter.c as LongArray
                                    // Postfix increment compares the old value. With tableIds [3,
                                    // 3], the count goes 0 to 1 (setting counter.a and changed)
                                    // and then 1 to 2 (no change). Duplicate ids are therefore
                                    // counted twice.
                                    if (counts[tableId]++ == 0L) {
                                        counter.a = true
                                        changed = 1
                                    }
                                }
                            } finally {
                                lock.unlock()
                            }
                            // The refresh runs only when some table went from unobserved to
                            // observed. Otherwise the body goes straight to registering the
                            // observer.
                            if (changed != 0) {
                                val database: BridatecDatabase_Impl = tracker.a_3
                                A = collector
                                y = 1
                                refreshed = bh.g_2.T(database, false, this)
                                if (refreshed === suspended) {
                                    return suspended
                                }
                                refreshNeeded = true
                            }
                        }
                        1 -> {
                            collector = A as cg.j_2
                            se.a_2.e(result)
                            refreshed = result
                            refreshNeeded = true
                        }
                        2 -> {
                            collector = A as cg.j_2
                            se.a_2.e(result)
                        }
                        else -> {
                            d7.q.q("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                    }
                    // The value from bh.g_2.T is used as a coroutine context in which cg.m_2 with
                    // 13 and the tracker runs before observation starts.
                    if (refreshNeeded) {
                        val refreshContext = refreshed as we.h_2
                        val block = cg.m_2(13, tracker, null)
                        A = collector
                        y = 2
                        if (zf.b0_2.F(refreshContext, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // The observer gets a fresh version counter starting at 0, the collector, the
                    // table names from C and the ids. A is cleared because the collector now lives
                    // in the observer.
                    failure = try {
                        val version = kotlin.jvm.internal.y_2(0)
                        val invalidations: m4.x_2 = tracker.i
                        val observer = dg.j_2(version, collector, C as Array<String>, tableIds)
                        A = null
                        y = 3
                        invalidations.a(observer, this)
                        // The suspension marker is returned whatever invalidations.a returned, so
                        // this body ends only through a resume at label 3 or a throw during
                        // registration.
                        return suspended
                    } catch (e: Throwable) {
                        e
                    }
                }
                // Stops observing the tables again before the failure propagates
                val counter: jc.m_2 = tracker.h
                val lock = counter.b as ReentrantLock
                lock.lock()
                try {
                    for (tableId in tableIds) {
                        val counts = counter.c as LongArray
                        // Mirrors the increment. With tableIds [3, 3] and a starting count of 2,
                        // the first decrement goes 2 to 1 and the second goes 1 to 0, and only the
                        // second sets counter.a.
                        if (counts[tableId]-- == 1L) {
                            counter.a = true
                        }
                    }
                } finally {
                    lock.unlock()
                }
                throw failure
            }
            // Builds a flow from the state and the two snapshot states, passes it through cg.m0_2
            // and cg.y0_2.j, and collects it into an ne.l0_2 wrapping the captured callback. Unit
            // is returned when collection ends.
            15 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val state = A as c0.j0_2
                        val firstState = z as u0.u0_2
                        val secondState = B as u0.u0_2
                        // me.f_2 takes the three states with 2, and u0.d_2.S turns the result into
                        // the cg.k_2 that cg.m0_2 starts from with 0.
                        val snapshots: cg.k_2 = u0.d_2.S(me.f_2(state, firstState, secondState, 2))
                        val changes: cg.i = cg.y0_2.j(cg.m0_2(snapshots, 0))
                        val collector = ne.l0_2(C as me.l_2, 0)
                        y = 1
                        if (changes.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Collects the phone input view model's effects into a PhoneInputEffectCollector built
            // from the captured q2_2, the context and the state, and returns Unit when collection
            // ends.
            16 -> {
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val effects: cg.i = (A as PhoneInputFragment).viewModel.effects
                        val collector = PhoneInputEffectCollector(z as q2_2, B as Context, C as u0.u0_2)
                        y = 1
                        if (effects.collect(collector, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return se.z_2.a
            }
            // Issues a GET with JSON accepted plus every header from the map in z. A 200 body is
            // parsed as a JSONObject and given to the success callback, any other code goes to the
            // failure callback with a message, and any Exception goes to the failure callback with
            // its message.
            17 -> {
                val unit: Any = se.z_2.a
                val onFailure = C as bk.g_2
                var failure: Exception? = null
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        try {
                            val connection: URLConnection = RemoteSettingsFetcher.a(A as RemoteSettingsFetcher).openConnection()
                            val https = connection as HttpsURLConnection
                            https.setRequestMethod("GET")
                            https.setRequestProperty("Accept", "application/json")
                            // Each map entry becomes one request header. Keys and values are cast
                            // to String?, so a non-string entry throws and is reported through the
                            // failure callback.
                            for (entry in (z as Map<*, *>).entries) {
                                https.setRequestProperty(entry.key as String?, entry.value as String?)
                            }
                            val responseCode = https.responseCode
                            // Only exactly 200 counts as success. A 404, for example, calls the
                            // failure callback with "Bad response code: 404".
                            if (responseCode == 200) {
                                val inputStream: InputStream = https.inputStream
                                val reader = BufferedReader(InputStreamReader(inputStream))
                                val builder = StringBuilder()
                                try {
                                    while (true) {
                                        // Lines are appended without separators. Valid JSON needs
                                        // no line breaks between tokens, so parsing still sees the
                                        // same object.
                                        val line = reader.readLine() ?: break
                                        builder.append(line)
                                    }
                                } finally {
                                    reader.close()
                                    inputStream.close()
                                    https.disconnect()
                                }
                                val json = JSONObject(builder.toString())
                                val onSuccess = B as nk.d_2
                                y = 1
                                if (onSuccess.e(json, this) === suspended) {
                                    return suspended
                                }
                            } else {
                                val message = "Bad response code: $responseCode"
                                y = 2
                                if (onFailure.e(message, this) === suspended) {
                                    return suspended
                                }
                            }
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    // Labels 1 and 2 follow the success and failure callbacks. An Exception
                    // delivered by either resume is also sent to the failure callback.
                    1, 2 -> {
                        try {
                            se.a_2.e(result)
                        } catch (e: Exception) {
                            failure = e
                        }
                    }
                    3 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The exception's message is used when present, otherwise its toString. Label 3
                // marks the resume after this last callback.
                val error = failure
                if (error != null) {
                    val message = error.message ?: error.toString()
                    y = 3
                    if (onFailure.e(message, this) === suspended) {
                        return suspended
                    }
                }
                return unit
            }
            // Animates the animatable toward the target in A using the spec held in state B, then
            // calls the listener held in state C, if any, with the animatable's d() value.
            18 -> {
                val animatable = z as v.d_2
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        // If the target already equals the animatable's current e value, the body
                        // returns at once: no animation and no listener call.
                        if (A == animatable.e.value) {
                            return se.z_2.a
                        }
                        val targetValue = A
                        val specState: a2_2 = B as u0.u0_2
                        v.f_2.a
                        val spec = specState.value as v.k_2
                        y = 1
                        if (v.d_2.c(animatable, targetValue, spec, null, this, 12) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The listener is read only after the animation call, so it comes from the state's
                // value at that moment, and a null value skips the call.
                val listenerState: a2_2 = C as u0.u0_2
                v.f_2.a
                val listener = listenerState.value as gf.c_2?
                if (listener != null) {
                    listener.invoke(animatable.d())
                }
                return se.z_2.a
            }
            // Loops forever, handing each frame built by d0.o0 to the clock from u0.d_2.F.
            // Whenever scale.t is 0, it also waits for a value from the ticks flow. The body
            // leaves only by suspending, or by returning null when the context has a w1_2.t
            // element.
            19 -> {
                val scale: kotlin.jvm.internal.v_2
                val scope: zf.y_2
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        scope = z as zf.y_2
                        scale = kotlin.jvm.internal.v_2()
                        // Starts at 1, so the first pass does not wait for ticks. scale is kept in
                        // A and scope in z across every suspension.
                        scale.t = 1.0f
                    }
                    1 -> {
                        scale = A as kotlin.jvm.internal.v_2
                        scope = z as zf.y_2
                        se.a_2.e(result)
                        // Label 1 resumes after a frame, so the zero-scale check runs here too,
                        // matching the check that follows the frame call inside the loop.
                        if (scale.t == 0.0f) {
                            val ticks: cg.k_2 = u0.d_2.S(p0.a_2(12, scope))
                            val firstTick = v.g0_2(2, null)
                            z = scope
                            A = scale
                            y = 2
                            if (cg.y0_2.m(ticks, firstTick, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    2 -> {
                        scale = A as kotlin.jvm.internal.v_2
                        scope = z as zf.y_2
                        se.a_2.e(result)
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Each pass rebuilds the frame from states B and C with the current scale and
                // scope, and stores label 1 before checking the context.
                while (true) {
                    val frame = d0.o0(B as u0.u0_2, C as v.h0_2, scale, scope, 3)
                    z = scope
                    A = scale
                    y = 1
                    // When the context holds a w1_2.t element, o1.d_2.l is called and null is
                    // returned; the frame is never passed to the clock.
                    if (context.w(w1_2.t) != null) {
                        o1.d_2.l()
                        return null
                    }
                    if (u0.d_2.F(context).y(frame, this) === suspended) {
                        break
                    }
                    // A zero scale makes the loop suspend in cg.y0_2.m on the ticks flow with
                    // v.g0_2 before building the next frame.
                    if (scale.t == 0.0f) {
                        val ticks: cg.k_2 = u0.d_2.S(p0.a_2(12, scope))
                        val firstTick = v.g0_2(2, null)
                        z = scope
                        A = scale
                        y = 2
                        if (cg.y0_2.m(ticks, firstTick, this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Sends the request with the options and the channel argument through xd.d_2.a, then
            // wraps the response in qd.i0_2 with a flag that depends on its type.
            20 -> {
                val outcome: Any?
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        val channel = A as og.x_2
                        val service = z as xd.d_2
                        val request = B as pd.m0_2
                        val options = C as pd.q0_2
                        y = 1
                        outcome = xd.d_2.a(service, request, options, channel, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        se.a_2.e(result)
                        outcome = result
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // For a pd.j0_2, the flag is the b field of its xd.e_2 payload. A pd.i0_2 gets
                // false. Any other value, null included, calls t5.a_2.c and returns null.
                val response = outcome as pd.k0_2?
                if (response is pd.j0_2) {
                    return qd.i0_2(response, (response.a as xd.e_2).b)
                } else if (response is pd.i0_2) {
                    return qd.i0_2(response, false)
                } else {
                    t5.a_2.c()
                }
                return null
            }
            else -> {
                // Marks the node as busy through P, runs b5.b_2 through the node's H value with
                // default priority, then completes the node's K requests. P and N are reset and
                // K's b is called on every exit once the call has started.
                val node = z as y.i
                val requests: d0.q = node.K
                var job: zf.d1_2? = null
                val resuming: Boolean
                when (y) {
                    0 -> {
                        se.a_2.e(result)
                        job = zf.b0_2.n((A as zf.y_2).t())
                        resuming = false
                    }
                    // On resume the job is not restored. It is only needed to build the block
                    // before the first suspension.
                    1 -> resuming = true
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                try {
                    if (resuming) {
                        se.a_2.e(result)
                    } else {
                        // Set before scrolling starts, and cleared on each exit path below.
                        node.P = true
                        val scrollState: l1_2 = node.H
                        val priority = w.t0_2.Default
                        val block = b5.b_2(B as y1_2, node, C as y.d_2, job, null, 12)
                        y = 1
                        if (scrollState.e(priority, block, this) === suspended) {
                            return suspended
                        }
                    }
                    // Reached only after a normal finish, so e on requests runs only when the call
                    // through H succeeds.
                    requests.e()
                } catch (e: CancellationException) {
                    // A cancellation passes its exception to b, while any other failure passes
                    // null. Both paths clear P and N and rethrow.
                    node.P = false
                    requests.b(e)
                    node.N = false
                    throw e
                } catch (e: Throwable) {
                    node.P = false
                    requests.b(null)
                    node.N = false
                    throw e
                }
                // Normal-finish cleanup, matching the failure paths but calling b with null.
                node.P = false
                requests.b(null)
                node.N = false
                return se.z_2.a
            }
        }
    }
}
