/*
 * Supplies Gson-backed body converters. Each call looks up the Gson adapter for the requested
 * type, then wraps it in GsonRequestBody for outgoing bodies or in MultiHelper for incoming ones;
 * both share the one Gson instance held here.
 */
package app.net2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import api.BodyConverter;
import api.EchoKind;
import api.params.Retrofit;

import app.printing.MultiHelper;

public final class GsonConverterFactory extends EchoKind {
    public final Gson gson;

    public GsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public final BodyConverter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new GsonRequestBody(this.gson, adapter);
    }

    @Override
    public final BodyConverter responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The annotation arrays and the Retrofit argument are not consulted by either converter,
        // so only the type decides which adapter is used.
        TypeAdapter adapter = this.gson.getAdapter(TypeToken.get(type));
        return new MultiHelper(this.gson, 19, adapter);
    }
}
