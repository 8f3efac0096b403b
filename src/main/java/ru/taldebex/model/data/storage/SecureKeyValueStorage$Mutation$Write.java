/*
 * Mutation that records one key and an optional value, and applies itself to a SharedPreferences
 * editor. applyTo picks the editor call from the value's runtime type, so what is read back
 * depends on the type written here.
 */
package ru.taldebex.model.data.storage;

import android.content.SharedPreferences;

import ru.taldebex.model.data.storage.SecureKeyValueStorage.Mutation;

public final class SecureKeyValueStorage$Mutation$Write implements Mutation {
    public static final int $stable = 8;
    public final String key;
    public final Object value;

    public SecureKeyValueStorage$Mutation$Write(String key, Object value) {
        key.getClass();
        this.key = key;
        this.value = value;
    }

    /**
     * A null value removes the key instead of storing anything, so writing null deletes the entry.
     */
    public final void applyTo(SharedPreferences.Editor editor) {
        editor.getClass();
        if (value == null) {
            editor.remove(key);
            return;
        }
        if (value instanceof String) {
            editor.putString(key, (String) value);
            return;
        }
        if (value instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) value).booleanValue());
            return;
        }
        if (value instanceof Integer) {
            // Only Integer, Long and Float get typed putters. Any other type falls through to
            // toString and is stored as a String, so Double 1.5 is saved as "1.5" and reads back
            // as a String.
            editor.putInt(key, ((Number) value).intValue());
        } else if (value instanceof Long) {
            editor.putLong(key, ((Number) value).longValue());
        } else if (value instanceof Float) {
            editor.putFloat(key, ((Number) value).floatValue());
        } else {
            editor.putString(key, value.toString());
        }
    }
}
