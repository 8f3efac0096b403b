/*
 * Writes and reads ConversationCreateBody, whose descriptor holds a single field,
 * custom_attributes, at index 0. Method a writes the map only when it is non-null or impl.u(it) is
 * true; c reads it back and reports through seen1 whether it arrived.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.v0_2;
import og.x_2;
import pg.t_2;

public final class ConversationCreateBodySerializer implements ng.z_2 {
    public static final ConversationCreateBodySerializer INSTANCE = new ConversationCreateBodySerializer();
    private static final e_2 descriptor;

    static {
        // INSTANCE is already set when this runs because its declaration comes first; the count 1
        // matches the single name below.
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.ConversationCreateBody", INSTANCE, 1);
        generatedSerialDescriptor.l("custom_attributes", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * With a null map and impl.u(it) false, the structure is opened and closed with no field
     * inside.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        ConversationCreateBody value1 = (ConversationCreateBody) value;
        e_2 it = descriptor;
        x_2 immutableMap = value1.customAttributes;
        t_2 impl = encoder.a(it);
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || immutableMap != null) {
            impl.n(it, 0, og.z_2.a, immutableMap);
        }
        impl.t(it);
    }

    /**
     * One entry for index 0: og.z_2.a passed through za.b_2.J.
     */
    @Override
    public final jg.a_2[] b() {
        return new jg.a_2[]{za.b_2.J(og.z_2.a)};
    }

    /**
     * The loop accepts only index 0 and -1; any other index throws g_2.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        x_2 immutableMap = null;
        while (done) {
            int read = impl.b(it);
            if (read == -1) {
                done = false;
            } else if (read == 0) {
                immutableMap = (x_2) impl.q(it, 0, og.z_2.a, immutableMap);
                // With a single field, setting the mask to 1 has the same result as OR-ing in bit
                // 0.
                seen1 = 1;
            } else {
                throw new g_2(read);
            }
        }
        impl.y(it);
        // seen1 is 0 when the input carried no custom_attributes, and immutableMap is then null.
        return new ConversationCreateBody(seen1, immutableMap);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
