/*
 * Converts AttributeValue objects to and from compact JSON strings. encodeValue picks a one-letter
 * tag from the value's class and passes it with the value's JSON primitive to encode, which writes
 * the two-key object. decode reverses this: parseJson yields a JsonObject or null, then the tag
 * selects how the "v" primitive is read and checked, returning null whenever the text, tag or
 * value does not fit.
 */
package app.attributes;

import app.common.ComposeStringResources;
import app.navigation.FragmentScreenFactory;
import bridatec.AttributeValue;
import bridatec.BoolValue;
import bridatec.CalendarDate;
import bridatec.DateValue;
import bridatec.DecimalValue;
import bridatec.IntegerValue;
import app.model.StringValue;
import kotlin.Pair;
import kotlin.Result;
import kotlin.collections.MapsKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlinx.serialization.json.internal.JsonDecodingException;

// Values are stored as a JSON object {"t": type tag, "v": value}.
public abstract class TypedValueCodec {

    /**
     * Matches whole strings of 1 to 64 ASCII letters, digits or underscores; "user_id" matches,
     * while a 65-character name or one with a hyphen does not.
     */
    public static final Regex namePattern = new Regex("^[A-Za-z0-9_]{1,64}$");

    public static AttributeValue decode(String s) {
        JsonObject json = parseJson(s);
        if (json == null) {
            return null;
        }
        Object v = json.get("v");
        // A missing "v", or an array or object under it, ends decoding with null.
        JsonPrimitive jsonPrimitive = v instanceof JsonPrimitive ? (JsonPrimitive) v : null;
        if (jsonPrimitive == null) {
            return null;
        }
        Object tValue = json.get("t");
        JsonPrimitive jsonPrimitive2 = tValue instanceof JsonPrimitive ? (JsonPrimitive) tValue : null;
        // A missing, non-primitive or JSON null "t" leaves t null, which skips the switch and
        // returns null.
        String t = jsonPrimitive2 == null || jsonPrimitive2 instanceof JsonNull ? null : jsonPrimitive2.getContent();



        if (t != null) {
            switch (t) {



                // Numbers and booleans are kept as their text, so 5 becomes "5"; JSON null gives
                // no content and falls through to null.
                case "s":
                    String content;
                    if (jsonPrimitive instanceof JsonNull) {
                        content = null;
                    } else {
                        content = jsonPrimitive.getContent();
                    }
                    if (content != null) {
                        return new StringValue(content);
                    }
                    break;

                // A JsonDecodingException from the conversion is swallowed, leaving number0 null
                // so the case returns null.
                case "i":
                    Number number0 = null;
                    try {
                        number0 = JsonElementKt.d(jsonPrimitive);
                    } catch (JsonDecodingException e) {
                    }
                    if (number0 != null) {
                        return new IntegerValue(number0.longValue());
                    }
                    break;

                case "d":
                    Number number = StringsKt.toDoubleOrNull(jsonPrimitive.getContent());
                    if (number != null) {
                        Number THRESHOLD = Double.valueOf(Double.MAX_VALUE);
                        // Rejects infinities and NaN: "1e400" parses to Infinity, which exceeds
                        // Double.MAX_VALUE, and NaN fails because any comparison with NaN is
                        // false.
                        if (!(Math.abs(number.doubleValue()) <= THRESHOLD.doubleValue())) {
                            number = null;
                        }
                        if (number != null) {
                            return new DecimalValue(number.doubleValue());
                        }
                    }
                    break;

                case "b":
                    Boolean bool = JsonElementKt.getBooleanOrNull(jsonPrimitive);
                    if (bool != null) {
                        return new BoolValue(bool.booleanValue());
                    }
                    break;

                case "D":
                    String content2;
                    if (jsonPrimitive instanceof JsonNull) {
                        content2 = null;
                    } else {
                        content2 = jsonPrimitive.getContent();
                    }
                    if (content2 != null) {
                        // The text must match CalendarDate.DATE_PATTERN in full; groups 1 to 3 go
                        // to the constructor in that order.
                        MatchResult matchEntire = CalendarDate.DATE_PATTERN.matchEntire(content2);
                        CalendarDate calendarDate = null;
                        if (matchEntire != null) {
                            String str = matchEntire.getGroupValues().get(1);
                            String str2 = matchEntire.getGroupValues().get(2);
                            String str3 = matchEntire.getGroupValues().get(3);
                            // NumberFormatException from parseInt extends
                            // IllegalArgumentException, so both it and a constructor rejection
                            // leave calendarDate null.
                            try {
                                calendarDate = new CalendarDate(Integer.parseInt(str), Integer.parseInt(str2), Integer.parseInt(str3));
                            } catch (IllegalArgumentException e2) {
                            }
                        }
                        if (calendarDate != null) {
                            return new DateValue(calendarDate);
                        }
                    }
                    break;
            }
        }

        // Unknown tags reach here, including the "x" encodeValue writes for null, so a null value
        // round-trips to null.
        return null;
    }

    /**
     * Maps each supported subclass to its tag, e.g. an IntegerValue is written under "i"; the
     * value itself comes from ComposeStringResources.toJsonPrimitive.
     */
    public static String encodeValue(AttributeValue value) {
        if (value == null) {
            // Produces {"t":"x","v":null}.
            return TypedValueCodec.encode("x", JsonNull.INSTANCE);
        }
        String str;
        if (value instanceof StringValue) {
            str = "s";
        } else if (value instanceof IntegerValue) {
            str = "i";
        } else if (value instanceof DecimalValue) {
            str = "d";
        } else if (value instanceof BoolValue) {
            str = "b";
        } else {
            if (!(value instanceof DateValue)) {
                FragmentScreenFactory.throwIllegalIndex();
                return null;
            }
            str = "D";
        }
        return TypedValueCodec.encode(str, ComposeStringResources.toJsonPrimitive(value));
    }

    /**
     * mapOf keeps insertion order, so "t" precedes "v": encode("b", JsonPrimitive(true)) gives
     * {"t":"b","v":true}.
     */
    public static String encode(String type, JsonPrimitive value) {
        JsonPrimitive typePrim = JsonElementKt.JsonPrimitive(type);
        return new JsonObject(MapsKt.mapOf(new Pair("t", typePrim), new Pair("v", value))).toString();
    }

    /**
     * Returns the parsed element only when it is a JSON object; arrays, primitives and anything
     * thrown while parsing all give null.
     */
    public static JsonObject parseJson(String s) {
        Object obj;
        try {
            JsonElement parsed = Json.Default.decodeFromString(JsonElementSerializer.INSTANCE, s);
            obj = parsed instanceof JsonObject ? (JsonObject) parsed : null;
        } catch (Throwable th) {
            obj = new Result.Failure(th);
        }
        return (JsonObject) (obj instanceof Result.Failure ? null : obj);
    }
}
