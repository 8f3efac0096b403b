/*
 * Gson deserializer for UserProfile that accepts older JSON field names. Before parsing, it copies
 * each legacy key in LEGACY_ALIASES to its current name when the current name is missing, then
 * hands the patched object to a private plain Gson for the actual field mapping.
 */
package ru.taldebex.model.data.storage;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

import ru.taldebex.core.model.profile.UserProfile;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class LegacyProfileDeserializer implements JsonDeserializer<UserProfile> {
    public static final int $stable = 8;
    /**
     * Maps a legacy field name to its current name: first_name to firstName and last_name to
     * lastName.
     */
    public static final Object LEGACY_ALIASES = MapsKt.mapOf(new Pair("first_name", "firstName"), new Pair("last_name", "lastName"));
    /**
     * A separate Gson without this deserializer registered, so fromJson below maps fields directly
     * instead of calling deserialize again and looping.
     */
    public final Gson gson = new Gson();

    @Override // com.google.gson.JsonDeserializer
    public UserProfile deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        jsonElement.getClass();
        type.getClass();
        jsonDeserializationContext.getClass();
        // Throws IllegalStateException if the element is not a JSON object. The object is mutated
        // in place, so the caller's JsonElement also gains the copied keys.
        JsonObject asJsonObject = jsonElement.getAsJsonObject();
        // Copy each legacy key to its current name unless the current one is already present
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) LEGACY_ALIASES).entrySet()) {
            String key = (String) entry.getKey();
            String value = (String) entry.getValue();
            asJsonObject.getClass();
            // Example: {"first_name":"Ann"} gains "firstName":"Ann". For
            // {"first_name":"A","firstName":"B"} nothing changes and "B" wins. The legacy key is
            // left in place either way.
            if (!asJsonObject.has(value) && asJsonObject.has(key)) {
                asJsonObject.add(value, asJsonObject.get(key));
            }
        }
        Object fromJson = this.gson.fromJson(asJsonObject, UserProfile.class);
        // Null check on Gson's result, so the method never returns null.
        fromJson.getClass();
        return (UserProfile) fromJson;
    }
}
