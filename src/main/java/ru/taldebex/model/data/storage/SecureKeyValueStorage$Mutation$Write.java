package ru.taldebex.model.data.storage;

import android.content.SharedPreferences;

import ru.taldebex.model.data.storage.SecureKeyValueStorage.Mutation;

/**
 * Mutation that sets or removes a single preference key.
 */
public final class SecureKeyValueStorage$Mutation$Write implements Mutation {
    public static final int $stable = 8;
    public final String key;
    public final Object value;

    public SecureKeyValueStorage$Mutation$Write(String str, Object obj) {
        str.getClass();
        this.key = str;
        this.value = obj;
    }

    public final void applyTo(SharedPreferences.Editor editor) {
        editor.getClass();
        String str = this.key;
        Object obj = this.value;
        // A null value deletes the key instead of storing anything.
        if (obj == null) {
            editor.remove(str);
            return;
        }
        if (obj instanceof String) {
            editor.putString(str, (String) obj);
            return;
        }
        if (obj instanceof Boolean) {
            editor.putBoolean(str, ((Boolean) obj).booleanValue());
            return;
        }
        // Only String, Boolean, Integer, Long and Float get typed puts. Anything else, such as a
        // Double, is stored as its toString text and reads back as a String.
        if (obj instanceof Integer) {
            editor.putInt(str, ((Number) obj).intValue());
        } else if (obj instanceof Long) {
            editor.putLong(str, ((Number) obj).longValue());
        } else if (obj instanceof Float) {
            editor.putFloat(str, ((Number) obj).floatValue());
        } else {
            editor.putString(str, obj.toString());
        }
    }
}
