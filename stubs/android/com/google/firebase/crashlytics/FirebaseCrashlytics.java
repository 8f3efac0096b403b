/*
 * Stand-in for com.google.firebase.crashlytics.FirebaseCrashlytics (firebase-crashlytics), which is
 * not served here. It reports nothing anywhere: it keeps the user id, the breadcrumb log and the
 * recorded non-fatal exceptions in memory and writes them to the log, so that the app's crash
 * reporting code can run. Only the members the app calls are here, with the real signatures.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";

    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<String> logs = new ArrayList<>();
    private final List<Throwable> exceptions = new ArrayList<>();
    private String userId = "";

    private FirebaseCrashlytics() {
    }

    /** The one instance of the process (the real library's is that of the default FirebaseApp). */
    @NonNull
    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setUserId(@NonNull String identifier) {
        synchronized (this) {
            userId = identifier;
        }
        Log.d(TAG, "setUserId " + identifier);
    }

    public void recordException(@NonNull Throwable throwable) {
        if (throwable == null) {
            // The real library ignores a null throwable with a warning.
            Log.w(TAG, "A null value was passed to recordException. Ignoring.");
            return;
        }
        synchronized (this) {
            exceptions.add(throwable);
        }
        Log.w(TAG, "recordException", throwable);
    }

    public void log(@NonNull String message) {
        synchronized (this) {
            logs.add(message);
        }
        Log.d(TAG, "log " + message);
    }

    /* What the stand-in received, for tests and the log. */

    @NonNull
    public synchronized String getUserId() {
        return userId;
    }

    @NonNull
    public synchronized List<String> getLogs() {
        return Collections.unmodifiableList(new ArrayList<>(logs));
    }

    @NonNull
    public synchronized List<Throwable> getRecordedExceptions() {
        return Collections.unmodifiableList(new ArrayList<>(exceptions));
    }
}
