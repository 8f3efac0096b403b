/*
 * One-off cleanup over stored profile data and a fallback file. run first re-saves the cached
 * profile if its raw JSON still has an "auth" field. It then deletes the given file, but only when
 * the storage reports that it is encrypted. run catches and logs every Exception, so it never
 * throws, and a failure in the first step skips the file deletion.
 */
package ru.taldebex.model.data.storage;

import com.google.gson.JsonParser;

import java.io.File;

import timber.log.Timber;

public final class TokenCopyCleanup {
    public static final int $stable = 8;
    @Deprecated
    public static final String AUTH_FIELD = "auth";
    public final File file;
    public final KeyValueStorage storage;

    public TokenCopyCleanup(KeyValueStorage keyValueStorage, File file) {
        keyValueStorage.getClass();
        file.getClass();
        this.storage = keyValueStorage;
        this.file = file;
    }

    /**
     * Only acts when the PROFILE value is stored as a String; any other type, or a missing value,
     * is skipped.
     */
    public final void resaveProfileIfHasAuth() {
        String key = SecureKeyValueStorage.Keys.PROFILE.getKey();
        KeyValueStorage keyValueStorage = this.storage;
        Object value = keyValueStorage.getValue(key);
        String str2 = value instanceof String ? (String) value : null;
        if (str2 != null) {
            boolean z = false;
            try {
                // A parse failure or non-object JSON leaves z false, so a malformed profile is
                // logged but not re-saved.
                z = JsonParser.parseString(str2).getAsJsonObject().has("auth");
            } catch (Exception e) {
                Timber.w(e, "Profile cache is not a JSON object");
            }
            if (z) {
                // Reads the profile through getProfile and writes it back with setProfile, so it
                // is stored again in the storage's own serialized form instead of the raw string
                // that contained "auth".
                keyValueStorage.setProfile(keyValueStorage.getProfile());
                Timber.d("В кэше профиля были токены — профиль пересохранён");
            }
        }
    }

    public final void run() {
        try {
            resaveProfileIfHasAuth();
            File file = this.file;
            // The file is removed only while the storage is encrypted; if it is not encrypted, the
            // file is kept even if it exists.
            if (this.storage.isEncrypted() && file.exists()) {
                if (file.delete()) {
                    Timber.d("secure_prefs_fallback удалён");
                } else {
                    Timber.w("secure_prefs_fallback не удалось удалить");
                }
            }
        } catch (Exception e) {
            Timber.w(e, "Token copy cleanup failed");
        }
    }
}
