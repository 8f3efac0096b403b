/*
 * Forwards to a delegate b_2 held in an AtomicReference. Until a delegate is set, a returns the
 * shared default d_2, and b and c return false. d logs the deferral at verbose level when the
 * FirebaseCrashlytics tag allows it, then queues an a_2 task on the registry. When that task runs,
 * it calls d on whatever b_2 the registry supplies.
 */
package hb;

import android.util.Log;

import eb.p_2;

import g2.l0_2;

import java.util.concurrent.atomic.AtomicReference;

import nb.k1_2;

public final class b_2 {
    public static final d_2 c = new d_2();

    public final p_2 a;
    public final AtomicReference b = new AtomicReference<>(null);

    public b_2(p_2 registry) {
        this.a = registry;
        // Registration happens in the constructor, so the registry holds a callback tied to this
        // instance from the moment it exists.
        registry.a(new b7.b_2(10, this));
    }

    public final d_2 a() {
        b_2 delegate = (b_2) this.b.get();
        if (delegate == null) {
            return c;
        }
        // Lookup recurses through the delegate chain until it reaches an instance with no
        // delegate, which answers with the default c.
        return delegate.a();
    }

    public final boolean b() {
        b_2 delegate = (b_2) this.b.get();

        if (delegate != null && delegate.b()) {
            return true;
        }
        return false;
    }

    public final boolean c() {
        b_2 delegate = (b_2) this.b.get();

        if (delegate != null && delegate.c()) {
            return true;
        }
        return false;
    }

    public final void d(String sessionId, long sessionStartTime, k1_2 bugAction) {
        String message = l0_2.C("Deferring native open session: ", sessionId);

        // Level 2 is Android's VERBOSE, so the message is logged only when verbose logging is
        // enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        a_2 deferredEventTask = new a_2(sessionId, sessionStartTime, bugAction);
        a.a(deferredEventTask);
    }
}
