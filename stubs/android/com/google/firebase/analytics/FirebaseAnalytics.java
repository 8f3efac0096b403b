/*
 * Stand-in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics), which is not
 * served here. It sends nothing anywhere: it keeps what it receives in memory (events, user id,
 * user properties, the collection switch) and logs it, so that the app's analytics code can run.
 * Only the members the app calls are here, with the real signatures.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";

    private static volatile FirebaseAnalytics instance;

    /** One logged event: its name and a copy of its parameters. */
    public static final class Event {
        public final String name;
        public final Bundle params;

        Event(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }

        @Override
        public String toString() {
            return name + " " + params;
        }
    }

    private final List<Event> events = new ArrayList<>();
    private final Map<String, String> userProperties = new LinkedHashMap<>();
    private String userId;
    private boolean collectionEnabled = true;

    private FirebaseAnalytics() {
    }

    /** One instance per process, as the real library has. */
    @NonNull
    public static FirebaseAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(@NonNull String name, @Nullable Bundle params) {
        // Like the real library, nothing is kept while collection is off.
        if (!collectionEnabled) {
            return;
        }
        Bundle copy = params == null ? new Bundle() : new Bundle(params);
        synchronized (this) {
            events.add(new Event(name, copy));
        }
        Log.d(TAG, "logEvent " + name + " " + copy);
    }

    public void setUserId(@Nullable String id) {
        synchronized (this) {
            userId = id;
        }
        Log.d(TAG, "setUserId " + id);
    }

    public void setUserProperty(@NonNull String name, @Nullable String value) {
        synchronized (this) {
            // A null value clears the property, as in the real library.
            if (value == null) {
                userProperties.remove(name);
            } else {
                userProperties.put(name, value);
            }
        }
        Log.d(TAG, "setUserProperty " + name + "=" + value);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled) {
        synchronized (this) {
            collectionEnabled = enabled;
        }
        Log.d(TAG, "setAnalyticsCollectionEnabled " + enabled);
    }

    /* What the stand-in received, for tests and the log. */

    @NonNull
    public synchronized List<Event> getLoggedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }

    @Nullable
    public synchronized String getUserId() {
        return userId;
    }

    @NonNull
    public synchronized Map<String, String> getUserProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(userProperties));
    }

    public synchronized boolean isAnalyticsCollectionEnabled() {
        return collectionEnabled;
    }
}
