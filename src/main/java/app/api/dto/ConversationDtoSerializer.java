/*
 * Writes ConversationDto values to an encoder and reads them back from a decoder against a static
 * descriptor of eight fields. Scalar fields use the l0_2 and g1_2 serializers directly, the
 * messages list at index 6 takes its serializer from element 6 of
 * ConversationDto.childSerializers, and the contact at index 7 is handed to
 * ContactDtoSerializer.INSTANCE, which nests a whole contact structure inside this one. Method a
 * opens the structure, writes present fields in index order and closes it; c reads indices until
 * -1, closes the structure and passes the values plus a mask of indices seen to the
 * ConversationDto constructor.
 */
package app.api.dto;

import java.util.List;
import jg.g_2;
import app.serial.e_2;
import serial.descriptors.g1_2;
import serial.descriptors.l0_2;
import serial.descriptors.v0_2;
import pg.t_2;
import se.h_2;

public final class ConversationDtoSerializer implements ng.z_2 {
    /**
     * Declared before the static block, so the descriptor is built with this instance rather than
     * null.
     */
    public static final ConversationDtoSerializer INSTANCE = new ConversationDtoSerializer();
    private static final e_2 descriptor;

    static {
        // The count 8 matches the names below; their positions, id at 0 through contact at 7, are
        // the indices used in a, b and c, and index 6 must line up with element 6 of
        // ConversationDto.childSerializers.
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.ConversationDto", INSTANCE, 8);
        generatedSerialDescriptor.l("id", true);
        generatedSerialDescriptor.l("uuid", true);
        generatedSerialDescriptor.l("inbox_id", true);
        generatedSerialDescriptor.l("status", true);
        generatedSerialDescriptor.l("contact_last_seen_at", true);
        generatedSerialDescriptor.l("agent_last_seen_at", true);
        generatedSerialDescriptor.l("messages", true);
        generatedSerialDescriptor.l("contact", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * All eight fields are copied into locals first, then written in index order between
     * encoder.a(it) and impl.t(it); with impl.u(it) false, each null field is skipped, so a
     * conversation with only id and status writes indices 0 and 3.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        ConversationDto value1 = (ConversationDto) value;
        e_2 it = descriptor;
        ContactDto contactDto = value1.contact;
        List list = value1.messages;
        Long l = value1.agentLastSeenAt;
        Long l2 = value1.contactLastSeenAt;
        String str = value1.status;
        Long l3 = value1.inboxId;
        String str2 = value1.uuid;
        Long l4 = value1.id;
        t_2 impl = encoder.a(it);
        // Only element 6 of this array is used, for the messages list; the other fields name their
        // serializers directly.
        h_2[] lazyArr = ConversationDto.childSerializers;
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || l4 != null) {
            impl.n(it, 0, l0_2.a, l4);
        }
        if (impl.u(it) || str2 != null) {
            impl.n(it, 1, g1_2.a, str2);
        }
        if (impl.u(it) || l3 != null) {
            impl.n(it, 2, l0_2.a, l3);
        }
        if (impl.u(it) || str != null) {
            impl.n(it, 3, g1_2.a, str);
        }
        if (impl.u(it) || l2 != null) {
            impl.n(it, 4, l0_2.a, l2);
        }
        if (impl.u(it) || l != null) {
            impl.n(it, 5, l0_2.a, l);
        }
        if (impl.u(it) || list != null) {
            // The serializer for messages comes from getValue() on element 6 and is cast to
            // jg.a_2.
            impl.n(it, 6, (jg.a_2) lazyArr[6].getValue(), list);
        }
        if (impl.u(it) || contactDto != null) {
            // The nested contact is written by ContactDtoSerializer, which opens and closes its
            // own structure within this one.
            impl.n(it, 7, ContactDtoSerializer.INSTANCE, contactDto);
        }
        impl.t(it);
    }

    /**
     * Entries follow index order: l0_2 at 0, 2, 4 and 5, g1_2 at 1 and 3, the childSerializers
     * element at 6 and ContactDtoSerializer.INSTANCE at 7, each passed through za.b_2.J.
     */
    @Override
    public final jg.a_2[] b() {
        h_2[] lazyArr = ConversationDto.childSerializers;
        l0_2 longSerializer = l0_2.a;
        jg.a_2 nullable = za.b_2.J(longSerializer);
        g1_2 stringSerializer = g1_2.a;
        return new jg.a_2[]{nullable, za.b_2.J(stringSerializer), za.b_2.J(longSerializer), za.b_2.J(stringSerializer), za.b_2.J(longSerializer), za.b_2.J(longSerializer), za.b_2.J((jg.a_2) lazyArr[6].getValue()), za.b_2.J(ContactDtoSerializer.INSTANCE)};
    }

    /**
     * Each index from impl.b stores the value returned by impl.q and sets bit i of seen1; -1 ends
     * the loop and any index above 7 throws g_2 with that index. Fields missing from the input
     * stay null.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        // Read once here so that case 6 uses the same serializer source as a and b.
        h_2[] lazyArr = ConversationDto.childSerializers;
        boolean done = true;
        int read;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        Long id = null;
        String uuid = null;
        Long inboxId = null;
        String status = null;
        Long contactLastSeenAt = null;
        Long agentLastSeenAt = null;
        List messages = null;
        ContactDto contact = null;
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
                    uuid = (String) impl.q(it, 1, g1_2.a, uuid);
                    seen1 = seen1 | 1 << 1;
                    break;
                case 2:
                    inboxId = (Long) impl.q(it, 2, l0_2.a, inboxId);
                    seen1 = seen1 | 1 << 2;
                    break;
                case 3:
                    status = (String) impl.q(it, 3, g1_2.a, status);
                    seen1 = seen1 | 1 << 3;
                    break;
                case 4:
                    contactLastSeenAt = (Long) impl.q(it, 4, l0_2.a, contactLastSeenAt);
                    seen1 = seen1 | 1 << 4;
                    break;
                case 5:
                    agentLastSeenAt = (Long) impl.q(it, 5, l0_2.a, agentLastSeenAt);
                    seen1 = seen1 | 1 << 5;
                    break;
                case 6:
                    // getValue() on element 6 supplies the list serializer, and the result is cast
                    // to List.
                    messages = (List) impl.q(it, 6, (jg.a_2) lazyArr[6].getValue(), messages);
                    seen1 = seen1 | 1 << 6;
                    break;
                case 7:
                    // The nested object is decoded by ContactDtoSerializer.c, which produces the
                    // ContactDto stored here.
                    contact = (ContactDto) impl.q(it, 7, ContactDtoSerializer.INSTANCE, contact);
                    seen1 = seen1 | 1 << 7;
                    break;
                default:
                    throw new g_2(read);
            }
        }
        impl.y(it);
        // If all eight fields arrive, seen1 is 0b11111111 = 255; with only id and contact it is 1
        // | (1 << 7) = 129.
        return new ConversationDto(seen1, id, uuid, inboxId, status, contactLastSeenAt, agentLastSeenAt, messages, contact);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
