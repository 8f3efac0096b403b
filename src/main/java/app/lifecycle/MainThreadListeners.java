/*
 * Holds a set of listeners and, before touching that set, checks that the caller is on the main
 * thread, which is cached in m1_2.b.
 */
package app.lifecycle;

import android.os.Looper;

import androidx.datastore.preferences.protobuf.m1_2;

import d7.q;

import java.util.HashSet;
import java.util.Iterator;

public final class MainThreadListeners implements ed.a_2 {
    public final HashSet listeners = new HashSet();

    public final void notifyListeners() {
        // The main looper's thread is fetched only on first use and reused after that.
        if (m1_2.b == null) {
            m1_2.b = Looper.getMainLooper().getThread();
        }
        // Listeners may only be notified from the main thread.
        if (Thread.currentThread() == m1_2.b) {
            Iterator it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().getClass();
                o1.d_2.l();
                return;
            }
            return;
        }
        // Reached only off the main thread; the message is handed to q.q.
        q.q("Must be called on the Main thread.");
    }
}
