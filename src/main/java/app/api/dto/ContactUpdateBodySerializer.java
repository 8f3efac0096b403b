/*
 * Writes ContactUpdateBody values to an encoder and reads them back from a decoder against a
 * static descriptor of five fields. The identifier at index 0 is handled apart from the rest: a
 * writes it on every call with impl.s, c reads it with impl.h, and b lists its string serializer
 * without za.b_2.J. The other four fields are written only when non-null or when impl.u(it) is
 * true. Method c collects the values and a mask of indices seen, then passes both to the
 * ContactUpdateBody constructor.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.g1_2;
import serial.descriptors.v0_2;
import og.x_2;
import pg.t_2;

public final class ContactUpdateBodySerializer implements ng.z_2 {
    public static final ContactUpdateBodySerializer INSTANCE = new ContactUpdateBodySerializer();
    private static final e_2 descriptor;

    static {
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.ContactUpdateBody", INSTANCE, 5);
        // identifier is the only name here registered with false, matching its unconditional write
        // in a and its bare serializer in b.
        generatedSerialDescriptor.l("identifier", false);
        generatedSerialDescriptor.l("identifier_hash", true);
        generatedSerialDescriptor.l("name", true);
        generatedSerialDescriptor.l("avatar_url", true);
        generatedSerialDescriptor.l("custom_attributes", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * Opens the structure with encoder.a before any field is written and closes it with impl.t
     * after the attribute map at index 4.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        ContactUpdateBody value1 = (ContactUpdateBody) value;
        e_2 it = descriptor;
        t_2 impl = encoder.a(it);
        x_2 immutableMap = value1.customAttributes;
        String str = value1.avatarUrl;
        String str2 = value1.name;
        String str3 = value1.identifierHash;
        // Written whether or not it is null, unlike indices 1 to 4 below.
        impl.s(it, 0, value1.identifier);
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || str3 != null) {
            impl.n(it, 1, g1_2.a, str3);
        }
        if (impl.u(it) || str2 != null) {
            impl.n(it, 2, g1_2.a, str2);
        }
        if (impl.u(it) || str != null) {
            impl.n(it, 3, g1_2.a, str);
        }
        if (impl.u(it) || immutableMap != null) {
            impl.n(it, 4, og.z_2.a, immutableMap);
        }
        impl.t(it);
    }

    /**
     * Entry 0 is the plain g1_2 serializer; entries 1 to 3 wrap the same serializer with za.b_2.J,
     * and entry 4 wraps og.z_2.a for the attribute map.
     */
    @Override
    public final jg.a_2[] b() {
        g1_2 stringSerializer = g1_2.a;
        return new jg.a_2[]{stringSerializer, za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(og.z_2.a)};
    }

    /**
     * Indices 0 to 4 fill their fields and set matching bits, -1 ends the loop and any other index
     * throws g_2. When identifier never arrives, bit 0 stays clear and identifier is passed as
     * null.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        String identifier = null;
        String identifierHash = null;
        String name = null;
        String avatarUrl = null;
        x_2 immutableMap = null;
        while (done) {
            int read = impl.b(it);
            if (read == -1) {
                done = false;
            } else if (read == 0) {
                // Index 0 goes through impl.h with no serializer, while the other fields go
                // through impl.q with their serializer and previous value.
                identifier = impl.h(it, 0);
                seen1 = seen1 | 1;
            } else if (read == 1) {
                identifierHash = (String) impl.q(it, 1, g1_2.a, identifierHash);
                seen1 = seen1 | 1 << 1;
            } else if (read == 2) {
                name = (String) impl.q(it, 2, g1_2.a, name);
                seen1 = seen1 | 1 << 2;
            } else if (read == 3) {
                avatarUrl = (String) impl.q(it, 3, g1_2.a, avatarUrl);
                seen1 = seen1 | 1 << 3;
            } else if (read == 4) {
                immutableMap = (x_2) impl.q(it, 4, og.z_2.a, immutableMap);
                seen1 = seen1 | 1 << 4;
            } else {
                throw new g_2(read);
            }
        }
        impl.y(it);
        // With identifier and name present, seen1 is 1 | (1 << 2) = 5.
        return new ContactUpdateBody(seen1, identifier, identifierHash, name, avatarUrl, immutableMap);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
