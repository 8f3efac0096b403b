/*
 * Parses a rollout assignment from a JSON string and holds a codec that is built once when the
 * class loads.
 */
package app.event;

import org.json.JSONException;
import org.json.JSONObject;

import app.core.MultiTypeHolder;

import encoding.EncoderBuilder;

public abstract class RolloutParser {
    public static final MultiTypeHolder codec;

    public static RolloutAssignment parseRollout(String str) throws JSONException {
        String string;
        // If any of the five keys is missing, or templateVersion cannot be read as a long, the
        // JSONObject getters throw JSONException to the caller.
        JSONObject jSONObject = new JSONObject(str);
        String string2 = jSONObject.getString("rolloutId");
        String string3 = jSONObject.getString("parameterKey");
        String string4 = jSONObject.getString("parameterValue");
        String string5 = jSONObject.getString("variantId");
        long j = jSONObject.getLong("templateVersion");
        // parameter values are cut to 256 characters
        if (string4.length() > 256) {
            string = string4.substring(0, 256);
        } else {
            string = string4;
        }
        return new RolloutAssignment(string2, string3, string, string5, j);
    }

    static {
        EncoderBuilder encoderBuilder = new EncoderBuilder();
        encoderBuilder.registerEncoder(RolloutParser.class, RolloutEncoder.INSTANCE);
        encoderBuilder.registerEncoder(RolloutAssignment.class, RolloutEncoder.INSTANCE);
        codec = new MultiTypeHolder(21, encoderBuilder);
    }
}
