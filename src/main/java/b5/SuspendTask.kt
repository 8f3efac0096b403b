/*
 * Implements one suspend lambda whose body is chosen by the integer variant. Each branch of
 * invokeSuspend is a two-state machine: at resumeLabel 0 it does its setup and starts one
 * suspending call, at label 1 it handles the resumption, and at any other label it reports an
 * error and yields null. The five slot fields hold the captured values. create copies them into a
 * fresh instance bound to a new completion, and for several variants it also stores the incoming
 * receiver in slotZ. e chains create and invokeSuspend, while variants 8 and 11 reuse slotZ and
 * slotA to carry values across the suspension.
 */
package b5

import a0.k_2
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.p_2
import androidx.lifecycle.t0_2
import app.ui.actions.PagesRepository
import app.sync.SyncRunner
import com.google.android.gms.internal.measurement.k4_2
import app.flow2.j_2
import app.bridatec.DispatchingTask
import g2.r0_2
import g2.v0_2
import app.main.RemoveConfirmAction
import app.ui.support.h1_2
import app.ui.support.s1_2
import app.ui.support.u0_2
import java.util.concurrent.CancellationException
import app.input.q
import app.input.u_2
import app.chat.attach.a1_2
import app.chat.attach.c1_2
import app.chat.attach.j1_2
import app.chat.attach.r1_2
import m0.e0_2
import app.chat.i1_2
import app.chat.k1_2
import o2.h0_2
import og.x_2
import bridatec.f0_2
import bridatec.i0_2
import bridatec.k0_2
import bridatec.s0_2
import ru.taldebex.review.ReviewFlowRunner
import ru.taldebex.review.ReviewTrigger
import ru.taldebex.ui.main.MainFragment
import ru.tmtka.itpc.android.R
import se.a_2
import se.z_2
import u0.e1_2
import u0.l1_2
import u0.q0_2
import u2.a0_2
import u2.b0_2
import u2.l_2
import u2.t_2
import ud.r_2
import app.echo.f1_2
import xe.a_2.COROUTINE_SUSPENDED
import app.gesture.g0_2
import app.gesture.p0_2
import app.gesture.w1_2
import app.gesture.y1_2
import ye.i
import z1.Scope
import zf.d1_2

/**
 * Suspend lambda shared by several call sites: [variant] selects the body,
 * the slot fields hold the captured values and [resumeLabel] the resume point.
 */
