/*
 * Wraps a continuation t that waits on lock u and passes most calls straight through to t. Both
 * resume paths clear the lock's owner field through d_2.A. b clears it only when t.E returns
 * non-null. l clears it before resuming t with the unit value. Each path attaches a b_2-based
 * handler built around the lock and this wrapper.
 */
package hg;

import app.actions.m_2;

import context.r_2;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import se.z_2;

import zf.b2_2;

public final class c_2 implements zf.j_2, b2_2 {
    public final d_2 u;
    public final zf.k_2 t;

    public c_2(d_2 lock, zf.k_2 continuation) {
        this.u = lock;
        this.t = continuation;
    }

    @Override
    public final void a(r_2 cause, int index) {
        t.a(cause, index);
    }

    @Override
    public final aa.l_2 b(Object value, gf.f_2 handler) {
        d_2 lock = this.u;
        b_2 lambda = new b_2(lock, this);
        // value must be a z_2, or this cast throws.
        aa.l_2 result = t.E((z_2) value, lambda);

        // A successful resume clears the lock owner.
        if (result != null) {
            d_2.A.set(lock, null);
        }

        return result;
    }

    @Override
    public final boolean g(Throwable cause) {
        return t.g(cause);
    }

    @Override
    public final we.h_2 getContext() {
        return t.x;
    }

    @Override
    public final void l(Object value, gf.f_2 handler) {
        AtomicReferenceFieldUpdater updater = d_2.A;
        d_2 lock = this.u;
        updater.set(lock, null);

        zf.k_2 continuation = this.t;
        // The wrapped continuation's own resume mode is reused for the resume below.
        int resumeMode = continuation.v;
        m_2 lambda = new m_2(lock, this);
        b_2 wrapped = new b_2(10, lambda);

        z_2 unit = z_2.a;
        continuation.B(unit, resumeMode, wrapped);
    }

    @Override
    public final void m(Object value) {
        t.m(value);
    }

    @Override
    public final void resumeWith(Object result) {
        t.resumeWith(result);
    }
}
