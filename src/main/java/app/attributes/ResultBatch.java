package app.attributes;

import java.util.ArrayList;
import kotlinx.serialization.json.JsonObject;

/**
 * Pairs a JSON object with an item list, keeping both references as given.
 */
public final class ResultBatch {
    public final ArrayList items;
    public final JsonObject json;

    public ResultBatch(JsonObject json, ArrayList items) {
        this.json = json;
        this.items = items;
    }
}
