/*
 * Bridges a text field's editing state to the platform input method through the session object
 * held in c. a() stores a new value in the session and its live connections, clears the layout
 * cache, then updates the selection, restarts input, or sends extracted text and selection to each
 * active connection; e() refills that cache under its lock. h() and c() both go through j(), which
 * replaces job b with a coroutine on node a, and k() detaches a.
 */
package k0

import android.graphics.Rect
import android.view.inputmethod.ExtractedText
import androidx.lifecycle.j0_2
import b0.d1_2
import app.ui.compose2.d_2
import app.ui.actions.i0_2
import app.chat.flow.q0_2
import app.chat.flow.x0_2
import app.chat.flow.y0_2
import g2.n1_2
import g2.o1_2
import g2.q2_2
import java.lang.ref.WeakReference
import o2.f0_2
import o2.h0_2
import u2.a0_2
import zf.b0_2
import zf.k1_2
import zf.r1_2
import zf.z_2

class c_2 : u2.v_2 {
    @JvmField var a: q? = null
    @JvmField var b: r1_2? = null
    @JvmField var c: u_2? = null
    @JvmField var d: x0_2? = null

    /**
     * With no session in c every callback here does nothing.
     */
    override fun a(previous: a0_2?, value: a0_2) { val session = c; if (session != null) {
        // Computed against the stored value before it is overwritten on the next line, so the
        // comparison sees the old selection and composition.
        val selectionEqual = h0_2.a(session.h.b, value.b) && session.h.c == value.c
        session.h = value
        val n = session.j.size
        for (i in 0 until n) { ((session.j[i] as WeakReference<*>).get() as w_2?)?.g = value }
        // Cleared under the same lock e() writes with, so layout data from before this value is
        // never read with it.
        val p = session.m; synchronized(p.c) {
            p.j = null; p.l = null; p.k = null; p.m = null; p.n = null
        }
        // Equal values with an unchanged selection send nothing; a changed selection sends only
        // updateSelection, with -1 for both composition ends when there is none.
        if (previous == value) {
            if (!selectionEqual) {
                val manager = session.b
                manager.a().updateSelection(manager.b, h0_2.e(value.b), h0_2.d(value.b), session.h.c?.let { h0_2.e(it.a) } ?: -1, session.h.c?.let { h0_2.d(it.a) } ?: -1)
                return
            }
        } else {
            // Text changed, or only the composition changed: the input has to restart
            if (previous != null && (previous.a.t != value.a.t || (h0_2.a(previous.b, value.b) && previous.c != value.c))) {
                val manager = session.b
                manager.a().restartInput(manager.b)
                return
            }
            val n1 = session.j.size
            for (index in 0 until n1) {
                val connection = (session.j[index] as WeakReference<*>).get() as w_2?
                if (connection != null) {
                    val s = session.h
                    val manager = session.b
                    // Only connections with k set take the value; extracted text is sent only when
                    // i is also set, using token h.
                    if (connection.k) {
                        connection.g = s
                        if (connection.i) {
                            val token = connection.h
                            val text: ExtractedText = b8.a_2.c(s)
                            manager.a().updateExtractedText(manager.b, token, text)
                        }
                        val composition = s.c
                        val selection = s.b
                        val cs = composition?.let { h0_2.e(it.a) } ?: -1
                        val ce = s.c?.let { h0_2.d(it.a) } ?: -1
                        manager.a().updateSelection(manager.b, h0_2.e(selection), h0_2.d(selection), cs, ce)
                    }
                }
            }
        } } }

    override fun b(rect: m1.d_2) {
        // The stored rectangle is copied before the request so the caller cannot change it, and it
        // is requested only when no connections are held.
        val session = c; if (session != null) { session.l = Rect(jf.a_2.E(rect.a), jf.a_2.E(rect.b), jf.a_2.E(rect.c), jf.a_2.E(rect.d)); if (session.j.isEmpty()) { session.l?.let { session.a.requestRectangleOnScreen(Rect(it)) } } } }

    override fun c() {
        j(null) }

    override fun d() {
        a?.let { (f2.f_2.h(it, n1_2.n) as q2_2?)?.let { controller -> (controller as o1_2).b() } } }

    override fun e(value: a0_2, offsets: u2.t_2, layoutResult: f0_2, transform: i0_2, innerBounds: m1.d_2, decorationBounds: m1.d_2) { val session = c; if (session != null) {
        val p = session.m; synchronized(p.c) {
            p.j = value; p.l = offsets; p.k = layoutResult; p.m = innerBounds; p.n = decorationBounds
            // The cache is flushed through p.a() only when e or d is set.
            if (p.e || p.d) { p.a() }
        } } }

    override fun f() {
        a?.let { (f2.f_2.h(it, n1_2.n) as q2_2?)?.let { controller -> (controller as o1_2).a() } } }

    /**
     * Cancels and drops the job, then calls c() on the value from i(), which may create d first.
     */
    override fun g() { val job: k1_2? = b
        if (job != null) { job.c(null) }
        b = null
        val s = i()
        if (s != null) { (s as x0_2).c() } }

    override fun h(value: a0_2, options: u2.l_2, editHandler: d1_2, actionHandler: i0.y_2) {
        j(d_2(value, this, options, editHandler, actionHandler, 3)) }

    /**
     * Returns the cached d, or null when j0.c_2.a is false; otherwise builds one with y0_2.b and
     * DROP_LATEST and caches it for later calls.
     */
    fun i(): q0_2? { val s = d
        if (s != null) return s
        if (!j0.c_2.a) return null
        val created = y0_2.b(1, 0, bg.a_2.DROP_LATEST, 2)
        d = created
        return created }

    /**
     * Does nothing without node a; otherwise b becomes the new job, or null when node.F is false.
     */
    fun j(request: d_2?) { val node = a ?: return
        var job: r1_2? = null
        val block = j0_2(request, this, node, null, 8)
        if (node.F) {
            val scope = node.j0()
            val start = j0.a_2(node, block, null, 4)
            // The UNDISPATCHED start runs the coroutine in the current thread up to its first
            // suspension.
            job = b0_2.u(scope, null, z_2.UNDISPATCHED, start, 1)
        }
        b = job }

    /**
     * Throws IllegalStateException when a holds any other node, null included.
     */
    fun k(node: q) { if (a !== node) { error("Expected textInputModifierNode to be $node but was $a") }; a = null }
}
