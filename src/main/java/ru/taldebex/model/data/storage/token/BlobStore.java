/*
 * Key-value string storage that reads everything at once and writes or removes keys in batches.
 */
package ru.taldebex.model.data.storage.token;

import java.util.Map;
import java.util.Set;

public interface BlobStore {
    void apply(Map<String, String> put, Set<String> remove);

    boolean commit(Map<String, String> put, Set<String> remove);

    Map<String, String> read();
}
