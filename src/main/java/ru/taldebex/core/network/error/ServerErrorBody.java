/*
 * Reads the error message and error code from a JSON response body with Gson. Both go through
 * extractField, which returns a top-level primitive field as a string, or null. The message method
 * reads only the message key. The code method tries code, error_code and error in that order and
 * returns the first non-null value; if none match it returns null.
 */
package ru.taldebex.core.network.error;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import kotlin.ResultKt;

public final class ServerErrorBody {

    @Nullable
    public final String code(@NotNull String body) {
        Iterator iterator = SERVER_CODE_KEYS.iterator();
        String value;
        do {
            if (!iterator.hasNext()) { return null; }
            value = (String) iterator.next();
        } while (extractField(body, value) == null);
        // The matching key is extracted a second time here, so the body is parsed once more to
        // produce the returned value.
        String codeResult = extractField(body, value);
        return codeResult;
    }

    @Nullable
    public final String message(@NotNull String body) { return extractField(body, "message"); }

    @Nullable
    public static String extractField(String json, String key) {
        Object result;
        // Parse failure, non-object root, or a missing or non-primitive field gives null, as does
        // a blank value.
        try {
            JsonElement root = JsonParser.parseString(json);
            result = null;
            if (!root.isJsonObject()) { return null; }
            JsonElement field = root.getAsJsonObject().get(key);
            JsonElement primitive;
            if (field != null) {
                if (!field.isJsonPrimitive()) { primitive = null; }
                else { primitive = field; }
            } else { primitive = null; }

            if (primitive != null) {
                // getAsString turns numbers and booleans into text, so {"code":404} yields the
                // string 404.
                String valueResult = primitive.getAsString();
                if (valueResult == null || StringsKt.isBlank(valueResult)) {
                    return null;
                }
                result = valueResult; }
        } catch (Throwable t) { result = ResultKt.createFailure(t); }
        // Any Throwable from parsing is caught as a Result failure and mapped to null, so a
        // malformed body returns null instead of propagating the exception.
        return (String) (result instanceof kotlin.Result.Failure ? null : result);
    }

    public static final ServerErrorBody INSTANCE = new ServerErrorBody();

    @NotNull private static final String MESSAGE_KEY = "message";

    @NotNull
    private static final List<String> SERVER_CODE_KEYS = kotlin.collections.CollectionsKt.listOf(new String[]{"code", "error_code", "error"});

}
