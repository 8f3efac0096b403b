/*
 * Writes ContactDto values to an encoder and reads them back from a decoder, one field at a time,
 * against a single static descriptor that names six fields. Method a opens a structure with
 * encoder.a, writes each field under its index, and closes it with impl.t. Method c opens the
 * matching structure with decoder.j, reads field indices until -1, closes it with impl.y and
 * builds a ContactDto from the values and a mask of the indices seen. Method b gives one
 * serializer per index, and d returns the descriptor that ties the three together.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.g1_2;
import serial.descriptors.l0_2;
import serial.descriptors.v0_2;
import og.x_2;
import pg.t_2;

public final class ContactDtoSerializer implements ng.z_2 {
    /**
     * INSTANCE is declared before the static block, so it already exists when the descriptor is
     * built with it; placed after that block it would still be null there.
     */
    public static final ContactDtoSerializer INSTANCE = new ContactDtoSerializer();
    private static final e_2 descriptor;

    static {
        // The count 6 equals the number of names registered below, and each name's position, from
        // id at 0 to custom_attributes at 5, is the index that a, b and c use for that field.
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.ContactDto", INSTANCE, 6);
        generatedSerialDescriptor.l("id", true);
        generatedSerialDescriptor.l("name", true);
        generatedSerialDescriptor.l("email", true);
        generatedSerialDescriptor.l("phone_number", true);
        generatedSerialDescriptor.l("identifier", true);
        generatedSerialDescriptor.l("custom_attributes", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * A field is written only when impl.u(it) is true or the field is non-null, so with u false
     * and only id set the structure holds index 0 alone. Fields are written in index order,
     * between encoder.a(it) and impl.t(it).
     */
    @Override
    public void a(t_2 encoder, Object any) {
        ContactDto value = (ContactDto) any;
        e_2 it = descriptor;
        x_2 immutableMap = value.customAttributes;
        t_2 impl = encoder.a(it);
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || (value.id != null)) {
            impl.n(it, 0, l0_2.a, value.id);
        }
        if (impl.u(it) || (value.name != null)) {
            impl.n(it, 1, g1_2.a, value.name);
        }
        if (impl.u(it) || (value.email != null)) {
            impl.n(it, 2, g1_2.a, value.email);
        }
        if (impl.u(it) || (value.phoneNumber != null)) {
            impl.n(it, 3, g1_2.a, value.phoneNumber);
        }
        if (impl.u(it) || (value.identifier != null)) {
            impl.n(it, 4, g1_2.a, value.identifier);
        }
        if (impl.u(it) || (immutableMap != null)) {
            impl.n(it, 5, og.z_2.a, immutableMap);
        }
        impl.t(it);
    }

    /**
     * Entry i serves field index i: the l0_2 serializer for id at 0, the g1_2 serializer for the
     * four strings at 1 to 4, and og.z_2.a for the attribute map at 5, each passed through
     * za.b_2.J.
     */
    @Override
    public final jg.a_2[] b() {
        return new jg.a_2[]{za.b_2.J(l0_2.a), za.b_2.J(g1_2.a), za.b_2.J(g1_2.a), za.b_2.J(g1_2.a), za.b_2.J(g1_2.a), za.b_2.J(og.z_2.a)};
    }

    /**
     * The loop runs until impl.b returns -1, and any index outside 0 to 5 throws g_2 carrying that
     * index. A repeated index replaces the earlier value and leaves its bit set, and fields absent
     * from the input stay null.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        int read;
        Long id = null;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        String name = null;
        String email = null;
        String phoneNumber = null;
        String identifier = null;
        x_2 immutableMap = null;
        while (done) {
            read = impl.b(it);
            switch (read) {
                case -1:
                    done = false;
                    break;
                case 0:
                    id = (Long) impl.q(it, 0, l0_2.a, id);
                    seen1 = seen1 | 1;
                    break;
                case 1:
                    name = (String) impl.q(it, 1, g1_2.a, name);
                    seen1 = seen1 | 1 << 1;
                    break;
                case 2:
                    email = (String) impl.q(it, 2, g1_2.a, email);
                    seen1 = seen1 | 1 << 2;
                    break;
                case 3:
                    phoneNumber = (String) impl.q(it, 3, g1_2.a, phoneNumber);
                    seen1 = seen1 | 1 << 3;
                    break;
                case 4:
                    identifier = (String) impl.q(it, 4, g1_2.a, identifier);
                    seen1 = seen1 | 1 << 4;
                    break;
                case 5:
                    immutableMap = (x_2) impl.q(it, 5, og.z_2.a, immutableMap);
                    seen1 = seen1 | 1 << 5;
                    break;
                default:
                    throw new g_2(read);
            }
        }
        // Runs only after -1 has ended the loop, closing the structure that decoder.j(it) opened.
        impl.y(it);
        // With only name and email in the input, seen1 ends as (1 << 1) | (1 << 2) = 6, and id,
        // phoneNumber, identifier and immutableMap reach the constructor as null.
        return new ContactDto(seen1, id, name, email, phoneNumber, identifier, immutableMap);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
