/*
 * Converts ContactCreateBody to and from a four-element structured form in which only identifier
 * is required. a() always writes identifier at index 0, and the three other strings only when set
 * or when output.u returns true. c() reads elements in any order and builds the body with a
 * bitmask of the indices it saw. b() and d() expose the per-element serializers and the descriptor
 * built in the static block.
 */
package app.api.dto;

import serial.descriptors.g1_2;
import serial.descriptors.v0_2;

public final class ContactCreateBodySerializer implements ng.z_2 {
    public static final ContactCreateBodySerializer INSTANCE;

    private static final lg.e_2 descriptor;

    @Override
    public final void a(pg.t_2 encoder, Object value) {
        ContactCreateBody self = (ContactCreateBody) value;
        lg.e_2 serialDesc = descriptor;
        pg.t_2 output = encoder.a(serialDesc);
        // The identifier is required; the other elements are written when the format asks for defaults or when set.
        output.s(serialDesc, 0, self.identifier);
        if (output.u(serialDesc) || self.identifierHash != null) {
            output.n(serialDesc, 1, g1_2.a, self.identifierHash);
        }

        if (output.u(serialDesc) || self.name != null) {
            output.n(serialDesc, 2, g1_2.a, self.name);
        }

        if (output.u(serialDesc) || self.avatarUrl != null) {
            output.n(serialDesc, 3, g1_2.a, self.avatarUrl);
        }

        output.t(serialDesc);
    }

    @Override
    public final Object c(mg.b_2 decoder) {
        lg.e_2 serialDesc = descriptor;
        mg.a_2 reader = decoder.j(serialDesc);
        // Bit n is set once element n has been read.
        int seenMask = 0;
        // identifier starts null like the rest; if the input lacks it, null is passed to the
        // constructor with the value-1 bit of the mask clear.
        String identifier = null;
        String identifierHash = null;
        String name = null;
        String avatarUrl = null;
        boolean reading = true;

        while (reading) {
            int index = reader.b(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // Read with reader.h rather than reader.q, mirroring the unconditional
                    // output.s write in a().
                    identifier = reader.h(serialDesc, 0);
                    seenMask |= 1;
                    break;
                case 1:
                    identifierHash = (String) reader.q(serialDesc, 1, g1_2.a, identifierHash);
                    seenMask |= 2;
                    break;
                case 2:
                    name = (String) reader.q(serialDesc, 2, g1_2.a, name);
                    seenMask |= 4;
                    break;
                case 3:
                    avatarUrl = (String) reader.q(serialDesc, 3, g1_2.a, avatarUrl);
                    seenMask |= 8;
                    break;
                default:
                    // Indices above 3 throw jg.g_2 carrying the offending index.
                    throw new jg.g_2(index);
            }
        }

        reader.y(serialDesc);
        // A full body yields mask 1 | 2 | 4 | 8 = 15; identifier plus name alone gives 1 | 4 = 5.
        return new ContactCreateBody(seenMask, identifier, identifierHash, name, avatarUrl);
    }

    @Override
    public final lg.e_2 d() {
        return descriptor;
    }

    @Override
    public final jg.a_2[] b() {
        g1_2 stringSerializer = g1_2.a;
        // Slot 0 is the plain string serializer, not wrapped by za.b_2.J like slots 1 to 3,
        // matching the required identifier.
        return new jg.a_2[]{stringSerializer, za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer)};
    }

    static {
        ContactCreateBodySerializer instance = new ContactCreateBodySerializer();
        INSTANCE = instance;
        // Four elements; identifier alone gets the false flag, matching its unconditional write in
        // a().
        v0_2 generated = new v0_2("io.github.sampledev.bridatec.core.network.dto.ContactCreateBody", instance, 4);
        generated.l("identifier", false);
        generated.l("identifier_hash", true);
        generated.l("name", true);
        generated.l("avatar_url", true);
        descriptor = generated;
    }

}
