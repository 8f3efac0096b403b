/*
 * Keeps unsaved meter-reading drafts for each account as a map from service id to BigDecimal,
 * stored as one JSON string of string keys and values. Each public mutator follows the same steps
 * while holding lock: load the current map with loadDrafts, copy it into a LinkedHashMap, apply
 * one change, and call saveDrafts only if the copy now differs from what was loaded. loadDrafts
 * turns a missing or unparsable record into an empty map and skips malformed entries. saveDrafts
 * writes null instead of an empty map.
 */
package ru.taldebex.model.repository.meters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;


import ru.taldebex.model.data.storage.KeyValueStorage;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import timber.log.Timber;

public final class MeterDraftsStorage {
    
    /*
    * Складываем всю карту черновиков показаний аккаунта одним JSON-ом — так
    * аккаунт укладывается в одну запись KeyValueStorage.
    * */
    
    public final KeyValueStorage storage;
    public final Gson gson = new Gson();
    
    /*
    * берётся на публичных заходах в drafts/prune/put/remove/removeAll — тех, которые
    * читают карту и затем сохраняют новую копию
    * */
    public final Object lock = new Object();
    
    public MeterDraftsStorage(final KeyValueStorage storage) {
        this.storage = storage;
    }
    
    /**
     * Holding the lock keeps this read from interleaving with a mutator's load-modify-save.
     */
    public Map<Integer, BigDecimal> drafts(final long accountId) {
        synchronized (lock) {
            return loadDrafts(accountId);
        }
    }
    
    /*
    * перечитывают актуальную карту и пишут её только при изменении
    * */
    public void prune(final long accountId, final Collection<Integer> keptServiceIds) {
        synchronized (lock) {
            final Map<Integer, BigDecimal> current = loadDrafts(accountId);
            final LinkedHashMap<Integer, BigDecimal> pruned = new LinkedHashMap<>(current);
            // Keeps only the ids listed in keptServiceIds. For example, a stored {1=10, 2=5} with
            // kept [1] becomes {1=10} and is saved. With kept [1, 2, 3] nothing changes and the
            // write is skipped.
            pruned.keySet().retainAll(CollectionsKt.toList(keptServiceIds));
            if(!pruned.equals(current)) {
                saveDrafts(accountId, pruned);
            }
        }
    }
    
    public void put(final long accountId, final int serviceId, final BigDecimal value) {
        synchronized (lock) {
            final Map<Integer, BigDecimal> current = loadDrafts(accountId);
            final LinkedHashMap< Integer, BigDecimal > updated = new LinkedHashMap< Integer, BigDecimal >(current);
            updated.put(serviceId, value);
            // Map equality uses BigDecimal.equals, which also compares scale. So putting 1.00 over
            // a stored 1.0 counts as a change and is written.
            if(!updated.equals(current)) {
                saveDrafts(accountId, updated);
            }
        }
    }
    
    public void remove(final long accountId, final int serviceId) {
        synchronized (lock) {
            final Map<Integer, BigDecimal> current = loadDrafts(accountId);
            final LinkedHashMap< Integer, BigDecimal > updated = new LinkedHashMap< Integer, BigDecimal >(current);
            updated.remove(serviceId);
            if(!updated.equals(current)) {
                saveDrafts(accountId, updated);
            }
        }
    }
    
    /*
    * запись пустой карты удаляет запись — drafts(account) читает это как
    * «нет черновиков»
    * */
    public void removeAll(final long accountId, final Collection<Integer> serviceIds) {
        synchronized (lock) {
            final Map<Integer, BigDecimal> current = loadDrafts(accountId);
            final LinkedHashMap< Integer, BigDecimal > updated = new LinkedHashMap< Integer, BigDecimal >(current);
            // For example, a stored {1=10, 2=5} minus ids [2, 9] gives {1=10}; the id 9 was absent
            // and is ignored.
            updated.keySet().removeAll(CollectionsKt.toList(serviceIds));
            if(!updated.equals(current)) {
                saveDrafts(accountId, updated);
            }
        }
    }
    
    /**
     * Never returns null and takes no lock itself. Combining it with saveDrafts is only atomic
     * while holding lock, as the public methods do.
     */
    public Map<Integer, BigDecimal> loadDrafts(final long accountId) {
        final Object stored = storage.getValue(KEY_PREFIX + accountId);
        // Any non-String value under the key, including an absent one, is read as "no drafts".
        final String raw = stored instanceof String ? (String) stored : null;
    
        Map<String, String> asStrings;
        if(raw == null)  {
            asStrings = Collections.emptyMap();
        } else {
            try {
                asStrings = gson.fromJson(raw, MAP_TYPE);
                // Gson.fromJson returns null for empty input or the JSON literal null, so both
                // also become an empty map.
                if (asStrings == null) {
                    asStrings = Collections.emptyMap();
                }
            } catch (JsonParseException e) {
                /*
                * битую запись игнорируем — черновики просто пропадают,
                * как если бы их не было вообще
                * */
                Timber.w(e, "MeterDraftsStorage: не удалось разобрать черновики account=%d", accountId);
                asStrings = Collections.emptyMap();
            }
        }
        final List<Pair<Integer, BigDecimal>> parsed = new ArrayList<>();
        for(var entry : asStrings.entrySet()) {
            final String key = entry.getKey();
            final String serialized = entry.getValue();
        
            Pair<Integer, BigDecimal> pair = null;
            // An entry is dropped if its key is not an Int or its value is not a decimal. For
            // example, {"12":"105.30","x":"1","7":"abc"} loads as {12=105.30}.
            final Integer serviceId = StringsKt.toIntOrNull(key);
            if (serviceId != null && serialized != null) {
                final BigDecimal amount = StringsKt.toBigDecimalOrNull(serialized);
                if (amount != null) {
                    pair = new Pair<>(serviceId, amount);
                }
            }
            if (pair != null) {
                parsed.add(pair);
            }
        }
        // If two keys parse to the same id, such as "7" and "07", the later pair wins.
        return MapsKt.toMap(parsed);
    }
    
    public void saveDrafts(final long accountId, final LinkedHashMap<Integer, BigDecimal> map) {
        String raw = null;
        LinkedHashMap<Integer, BigDecimal> nonEmptyMap = map;
        // An empty map is replaced by null, so null is written for the key instead of an empty
        // JSON object.
        if (nonEmptyMap.isEmpty()) {
            nonEmptyMap =null;
        }
        if(nonEmptyMap != null) {
            final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(nonEmptyMap.entrySet(), 10));
            final LinkedHashMap< String, String > asStrings = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
            for(var entry : nonEmptyMap.entrySet()) {
                final int key = entry.getKey();
                final BigDecimal value = entry.getValue();
                // toPlainString avoids exponent notation: 1E+3 is stored as "1000", which reads
                // back with the same numeric value.
                asStrings.put(String.valueOf(key), value.toPlainString());
            }
            raw = gson.toJson(asStrings);
        }
        storage.setValue(KEY_PREFIX + accountId, raw);
    }
    
    /**
     * The full key is this prefix followed by the account id, e.g. meter_drafts_42 for account 42.
     */
    public static final String KEY_PREFIX = "meter_drafts_";
    
    public static final Type MAP_TYPE = new TypeToken<Map< String, ? extends String >>() {}.getType();
    
}
