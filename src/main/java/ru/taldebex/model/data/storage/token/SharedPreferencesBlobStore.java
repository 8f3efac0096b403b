/*
 * Stores string entries in SharedPreferences, created lazily from the supplied factory on first
 * use. apply and commit both build one editor that queues the removals and then the writes; they
 * differ only in how that editor is saved. read copies every non-null entry back as a string.
 */
package ru.taldebex.model.data.storage.token;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class SharedPreferencesBlobStore implements BlobStore {
    public static final int $stable = 8;
    public final Lazy prefs;

    public SharedPreferencesBlobStore(Function0 createPrefs) {
        this.prefs = kotlin.LazyKt.lazy(createPrefs);
    }

    /**
     * The editor comes back unsaved, so nothing reaches storage until apply or commit is called on
     * it.
     */
    public final SharedPreferences.Editor buildEditor(Map<String, String> write, Set<String> remove) {
        SharedPreferences.Editor editor = ((SharedPreferences) this.prefs.getValue()).edit();
        for (String key : remove) {
            editor.remove(key);
        }
        for (Map.Entry entry : write.entrySet()) {
            editor.putString((String) entry.getKey(), (String) entry.getValue());
        }
        return editor;
    }

    @Override
    public void apply(Map<String, String> write, Set<String> remove) {
        // apply saves in the background and reports no result.
        buildEditor(write, remove).apply();
    }

    @Override
    public boolean commit(Map<String, String> write, Set<String> remove) {
        // commit saves synchronously and returns whether the write succeeded.
        return buildEditor(write, remove).commit();
    }

    @Override
    public Map<String, String> read() {
        Iterable<? extends Map.Entry<String, ?>> entrySet = ((SharedPreferences) this.prefs.getValue()).getAll().entrySet();
        ArrayList pairs = new ArrayList();
        for (Map.Entry entry : entrySet) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Non-string values come back through toString, so a stored int 5 reads as "5"; null
            // values are skipped.
            Pair pair = value != null ? new Pair(key, value.toString()) : null;
            if (pair != null) {
                pairs.add(pair);
            }
        }
        return MapsKt.toMap(pairs);
    }
}
