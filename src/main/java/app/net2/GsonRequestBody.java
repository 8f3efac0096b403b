/*
 * Turns a request object into a JSON body. convert serializes the object into an in-memory buffer
 * with the adapter picked for its declared type, using a writer made by the shared Gson so its
 * writer settings apply. It then wraps the buffer's bytes with one fixed JSON content type.
 */
package app.net2;

import androidx.datastore.preferences.protobuf.m1_2;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import buffers.BufferOutputStream;
import buffers.ByteSequence;
import buffers.DataBuffer;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import api.BodyConverter;

import factories.ContentTypeFactory;

import http.BodyConversions;
import http.ByteSequenceBody;
import http.ContentType;

public final class GsonRequestBody implements BodyConverter {
    public static final ContentType MEDIA_TYPE;
    public final Gson gson;
    public final TypeAdapter adapter;

    static {
        ContentTypeFactory mediaTypeCompanion = ContentType.companion;
        // The charset declared here matches the UTF-8 writer used in convert, so the header and
        // the encoded bytes agree.
        MEDIA_TYPE = m1_2.p("application/json; charset=UTF-8");
    }

    public GsonRequestBody(Gson gson, TypeAdapter adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) {
        try {
            DataBuffer buffer = new DataBuffer();
            OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
            JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
            this.adapter.write(jsonWriter, obj);
            // Closing the JSON writer also closes, and so flushes, the UTF-8 writer beneath it.
            // Without this step, encoded characters still held by that writer would be missing
            // from the buffer when it is read next.
            jsonWriter.close();
            // Reads as many bytes as the buffer reports holding, so the body holds the whole
            // serialized object.
            ByteSequence content = buffer.readByteSequence(buffer.size);
            int bodyState = BodyConversions.state;
            ByteSequenceBody defaultServiceProvider = new ByteSequenceBody(MEDIA_TYPE, content);
            return defaultServiceProvider;
        } catch (Throwable th) {
            // Any failure while writing, an IOException included, leaves as the same throwable
            // without being wrapped.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
