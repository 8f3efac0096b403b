/*
 * Writes ContactInboxDto values to an encoder and reads them back from a decoder against one
 * static descriptor of six fields, the only numeric one being id at index 2. Method a opens a
 * structure with encoder.a, writes the fields by index, and closes it with impl.t. Method c opens
 * the structure with decoder.j, reads indices until -1, closes it with impl.y and passes the
 * values plus a mask of indices seen to the ContactInboxDto constructor. Method b supplies the
 * per-index serializers and d returns the descriptor.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.g1_2;
import serial.descriptors.l0_2;
import serial.descriptors.v0_2;
import pg.t_2;

public final class ContactInboxDtoSerializer implements ng.z_2 {
    /**
     * Created before the static block runs, so the descriptor constructor receives a non-null
     * instance.
     */
    public static final ContactInboxDtoSerializer INSTANCE = new ContactInboxDtoSerializer();
    private static final e_2 descriptor;

    static {
        // The six names are registered in index order, source_id at 0 through phone_number at 5,
        // and the count 6 matches them; the switch in c and the array in b follow the same order.
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.ContactInboxDto", INSTANCE, 6);
        generatedSerialDescriptor.l("source_id", true);
        generatedSerialDescriptor.l("pubsub_token", true);
        generatedSerialDescriptor.l("id", true);
        generatedSerialDescriptor.l("name", true);
        generatedSerialDescriptor.l("email", true);
        generatedSerialDescriptor.l("phone_number", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * The fields are copied into locals before the structure opens, then written in index order
     * from sourceId at 0 to phoneNumber at 5. When impl.u(it) is false, each null local is left
     * out, so a value holding only sourceId and id writes indices 0 and 2.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        ContactInboxDto value1 = (ContactInboxDto) value;
        e_2 it = descriptor;
        String str = value1.phoneNumber;
        String str2 = value1.email;
        String str3 = value1.name;
        Long l = value1.id;
        String str4 = value1.pubsubToken;
        String str5 = value1.sourceId;
        t_2 impl = encoder.a(it);
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || str5 != null) {
            impl.n(it, 0, g1_2.a, str5);
        }
        if (impl.u(it) || str4 != null) {
            impl.n(it, 1, g1_2.a, str4);
        }
        if (impl.u(it) || l != null) {
            impl.n(it, 2, l0_2.a, l);
        }
        if (impl.u(it) || str3 != null) {
            impl.n(it, 3, g1_2.a, str3);
        }
        if (impl.u(it) || str2 != null) {
            impl.n(it, 4, g1_2.a, str2);
        }
        if (impl.u(it) || str != null) {
            impl.n(it, 5, g1_2.a, str);
        }
        impl.t(it);
    }

    /**
     * Entry 2 is the l0_2 serializer for id and every other entry is the g1_2 string serializer,
     * each passed through za.b_2.J, matching the order of the descriptor.
     */
    @Override
    public final jg.a_2[] b() {
        g1_2 stringSerializer = g1_2.a;
        return new jg.a_2[]{za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(l0_2.a), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer)};
    }

    /**
     * Each index from impl.b selects one field: the value returned by impl.q is stored and the
     * index's bit is set in seen1. The loop stops at -1, and any index above 5 throws g_2 with
     * that index. An index that appears twice keeps only its later value.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        int read;
        String sourceId = null;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        String pubsubToken = null;
        Long id = null;
        String name = null;
        String email = null;
        String phoneNumber = null;
        while (done) {
            read = impl.b(it);
            switch (read) {
                case -1:
                    done = false;
                    break;
                case 0:
                    sourceId = (String) impl.q(it, 0, g1_2.a, sourceId);
                    seen1 = seen1 | 1;
                    break;
                case 1:
                    pubsubToken = (String) impl.q(it, 1, g1_2.a, pubsubToken);
                    seen1 = seen1 | 1 << 1;
                    break;
                case 2:
                    id = (Long) impl.q(it, 2, l0_2.a, id);
                    seen1 = seen1 | 1 << 2;
                    break;
                case 3:
                    name = (String) impl.q(it, 3, g1_2.a, name);
                    seen1 = seen1 | 1 << 3;
                    break;
                case 4:
                    email = (String) impl.q(it, 4, g1_2.a, email);
                    seen1 = seen1 | 1 << 4;
                    break;
                case 5:
                    phoneNumber = (String) impl.q(it, 5, g1_2.a, phoneNumber);
                    seen1 = seen1 | 1 << 5;
                    break;
                default:
                    throw new g_2(read);
            }
        }
        // Closes the decoder structure only after the loop has seen -1.
        impl.y(it);
        // If the input held source_id and pubsub_token only, seen1 is 1 | 2 = 3, and the four
        // remaining fields reach the constructor as null.
        return new ContactInboxDto(seen1, sourceId, pubsubToken, id, name, email, phoneNumber);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
