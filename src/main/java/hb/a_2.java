/*
 * Holds two objects and a long and reads them differently in each of its three callbacks, so the
 * constructor used must match the callback that will run. apply treats u as a log source string
 * and v as a g7.c_2 reason holder, then adds t to the events_dropped_count row for that pair,
 * inserting the row when it is absent. c treats u as an Uploader and v as an event, and hands the
 * store a new h_2 timed at uploader.g.e() plus t. e passes the name, t and the session to d on the
 * object that the deferred yields.
 */
package hb;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;

import k7.h_2;
import k7.j_2;

import nb.k1_2;

public final class a_2 implements dc.a_2, l7.b_2, j_2 {
    public final Object u;
    public final Object v;
    public final long t;

    public a_2(long count, Object payload, Object context) {
        this.u = payload;
        this.v = context;
        this.t = count;
    }

    @Override
    public final Object apply(Object user) {
        // The second slot stays null until the reason code is read from v just below.
        String[] selectionArgs = {(String) this.u, null};
        SQLiteDatabase db = (SQLiteDatabase) user;

        a7.c_2 logTag = SQLiteEventStore.y;
        int reasonCode = ((g7.c_2) this.v).t;
        selectionArgs[1] = Integer.toString(reasonCode);

        // Only whether a row exists matters, so the query selects a constant and the cursor's row
        // count is tested.
        Cursor cursor = db.rawQuery(
                "SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?",
                selectionArgs);

        boolean hasRow;
        try {
            a7.c_2 logTag2 = SQLiteEventStore.y;
            hasRow = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }

        long eventsDroppedCount = this.t;

        // An existing row is incremented in place, so a stored count of 5 with t = 3 becomes 8.
        // The count is written into the SQL text while the source and reason stay bound as
        // arguments.
        if (hasRow) {
            db.execSQL(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + "
                            + eventsDroppedCount + " WHERE log_source = ? AND reason = ?",
                    new String[] { (String) this.u, Integer.toString(reasonCode) });

            return null;
        }

        // With no row yet for this source and reason, the count starts at t.
        ContentValues values = new ContentValues();
        values.put("log_source", (String) this.u);
        values.put("reason", Integer.valueOf(reasonCode));
        values.put("events_dropped_count", Long.valueOf(eventsDroppedCount));

        db.insert("log_event_dropped", null, values);

        return null;
    }

    @Override
    public final Object c() {
        Uploader uploader = (Uploader) this.u;
        d7.j_2 event = (d7.j_2) this.v;

        k7.d_2 eventSink = uploader.c;
        // The next call time is the current value from uploader.g.e() plus the offset held in t.
        long nextCallTime = uploader.g.e() + this.t;

        SQLiteEventStore sqLiteEventStore = (SQLiteEventStore) eventSink;

        sqLiteEventStore.j(new h_2(nextCallTime, event));

        return null;
    }

    @Override
    public final void e(dc.b_2 deferred) {
        String name = (String) this.u;
        k1_2 session = (k1_2) this.v;

        // The deferred must yield a b_2, or this cast throws.
        b_2 nativeSessionDeferrer = (b_2) deferred.get();
        nativeSessionDeferrer.d(name, this.t, session);
    }

    /**
     * The argument order differs from the other constructor: the name comes first and the count
     * second.
     */
    public a_2(String name, long count, k1_2 session) {
        this.u = name;
        this.t = count;
        this.v = session;
    }
}
