/*
 * Converts SenderDto to and from a nine-element structured form made of a Long id followed by
 * eight strings. a() writes each set element at its fixed index, c() reads elements in any order
 * while recording the indices it saw in a bitmask, and the static block registers the names in
 * that same index order. MessageDtoSerializer uses INSTANCE directly for the sender element of a
 * message.
 */
package app.api.dto;

import serial.descriptors.g1_2;
import serial.descriptors.v0_2;

public final class SenderDtoSerializer implements ng.z_2 {
    /**
     * Referenced directly by MessageDtoSerializer for index 10 of a message, as well as through
     * SenderDtoCompanion.
     */
    public static final SenderDtoSerializer INSTANCE;

    private static final lg.e_2 descriptor;

    @Override
    public final void a(pg.t_2 encoder, Object value) {
        SenderDto self = (SenderDto) value;
        lg.e_2 serialDesc = descriptor;
        pg.t_2 output = encoder.a(serialDesc);
        // Each optional element is written when the format asks for defaults or when it is set.
        if (output.u(serialDesc) || self.id != null) {
            // id is the only element written with ng.l0_2.a; indices 1 to 8 all use g1_2.a for
            // String fields.
            output.n(serialDesc, 0, ng.l0_2.a, self.id);
        }

        if (output.u(serialDesc) || self.name != null) {
            output.n(serialDesc, 1, g1_2.a, self.name);
        }

        if (output.u(serialDesc) || self.availableName != null) {
            output.n(serialDesc, 2, g1_2.a, self.availableName);
        }

        if (output.u(serialDesc) || self.type != null) {
            output.n(serialDesc, 3, g1_2.a, self.type);
        }

        if (output.u(serialDesc) || self.email != null) {
            output.n(serialDesc, 4, g1_2.a, self.email);
        }

        if (output.u(serialDesc) || self.phoneNumber != null) {
            output.n(serialDesc, 5, g1_2.a, self.phoneNumber);
        }

        if (output.u(serialDesc) || self.thumbnail != null) {
            output.n(serialDesc, 6, g1_2.a, self.thumbnail);
        }

        if (output.u(serialDesc) || self.avatarUrl != null) {
            output.n(serialDesc, 7, g1_2.a, self.avatarUrl);
        }

        if (output.u(serialDesc) || self.identifier != null) {
            output.n(serialDesc, 8, g1_2.a, self.identifier);
        }

        output.t(serialDesc);
    }

    @Override
    public final Object c(mg.b_2 decoder) {
        lg.e_2 serialDesc = descriptor;
        mg.a_2 reader = decoder.j(serialDesc);
        // Bit n is set once element n has been read.
        int seenMask = 0;
        // All nine locals start null, so elements missing from the input are passed to the
        // constructor as null with their bits clear.
        Long id = null;
        String name = null;
        String availableName = null;
        String type = null;
        String email = null;
        String phoneNumber = null;
        String thumbnail = null;
        String avatarUrl = null;
        String identifier = null;
        boolean reading = true;

        while (reading) {
            // The loop ends at -1; indices that come out of order or repeat are handled by the
            // per-case reads, which pass the current value back in.
            int index = reader.b(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    id = (Long) reader.q(serialDesc, 0, ng.l0_2.a, id);
                    seenMask |= 1;
                    break;
                case 1:
                    name = (String) reader.q(serialDesc, 1, g1_2.a, name);
                    seenMask |= 2;
                    break;
                case 2:
                    availableName = (String) reader.q(serialDesc, 2, g1_2.a, availableName);
                    seenMask |= 4;
                    break;
                case 3:
                    type = (String) reader.q(serialDesc, 3, g1_2.a, type);
                    seenMask |= 8;
                    break;
                case 4:
                    email = (String) reader.q(serialDesc, 4, g1_2.a, email);
                    seenMask |= 16;
                    break;
                case 5:
                    phoneNumber = (String) reader.q(serialDesc, 5, g1_2.a, phoneNumber);
                    seenMask |= 32;
                    break;
                case 6:
                    thumbnail = (String) reader.q(serialDesc, 6, g1_2.a, thumbnail);
                    seenMask |= 64;
                    break;
                case 7:
                    avatarUrl = (String) reader.q(serialDesc, 7, g1_2.a, avatarUrl);
                    seenMask |= 128;
                    break;
                case 8:
                    // identifier is the last element, with bit 256 = 1 << 8.
                    identifier = (String) reader.q(serialDesc, 8, g1_2.a, identifier);
                    seenMask |= 256;
                    break;
                default:
                    // Any index outside 0 to 8, other than -1, throws jg.g_2 carrying that index.
                    throw new jg.g_2(index);
            }
        }

        reader.y(serialDesc);
        // seenMask is the first argument: a sender with id, name and avatarUrl gives 1 | 2 | 128 =
        // 131, and a full one gives 511.
        return new SenderDto(seenMask, id, name, availableName, type, email, phoneNumber, thumbnail, avatarUrl, identifier);
    }

    @Override
    public final lg.e_2 d() {
        return descriptor;
    }

    @Override
    public final jg.a_2[] b() {
        // Slot 0 wraps the long serializer, and slots 1 to 8 each wrap the same string serializer
        // through their own za.b_2.J call.
        jg.a_2 idSerializer = za.b_2.J(ng.l0_2.a);
        g1_2 stringSerializer = g1_2.a;
        return new jg.a_2[]{idSerializer, za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer)};
    }

    static {
        SenderDtoSerializer instance = new SenderDtoSerializer();
        INSTANCE = instance;
        // Nine elements, registered in index order, each with the true flag.
        v0_2 generated = new v0_2("io.github.sampledev.bridatec.core.network.dto.SenderDto", instance, 9);
        generated.l("id", true);
        generated.l("name", true);
        // available_name, phone_number and avatar_url are the wire names for availableName,
        // phoneNumber and avatarUrl at indices 2, 5 and 7.
        generated.l("available_name", true);
        generated.l("type", true);
        generated.l("email", true);
        generated.l("phone_number", true);
        generated.l("thumbnail", true);
        generated.l("avatar_url", true);
        generated.l("identifier", true);
        descriptor = generated;
    }
}
