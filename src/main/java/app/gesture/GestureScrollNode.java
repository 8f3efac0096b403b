/*
 * Implements a scrollable node that turns pointer input, key presses and nested-scroll callbacks
 * into scroll work on one shared l1_2 scrolling logic. The constructor builds that logic from the
 * ScrollableState, overscroll, fling behavior, orientation and a nested-scroll dispatcher, then
 * attaches helper nodes through v0. E0, key presses and pointer changes each compute an offset and
 * launch a c1_2 block tagged 0, 1 or 2 respectively, while C0 runs a user-input scroll through the
 * logic directly. n0 must run before d0 reaches its scroll branch, since that branch needs config.
 */
package app.gesture;

import android.view.KeyEvent;

import app.chat.SuspendTask;

import java.util.List;

import app.ui.compose3.t3_2;

import app.gesture.a_2;
import app.gesture.b1_2;
import app.gesture.c1_2;
import app.gesture.d_2;
import app.gesture.e0_2;
import app.gesture.e_2;
import app.gesture.f0_2;
import app.gesture.i;
import app.gesture.k0_2;
import app.gesture.k_2;
import app.gesture.l1_2;
import app.gesture.m0_2;
import app.gesture.v0_2;
import app.gesture.y0_2;

public final class GestureScrollNode extends f0_2 implements f2.d1_2, l1.l_2, x1.d_2, f2.n1_2 {
    /**
     * Set in this class only by n0; d0's scroll branch requires it non-null.
     */
    public a_2 config;
    /**
     * Built lazily by e0 together with scrollOffsetAction and published as semantics actions.
     */
    public b0.k_2 scrollAction;
    public c1_2 scrollOffsetAction;
    public w.a1_2 overscroll;
    public k0_2 flingBehavior;
    /**
     * Shared by scrollingLogic and the y1.g_2 node, and supplies the scope E0 launches on.
     */
    public final y1.d_2 nestedScrollDispatcher;
    public final v0_2 enabledNode;
    /**
     * Built in the constructor from the a_2.c decay; scrollingLogic uses it when flingBehavior is
     * null at construction.
     */
    public final k_2 defaultFlingBehavior;
    public final l1_2 scrollingLogic;
    public final b1_2 nestedScrollConnection;
    public final i contentInViewNode;

    public GestureScrollNode(a0.k_2 interactionSource, w.a1_2 overscroll, d_2 bringIntoViewSpec, k0_2 flingBehavior, m0_2 orientation, ScrollableState scrollableState, boolean enabled, boolean reverseDirection) {
        super(e_2.x, enabled, interactionSource, orientation);
        this.overscroll = overscroll;
        this.flingBehavior = flingBehavior;
        this.nestedScrollDispatcher = new y1.d_2();
        // Attached first, with G holding the initial enabled flag.
        v0_2 enabledHolder = new v0_2();
        enabledHolder.G = enabled;
        v0(enabledHolder);
        this.enabledNode = enabledHolder;
        y0_2 decay = androidx.compose.foundation.gestures.a_2.c;
        q4.a_2 decayAdapter = new q4.a_2(decay);
        v.w_2 decaySpec = new v.w_2(decayAdapter);
        this.defaultFlingBehavior = new k_2(decaySpec);
        w.a1_2 currentOverscroll = this.overscroll;
        k0_2 currentFlingBehavior = this.flingBehavior;
        // A null flingBehavior falls back to defaultFlingBehavior; this choice is made once, here.
        k0_2 fling = currentFlingBehavior == null ? this.defaultFlingBehavior : currentFlingBehavior;
        this.scrollingLogic = new l1_2(scrollableState, currentOverscroll, fling, orientation, reverseDirection, this.nestedScrollDispatcher);
        this.nestedScrollConnection = new b1_2(this.scrollingLogic, enabled);
        // Attach order: enabled holder, then contentInViewNode, the y1.g_2 nested-scroll node,
        // l1.r_2, an f0.g_2 whose G points at contentInViewNode, and finally a w.c0_2 whose G is a
        // t3_2 callback over this node.
        i viewNode = new i(orientation, this.scrollingLogic, reverseDirection, bringIntoViewSpec);
        v0(viewNode);
        this.contentInViewNode = viewNode;
        v0(new y1.g_2(this.nestedScrollConnection, this.nestedScrollDispatcher));
        v0(new l1.r_2());
        f0.g_2 childNode = new f0.g_2();
        childNode.G = this.contentInViewNode;
        v0(childNode);
        t3_2 callback = new t3_2(17, this);
        w.c0_2 observerNode = new w.c0_2();
        observerNode.G = callback;
        v0(observerNode);
    }