class SuspendTask(
    slotZ: Any?,
    slotA: Any?,
    val slotB: Any?,
    val slotC: Any?,
    val slotD: Any?,
    completion: we.d_2?,
    val variant: Int
) : i(2, completion), gf.e_2 {
    /**
     * Resume point within the chosen variant. It is 0 before the first run and is set to 1 just
     * before the suspending call. No branch ever assigns another value.
     */
    var resumeLabel: Int = 0
    /**
     * This is mutable for three reasons. create writes the receiver here for variants 0, 5, 6, 7,
     * 11, 12 and the default, variant 8 stores its posted flag here, and variant 11 stores its job
     * here before suspending.
     */
    var slotZ: Any? = slotZ
    /**
     * Mutable because variant 11 overwrites it with the registration before suspending, so the
     * resumed call can release it.
     */
    var slotA: Any? = slotA

    /**
     * Leaves slotZ null. Callers that need the receiver, such as create, assign slotZ afterwards.
     */
    constructor(slotA: Any?, slotB: Any?, slotC: Any?, slotD: Any?, completion: we.d_2?, variant: Int) :
        this(null, slotA, slotB, slotC, slotD, completion, variant)

    /**
     * Builds variant 11 with owner in slotB, state in slotC and source in slotD. slotZ and slotA
     * start out null.
     */
    constructor(owner: l1_2, state: u0.k1_2, source: q0_2, completion: we.d_2?) :
        this(null, null, owner, state, source, completion, 11)

    /**
     * Builds variant 9 with pages in slotZ and owner in slotA, so the argument order differs from
     * the slot order. listener lands in slotD.
     */
    constructor(owner: p_2, pages: PagesRepository, first: u0.u0_2, second: u0.u0_2, listener: me.l_2, completion: we.d_2?) :
        this(pages, owner, first, second, listener, completion, 9)

    /**
     * Builds variant 13, which no when branch lists, so it always runs the else branches of
     * invokeSuspend and create.
     */
    constructor(pointerScope: Scope, onGesture: gf.f_2, onTap: gf.c_2, pressScope: p0_2, completion: we.d_2?) :
        this(null, pointerScope, onGesture, onTap, pressScope, completion, 13)

    /**
     * p1 is the receiver and p2 the completion. A fresh instance is created, so this one stays a
     * reusable template. For a fresh variant 6 instance the body either suspends or throws, so e
     * returns the suspension marker whatever invokeSuspend yields.
     */
    override fun e(p1: Any?, p2: Any?): Any? {
        when (this.variant) {
            6 -> {
                (create(p1, p2 as we.d_2) as SuspendTask).invokeSuspend(z_2.a)
                return COROUTINE_SUSPENDED
            }
            else -> return (create(p1, p2 as we.d_2) as SuspendTask).invokeSuspend(z_2.a)
        }
    }

    /**
     * result is the value the last suspending call resumed with, or z_2.a when the call comes from
     * e.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (this.variant) {
            // Runs block through t0_2.j with owner and state. block is built from slotC, slotD and
            // the receiver that create placed in slotZ.
            0 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        // A label other than 0 or 1 means the machine was driven out of order. The
                        // message is reported and null is returned, a pattern every branch
                        // repeats.
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val producer = this.slotZ as e1_2
                    val owner = this.slotA as p_2
                    val state = this.slotB as Lifecycle.State
                    val block = app.actions.AppSuspendTask(this.slotC as we.h_2, this.slotD as cg.i, producer, null, 1)
                    // Set before the call so that, if the call suspends, the next invokeSuspend
                    // takes the label 1 branch instead of repeating the setup.
                    this.resumeLabel = 1
                    if (t0_2.j(owner, state, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return z_2.a
            }
            // Builds chain n6.i from the request in slotZ and field h of slotA. Its last argument
            // is true only when slotD holds a non-null Bitmap. The branch returns whatever chain.b
            // returns, and on resumption it returns the resumed value itself.
            1 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel == 1) {
                        a_2.e(result)
                        outcome = result
                    } else {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    a_2.e(result)
                    val request = this.slotZ as s6.i
                    val chain = n6.i(request, (this.slotA as h6.f_2).h, 0, request, this.slotB as t6.h_2, this.slotC as h6.b_2, (this.slotD as Bitmap?) != null)
                    this.resumeLabel = 1
                    val proceeded = chain.b(request, this)
                    // outcome starts as the suspension marker, so either way the value of chain.b
                    // is what gets returned.
                    if (proceeded != outcome) {
                        outcome = proceeded
                    }
                }
                return outcome
            }
            // Runs the fragment's reviewFlowRunner with the activity, the trigger and a callback
            // that wraps confirmAction and dispatchingTask. The branch finishes with z_2.a once
            // the run completes.
            2 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val reviewFlowRunner: ReviewFlowRunner = (this.slotZ as MainFragment).reviewFlowRunner
                    val activity = this.slotA as FragmentActivity
                    val trigger = this.slotB as ReviewTrigger
                    val confirmAction = this.slotC as RemoveConfirmAction
                    val dispatchingTask = this.slotD as DispatchingTask
                    val callback = app.lambdas.DispatchLambda(confirmAction, 6, dispatchingTask)
                    this.resumeLabel = 1
                    if (reviewFlowRunner.run(activity, trigger, callback, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return z_2.a
            }
            // i0.q0_2.i(state) runs on every exit except suspension: after normal collection, and
            // from the catch blocks when setup, collection or resumption throws, before the
            // throwable is rethrown.
            3 -> {
                val state = this.slotZ as u0_2
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        a_2.e(result)
                    } catch (t: Throwable) {
                        i0.q0_2.i(state)
                        throw t
                    }
                } else {
                    a_2.e(result)
                    try {
                        // The flow is derived from slotA, and the collector also holds state plus
                        // slotB, slotC and slotD.
                        val flow = u0.d_2.S(c0.q(this.slotA as u0.u0_2, 3))
                        val collector = j_2(state, this.slotB as b0_2, this.slotC as e0_2, this.slotD as l_2, 1)
                        this.resumeLabel = 1
                        if (flow.collect(collector, this) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        i0.q0_2.i(state)
                        throw t
                    }
                }
                i0.q0_2.i(state)
                return z_2.a
            }
            // Picks a rectangle for the current text position and hands it to requester.a.
            4 -> {
                val unitResult = z_2.a
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val requester = this.slotZ as f0.c_2
                    val textValue = this.slotA as a0_2
                    val delegate = (this.slotB as u0_2).a
                    val layout = (this.slotC as s1_2).a
                    val offsetMapping = this.slotD as t_2
                    this.resumeLabel = 1
                    // The position is textValue.b passed through h0_2.d, then mapped by
                    // offsetMapping.originalToTransformed.
                    val originalToTransformed = offsetMapping.originalToTransformed(h0_2.d(textValue.b))
                    val rect: m1.d_2
                    // There are three cases. An index inside the layout text uses its own rect.
                    // Any other non-zero index uses index - 1; for example, with text length 5,
                    // index 5 uses the rect of index 4. Index 0 with empty text gets a synthetic
                    // rect.
                    if (originalToTransformed < layout.a.a.t.length) {
                        rect = layout.b(originalToTransformed)
                    } else if (originalToTransformed != 0) {
                        rect = layout.b(originalToTransformed - 1)
                    } else {
                        val size = h1_2.b(delegate.b, delegate.g, delegate.h)
                        // size and 4294967295L keeps the low 32 bits of the Long from h1_2.b,
                        // which are converted to Int and then Float. The rect is built from 0, 0,
                        // 1 and that value.
                        rect = m1.d_2(0.0f, 0.0f, 1.0f, (size and 4294967295L).toInt().toFloat())
                    }
                    val outcome = requester.a(rect, this)
                    // Any result other than the marker is replaced by z_2.a, so the branch yields
                    // z_2.a unless it suspends.
                    if ((if (outcome != COROUTINE_SUSPENDED) unitResult else outcome) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return unitResult
            }
            // Builds onGesture from slotA, slotB and slotC and onTap from slotD. It then runs a
            // nested default-variant task through zf.b0_2.g, using a fresh p0_2 made from
            // pointerScope.
            5 -> {
                val unitResult = z_2.a
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val pointerScope = this.slotZ as Scope
                    val onGesture = i0.l1_2(this.slotA as eg.d_2, this.slotB as u0.u0_2, this.slotC as k_2, null)
                    val onTap = r0_2(this.slotD as u0.u0_2, 3)
                    this.resumeLabel = 1
                    val pressGesture: g0_2 = w1_2.a
                    val pressScope = p0_2(pointerScope)
                    // The nested task has a null completion and serves as a template. When it
                    // runs, create copies it and stores its receiver in slotZ, which the default
                    // branch casts to zf.y_2.
                    val outcome = zf.b0_2.g(SuspendTask(pointerScope, onGesture, onTap, pressScope, null), this)
                    if ((if (outcome != COROUTINE_SUSPENDED) unitResult else outcome) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return unitResult
            }
            // Creates a u_2 session for host.t, passes it to onCreated when one was captured, and
            // stores it in holder.c. It then hands the session to host.a and reports suspension.
            6 -> {
                val holder = this.slotC as k0.c_2
                val host = this.slotA as v0_2
                var e: Throwable? = null
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        a_2.e(result)
                        // Resumption never finishes normally. After a_2.e(result), an aa.s_2 is
                        // thrown and caught, so the cleanup below always runs.
                        throw aa.s_2(0)
                    } catch (t: Throwable) {
                        e = t
                    }
                } else {
                    a_2.e(result)
                    val scope = this.slotZ as zf.y_2
                    val view: View = host.t
                    val viewHelper = k0.p_2(view)
                    val session = u_2(host.t, k0.b_2(this.slotD as q), viewHelper)
                    // Only when j0.c_2.a is set does a j0.a_2 block with holder and viewHelper go
                    // to zf.b0_2.u together with scope.
                    if (j0.c_2.a) {
                        zf.b0_2.u(scope, null, null, j0.a_2(holder, viewHelper, null, 2), 3)
                    }
                    val onCreated = this.slotB as gf.c_2?
                    onCreated?.invoke(session)
                    holder.c = session
                    try {
                        this.resumeLabel = 1
                        host.a(session, this)
                        // The marker is returned regardless of what host.a returned, so this
                        // branch ends only when resumed, through the throw path.
                        return COROUTINE_SUSPENDED
                    } catch (t: Throwable) {
                        e = t
                    }
                }
                // Reached only with a throwable, from either failed setup or resumption. holder.c
                // is reset to null before the throwable is rethrown.
                holder.c = null
                throw e!!
            }
            // Calls service.l with uri, both texts and client and returns its result directly,
            // suspension marker included. On resumption it returns the resumed value.
            7 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel == 1) {
                        a_2.e(result)
                        outcome = result
                    } else {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    a_2.e(result)
                    val service = (this.slotZ as a1_2).q()
                    val uri = this.slotA as Uri
                    val firstText = this.slotB as String
                    val client = (this.slotC as j1_2).j as x_2
                    val secondText = this.slotD as String
                    this.resumeLabel = 1
                    val set = f1_2.A
                    outcome = service.l(uri, firstText, client, secondText, this)
                    if (outcome == COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            // Posts request and payload through service.c().g. posted becomes true only if that
            // call returns without throwing.
            8 -> {
                val service = this.slotA as r1_2
                var posted: Boolean
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    posted = this.slotZ as Boolean
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    posted = false
                    val request = this.slotB as c1_2
                    val payload = this.slotC as f0_2
                    try {
                        service.c().g(request, payload)
                        posted = true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        val logger = fe.b_2.a
                        val category = fe.c_2.PUSH
                        val level = s0_2.WARN
                        // The message is built only when fe.b_2.b allows the level. If building it
                        // throws, the fallback text is logged instead.
                        if (fe.b_2.b(level)) {
                            var message = "<log message failed>"
                            try {
                                message = "post failed " + e.javaClass.simpleName
                            } catch (e2: Exception) {
                                // the fallback message is logged instead
                            }
                            fe.b_2.a(level, category, null, message)
                        }
                    }
                    val record = this.slotD as r_2
                    // Only after a successful post is an entry built from record.d, record.c and
                    // the Number from repository.d. That entry is run through bh.g_2.e0 on
                    // syncRunner.a.
                    if (posted) {
                        val repository = service.b
                        val first = record.d
                        val second = record.c
                        // posted is saved in slotZ because the resumed call reads it back from
                        // there to return it.
                        this.slotZ = posted
                        this.resumeLabel = 1
                        val unitResult = z_2.a
                        val syncRunner: SyncRunner = repository.c
                        val entry = de.j_2(first, second, (repository.d.invoke() as Number).toLong())
                        var outcome = bh.g_2.e0(syncRunner.a, ce.f_2(syncRunner, entry, null, 1), this)
                        // Any non-marker value becomes z_2.a, so the call's result matters only
                        // for whether this branch suspends.
                        if (outcome != COROUTINE_SUSPENDED) {
                            outcome = unitResult
                        }
                        if ((if (outcome == COROUTINE_SUSPENDED) outcome else unitResult) == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                // This branch returns the Boolean posted flag rather than z_2.a: false after a
                // failed post and true after a successful one.
                return posted
            }
            // Works like variant 0, but the state is fixed at RESUMED and the block is built from
            // the repository, the two u0_2 values and the listener.
            9 -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val owner = this.slotA as p_2
                    val state = Lifecycle.State.RESUMED
                    val block = androidx.lifecycle.j0_2(this.slotZ as PagesRepository, this.slotB as u0.u0_2, this.slotC as u0.u0_2, this.slotD as me.l_2, null, 15)
                    this.resumeLabel = 1
                    if (t0_2.j(owner, state, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return z_2.a
            }
            // Runs an attach block through k1_2.a under the name "attach" and turns the response
            // into an effect. onFinished is invoked exactly once on every path that does not
            // suspend, including each failing one.
            10 -> {
                val viewModel = this.slotZ as k1_2
                val onFinished = this.slotA as gf.a_2
                var outcome: Any?
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        a_2.e(result)
                        outcome = result
                    } catch (t: Throwable) {
                        onFinished.invoke()
                        throw t
                    }
                } else {
                    a_2.e(result)
                    try {
                        val attachBlock = ce.y_2(viewModel, this.slotB as Uri, this.slotC as String, this.slotD as String, null)
                        this.resumeLabel = 1
                        outcome = k1_2.a(viewModel, "attach", attachBlock, this)
                        if (outcome == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        onFinished.invoke()
                        throw t
                    }
                }
                val response: k0_2
                try {
                    // A failed cast still reaches onFinished before it propagates.
                    response = outcome as k0_2
                } catch (t: Throwable) {
                    onFinished.invoke()
                    throw t
                }
                onFinished.invoke()
                // A pd.j0_2 response sends no effect. An i0_2 whose a equals pd.b0_2.a sends the
                // too-large string, and any other response sends the attach-failed string.
                if (response !is pd.j0_2) {
                    if (response is i0_2 && response.a == pd.b0_2.a) {
                        viewModel.sendEffect(ne.s0_2(R.string.bridatec_attach_too_large))
                    } else {
                        viewModel.sendEffect(ne.s0_2(R.string.bridatec_attach_failed))
                    }
                }
                return z_2.a
            }
            // Setup runs in several steps. It derives a job from the receiver's t() and installs
            // it on owner, creates a registration, adds owner.u to the shared value in l1_2.v,
            // calls q on each item of owner.A(), and then runs block i1_2 through zf.b0_2.g.
            11 -> {
                val owner = this.slotB as l1_2
                val job: d1_2
                val registration: b7.b_2
                var e: Throwable? = null
                if (this.resumeLabel == 0) {
                    a_2.e(result)
                    job = zf.b0_2.n((this.slotZ as zf.y_2).t())
                    l1_2.u(owner, job)
                    registration = e1.u_2.f(b0.k_2(21, owner))
                    val key = owner.u
                    var current: a1.b_2
                    var updated: a1.b_2
                    // Link the key into the shared set, retrying until the compare-and-set succeeds
                    do {
                        val stateFlow = l1_2.v
                        current = stateFlow.value as a1.b_2
                        val marker = b1.b_2.a
                        val map = current.v
                        // Each map entry pairs a key with two neighbours, with marker standing for
                        // none. With keys A then B, adding C rewrites B to (A, C), adds C as (B,
                        // marker), and makes C the second field while the first field stays A. An
                        // existing key leaves the value untouched.
                        if (map.containsKey(key)) {
                            updated = current
                        } else if (current.isEmpty()) {
                            val newMap = map.e(key, a1.a_2(marker, marker))
                            updated = a1.b_2(key, key, newMap)
                        } else {
                            val lastKey = current.u
                            val last = map.get(lastKey) as a1.a_2
                            val newMap = map.e(lastKey, a1.a_2(last.a, key)).e(key, a1.a_2(lastKey, marker))
                            updated = a1.b_2(current.t, key, newMap)
                        }
                    } while (current !== updated && !stateFlow.i(current, updated))
                    try {
                        val list: List<*>
                        // Only reading the list happens under owner.b. q is then called on each
                        // item outside the lock.
                        synchronized(owner.b) {
                            list = owner.A()
                        }
                        val size = list.size
                        for (i in 0 until size) {
                            (list[i] as u0.t_2).q()
                        }
                        val block = i1_2(this.slotC as u0.k1_2, this.slotD as q0_2, null, 14)
                        // job and registration are saved in the slots so that the resumed call can
                        // still run the cleanup below.
                        this.slotZ = job
                        this.slotA = registration
                        this.resumeLabel = 1
                        val outcome = zf.b0_2.g(block, this)
                        if (outcome == COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (t: Throwable) {
                        e = t
                    }
                } else {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    registration = this.slotA as b7.b_2
                    job = this.slotZ as d1_2
                    try {
                        a_2.e(result)
                    } catch (t: Throwable) {
                        e = t
                    }
                }
                // Cleanup runs after both normal completion and failure, and a stored failure is
                // rethrown only once cleanup is done.
                registration.k()
                synchronized(owner.b) {
                    // Clears owner.c only when it still holds this call's job, so a different job
                    // stored there is left in place.
                    if (owner.c === job) {
                        owner.c = null
                    }
                    owner.x()
                }
                val stateFlow = l1_2.v
                u0.p0_2.a(owner.u)
                if (e != null) {
                    throw e
                }
                return z_2.a
            }
            // Sets handler.e from y.i.v0(node, config). It then passes handler.a two blocks: one
            // from node, slotD and the receiver scope, and one from node, handler and config.
            12 -> {
                val config = this.slotC as y.d_2
                val node = this.slotB as y.i
                val handler = this.slotA as y1_2
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val scope = this.slotZ as y.k1_2
                    handler.e = y.i.v0(node, config)
                    val firstBlock = b0.d1_2(node, this.slotD as d1_2, scope, 17)
                    val secondBlock = c0.r_2(node, handler, config, 9)
                    this.resumeLabel = 1
                    if (handler.a(firstBlock, secondBlock, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return z_2.a
            }
            else -> {
                if (this.resumeLabel != 0) {
                    if (this.resumeLabel != 1) {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    a_2.e(result)
                } else {
                    a_2.e(result)
                    val scope = this.slotZ as zf.y_2
                    val pointerScope = this.slotA as Scope
                    val block = y.x_2(scope, this.slotB as gf.f_2, this.slotC as gf.c_2, this.slotD as p0_2, null)
                    this.resumeLabel = 1
                    if (k4_2.h(pointerScope, block, this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return z_2.a
            }
        }
    }

    /**
     * Variants 0, 5, 6, 7, 12 and the default shift slotA to slotD into the constructor and put
     * the receiver in slotZ. Variants 1 to 4 and 10 copy all five slots and ignore the receiver.
     * Variant 8 leaves slotZ null. Variants 9 and 11 go back through their typed constructors.
     */
    override fun create(result: Any?, completion: we.d_2): we.d_2 {
        when (this.variant) {
            0 -> {
                val task = SuspendTask(this.slotA, this.slotB, this.slotC, this.slotD, completion, 0)
                task.slotZ = result
                return task
            }
            1 -> return SuspendTask(this.slotZ, this.slotA, this.slotB, this.slotC, this.slotD, completion, 1)
            2 -> return SuspendTask(this.slotZ, this.slotA, this.slotB, this.slotC, this.slotD, completion, 2)
            3 -> return SuspendTask(this.slotZ, this.slotA, this.slotB, this.slotC, this.slotD, completion, 3)
            4 -> return SuspendTask(this.slotZ, this.slotA, this.slotB, this.slotC, this.slotD, completion, 4)
            5 -> {
                val task = SuspendTask(this.slotA, this.slotB, this.slotC, this.slotD, completion, 5)
                task.slotZ = result
                return task
            }
            6 -> {
                val task = SuspendTask(this.slotA, this.slotB, this.slotC, this.slotD, completion, 6)
                task.slotZ = result
                return task
            }
            7 -> {
                val task = SuspendTask(this.slotA, this.slotB, this.slotC, this.slotD, completion, 7)
                task.slotZ = result
                return task
            }
            8 -> return SuspendTask(this.slotA, this.slotB, this.slotC, this.slotD, completion, 8)
            // Pages and owner are passed in swapped order because the variant 9 constructor puts
            // pages in slotZ and owner in slotA.
            9 -> return SuspendTask(this.slotA as p_2, this.slotZ as PagesRepository, this.slotB as u0.u0_2, this.slotC as u0.u0_2, this.slotD as me.l_2, completion)
            10 -> return SuspendTask(this.slotZ, this.slotA, this.slotB, this.slotC, this.slotD, completion, 10)
            11 -> {
                val task = SuspendTask(this.slotB as l1_2, this.slotC as u0.k1_2, this.slotD as q0_2, completion)
                task.slotZ = result
                return task
            }
            12 -> {
                val task = SuspendTask(this.slotA, this.slotB, this.slotC, this.slotD, completion, 12)
                task.slotZ = result
                return task
            }
            else -> {
                val task = SuspendTask(this.slotA as Scope, this.slotB as gf.f_2, this.slotC as gf.c_2, this.slotD as p0_2, completion)
                task.slotZ = result
                return task
            }
        }
    }
}
