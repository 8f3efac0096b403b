/*
 * Contract for turning a JSONObject, with a SharedHelper, into a Snapshot; may throw
 * JSONException.
 */
package app.parsing;

import app.database.SharedHelper;

import org.json.JSONException;
import org.json.JSONObject;

public interface ResultParser {
    Snapshot parse(SharedHelper sharedHelper, JSONObject json) throws JSONException;
}