    /**
     * Wraps the action in a SuspendTask (tag 21) and runs it through scrollingLogic.e at UserInput
     * priority, passing the suspension marker up unchanged and otherwise returning z_2.a.
     */
    @Override
    public final Object C0(e0_2 action, e0_2 continuation) {
        l1_2 logic = this.scrollingLogic;
        SuspendTask task = new SuspendTask(action, logic, null, 21);
        Object obj = logic.e(w.t0_2.UserInput, task, continuation);
        if (obj == xe.a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return se.z_2.a;
    }

    @Override
    public final void D0(long value) {
    }

    /**
     * Launches c1_2 tag 0 carrying the value on the dispatcher's c() scope; D0 above ignores its
     * value.
     */
    @Override
    public final void E0(long value) {
        zf.b0_2.u(this.nestedScrollDispatcher.c(), null, null, new c1_2(this, value, null, 0), 3);
    }

    /**
     * True while the state reports a scroll in progress; otherwise true only if an overscroll
     * exists and its c() returns true, so a null overscroll with no scroll in progress gives
     * false.
     */
    @Override
    public final boolean F0() {
        l1_2 logic = this.scrollingLogic;
        if (!logic.a.isScrollInProgress()) {
            w.a1_2 currentOverscroll = logic.b;
            if (currentOverscroll != null ? !currentOverscroll.c() : true) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same call as n0's first step, without changing config.
     */
    @Override
    public final void H() {
        f2.f_2.r(this, new p0.a_2(16, this));
    }

    /**
     * Accepts a key only when K is set, the key matches x1.a_2.l or x1.a_2.k, x1.c_2.A gives 2 and
     * Ctrl is up; it then launches a one-page scroll (tag 1) and returns true.
     */
    @Override
    public final boolean K(KeyEvent keyEvent) {
        if (!K) {
            return false;
        }
        if (!x1.a_2.a(x1.c_2.u(keyEvent), x1.a_2.l)) {
            if (!x1.a_2.a(nb.t1_2.a(keyEvent.getKeyCode()), x1.a_2.k)) {
                return false;
            }
        }
        if (x1.c_2.A(keyEvent) != 2 || keyEvent.isCtrlPressed()) {
            return false;
        }
        boolean vertical = this.scrollingLogic.d == m0_2.Vertical;
        i node = this.contentInViewNode;
        long offset;
        // the node's size is packed: width in the high 32 bits, height in the low 32 bits
        if (vertical) {
            int height = (int) (node.O & 0xffffffffL);
            // The k key scrolls by the full height and the other key by its negative; e.g. height
            // 1920 gives (0, 1920) or (0, −1920).
            offset = d8.h_2.c(0.0F, x1.a_2.a(nb.t1_2.a(keyEvent.getKeyCode()), x1.a_2.k) ? height : -(float) height);
        } else {
            int width = (int) (node.O >> 32);
            offset = d8.h_2.c(x1.a_2.a(nb.t1_2.a(keyEvent.getKeyCode()), x1.a_2.k) ? width : -(float) width, 0.0F);
        }
        zf.b0_2.u(j0(), null, null, new c1_2(this, offset, null, 1), 3);
        return true;
    }

    /**
     * Returns false with no checks, as do Z, k0 and the l key handler.
     */
    @Override
    public final boolean X() {
        return false;
    }

    @Override
    public final boolean Z() {
        return false;
    }

    @Override
    public final void b0(l1.i properties) {
        properties.c(false);
    }

    /**
     * First hands the event to super.d0 at most once, if J accepts any change. Then, on the Main
     * pass with event.d equal to 6, it folds all changes' j values together, combines the result
     * with −density.z(64) through m1.c_2.j, launches tag 2 with that delta and calls a() on every
     * change.
     */
    @Override
    public final void d0(z1.g_2 event, z1.h_2 pass, long bounds) {
        Object changes = event.a;
        int size = ((List) changes).size();
        for (int index = 0; index < size; index++) {
            z1.p_2 change = (z1.p_2) ((List) changes).get(index);
            if ((Boolean) ((gf.c_2) J).invoke(change)) {
                super.d0(event, pass, bounds);
                break;
            }
        }
        if (pass == z1.h_2.Main && event.d == 6) {
            Object currentChanges = event.a;
            int count = ((List) currentChanges).size();
            for (int index = 0; index < count; index++) {
                // If any change's b() is already true, the event is left alone: nothing is
                // launched and no change gets a().
                if (((z1.p_2) ((List) currentChanges).get(index)).b()) {
                    return;
                }
            }
            // throws when n0 has not set the config yet
            config.getClass();
            b3.b_2 density = f2.f_2.u(this).K;
            m1.c_2 total = new m1.c_2(0L);
            int sumCount = ((List) currentChanges).size();
            for (int index = 0; index < sumCount; index++) {
                total = new m1.c_2(m1.c_2.i(total.a, ((z1.p_2) ((List) currentChanges).get(index)).j));
            }
            long delta = m1.c_2.j(-density.z(64), total.a);
            zf.b0_2.u(j0(), null, null, new c1_2(this, delta, null, 2), 3);
            int consumeCount = ((List) currentChanges).size();
            // a() runs after the launch and on every change, including ones J rejected.
            for (int index = 0; index < consumeCount; index++) {
                ((z1.p_2) ((List) currentChanges).get(index)).a();
            }
        }
    }

    /**
     * Both actions are rebuilt together when K is set and either is null; nothing here clears
     * them, so once built they keep being published while they stay non-null.
     */
    @Override
    public final void e0(m2.k_2 semantics) {
        if (K && (this.scrollAction == null || this.scrollOffsetAction == null)) {
            this.scrollAction = new b0.k_2(24, this);
            this.scrollOffsetAction = new c1_2(this, null);
        }
        b0.k_2 action = this.scrollAction;
        if (action != null) {
            semantics.c(m2.j_2.d, new m2.a_2(null, action));
        }
        c1_2 offsetAction = this.scrollOffsetAction;
        if (offsetAction != null) {
            semantics.c(m2.j_2.e, offsetAction);
        }
    }

    @Override
    public final boolean k0() {
        return false;
    }

    @Override
    public final boolean l(KeyEvent keyEvent) {
        return false;
    }

    /**
     * Must run before d0's scroll branch; after making the same call as H it sets config to a_2.a.
     */
    @Override
    public final void n0() {
        f2.f_2.r(this, new p0.a_2(16, this));
        this.config = a_2.a;
    }
}
