/*
 * Stores the office city list in KeyValueStorage under the OFFICES key. getOffices returns
 * whatever is stored there if it is a List, and null otherwise. setOffices writes a non-null list
 * under the same key.
 */
package ru.taldebex.model.data.storage;

import java.util.List;

import ru.taldebex.core.data.offices.OfficesCache;
import ru.taldebex.core.model.offices.OfficeCity;

public final class OfficesCacheImpl implements OfficesCache {
    public static final int $stable = 8;
    public final KeyValueStorage storage;

    public OfficesCacheImpl(KeyValueStorage keyValueStorage) {
        keyValueStorage.getClass();
        this.storage = keyValueStorage;
    }

    @Override // ru.taldebex.core.data.offices.OfficesCache
    public List<OfficeCity> getOffices() {
        String key = SecureKeyValueStorage.Keys.OFFICES.getKey();
        Object value = this.storage.getValue(key);
        // A missing or non-List value reads as null. The cast is unchecked, so the element types
        // are not verified here.
        if (value instanceof List) {
            return (List) value;
        }
        return null;
    }

    @Override // ru.taldebex.core.data.offices.OfficesCache
    public void setOffices(List<OfficeCity> list) {
        list.getClass();
        String key = SecureKeyValueStorage.Keys.OFFICES.getKey();
        // The list is stored as given; a null list is rejected above by getClass.
        this.storage.setValue(key, list);
    }
}
