/*
 * Node that links an adapter, a state and a session, and records its latest coordinates. n0
 * registers the node as the adapter's a field. o0 hands it back to the adapter's k method. Q
 * stores each coordinates value it receives in bounds.
 */
package app.input;

import app.ui.support.u0_2;

import app.input.c_2;

import m0.e0_2;

import u0.b1_2;
import u0.p0_2;

public final class TextInputModifierNode extends g1.p_2 implements f2.l_2, f2.p_2 {
    public c_2 holder;
    public e0_2 session;
    public u0_2 state;
    public final b1_2 bounds = u0.d_2.K(null, p0_2.y);

    public TextInputModifierNode(c_2 adapter, u0_2 state, e0_2 session) {
        this.holder = adapter;
        this.state = state;
        this.session = session;
    }

    @Override
    public final void Q(f2.b1_2 coordinates) {
        this.bounds.setValue(coordinates);
    }

    // Registers this node with the adapter; only one node may be attached at a time.
    @Override
    public final void n0() {
        c_2 adapter = this.holder;
        if (adapter.a == null) {
            adapter.a = this;
        } else {
            // The node already registered stays in place, and this one is not stored.
            d7.q.q("Expected textInputModifierNode to be null");
        }
    }

    @Override
    public final void o0() {
        this.holder.k(this);
    }
}
