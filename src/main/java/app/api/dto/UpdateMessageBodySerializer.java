/*
 * Writes and reads UpdateMessageBody, whose one field, submitted_values at index 0, is a
 * SubmittedValuesDto handled by SubmittedValuesDtoSerializer. Unlike the optional fields
 * elsewhere, a writes it on every call with impl.o and c reads it with impl.D, and b lists its
 * serializer without za.b_2.J.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.v0_2;
import pg.t_2;

public final class UpdateMessageBodySerializer implements ng.z_2 {
    public static final UpdateMessageBodySerializer INSTANCE = new UpdateMessageBodySerializer();
    private static final e_2 descriptor;

    static {
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.UpdateMessageBody", INSTANCE, 1);
        // Registered with false, matching the unconditional write in a.
        generatedSerialDescriptor.l("submitted_values", false);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * No impl.u check guards the field, so index 0 is written even when submittedValues is null.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        UpdateMessageBody value1 = (UpdateMessageBody) value;
        e_2 it = descriptor;
        t_2 impl = encoder.a(it);
        // impl.o receives the nested serializer, which writes its own structure inside this one.
        impl.o(it, 0, SubmittedValuesDtoSerializer.INSTANCE, value1.submittedValues);
        impl.t(it);
    }

    /**
     * Entry 0 is SubmittedValuesDtoSerializer.INSTANCE itself, not wrapped by za.b_2.J.
     */
    @Override
    public final jg.a_2[] b() {
        return new jg.a_2[]{SubmittedValuesDtoSerializer.INSTANCE};
    }

    /**
     * Reads indices until -1, taking index 0 through impl.D and throwing g_2 on any other index.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        SubmittedValuesDto submittedValues = null;
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        while (done) {
            int read = impl.b(it);
            if (read == -1) {
                done = false;
            } else if (read == 0) {
                // impl.D receives the nested serializer and the previous value, so a repeated
                // index keeps the later result.
                submittedValues = (SubmittedValuesDto) impl.D(it, 0, SubmittedValuesDtoSerializer.INSTANCE, submittedValues);
                seen1 = 1;
            } else {
                throw new g_2(read);
            }
        }
        impl.y(it);
        // If submitted_values never arrived, seen1 is 0 and submittedValues is passed as null.
        return new UpdateMessageBody(seen1, submittedValues);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
