/*
 * Holds one batch of edits: values to write by key and keys to remove, matching the BlobStore
 * apply and commit parameters, stored as given.
 */
package ru.taldebex.model.data.storage.token;

import java.util.Map;
import java.util.Set;

public final class TokenRecord {
    public static final int $stable = 8;
    public final Map<String, String> put;
    public final Set<String> remove;

    public TokenRecord(Map<String, String> put, Set<String> remove) {
        this.put = put;
        this.remove = remove;
    }

    public final Map<String, String> getPut() {
        return this.put;
    }

    public final Set<String> getRemove() {
        return this.remove;
    }
}
