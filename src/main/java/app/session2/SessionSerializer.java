/*
 * Reads and writes a Session as five ordered elements, four strings and a long, described by one
 * static descriptor. The decoder loop accepts elements in whatever order the reader reports them
 * and records each in a bitmask that is passed to the Session constructor. The encoder writes all
 * five in index order every time. Both directions depend on the element positions fixed in the
 * static block.
 */
package app.session2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

public final class SessionSerializer implements ng.z_2 {
    public static final SessionSerializer INSTANCE = new SessionSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Positions come from registration order: 0 identifier, 1 identifier_hash, 2 source_id, 3
        // pubsub_token, 4 contact_id. The count 5 matches the five l calls.
        final ng.v0_2 serialDesc = new ng.v0_2("io.github.sampledev.bridatec.core.data.session.Session", INSTANCE, 5);
        serialDesc.l("identifier", false);
        serialDesc.l("identifier_hash", false);
        serialDesc.l("source_id", false);
        serialDesc.l("pubsub_token", false);
        serialDesc.l("contact_id", false);
        descriptor = serialDesc;
    }

    // Serializers of the five elements, in declaration order.
    @Override
    public KSerializer[] b() {
        // The array order must match the descriptor positions, with LongSerializer at position 4.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
    }

    // Reads a Session; the bitmask records which elements were present.
    @Override
    public Object c(mg.b_2 decoder) {
        SerialDescriptor desc = descriptor;
        mg.a_2 reader = decoder.j(desc);
        String identifier = null;
        String identifierHash = null;
        String sourceId = null;
        String pubsubToken = null;
        long contactId = 0L;
        // index is a bitmask rather than a position, collecting 1, 2, 4, 8 and 16 for positions 0
        // to 4.
        int index = 0;
        boolean read = true;

        while (read) {
            // -1 ends the loop; any other value outside 0 to 4 throws UnknownFieldException.
            int element = reader.b(desc);
            switch (element) {
                case -1:
                    read = false;
                    break;
                case 0:
                    identifier = reader.h(desc, 0);
                    index |= 1;
                    break;
                case 1:
                    identifierHash = reader.h(desc, 1);
                    index |= 2;
                    break;
                case 2:
                    sourceId = reader.h(desc, 2);
                    index |= 4;
                    break;
                case 3:
                    pubsubToken = reader.h(desc, 3);
                    index |= 8;
                    break;
                case 4:
                    contactId = reader.C(desc, 4);
                    index |= 0x10;
                    break;
                default:
                    throw new UnknownFieldException(element);
            }
        }

        // Ends the structure only after the loop has seen -1.
        reader.y(desc);
        // Absent strings stay null and an absent contact_id stays 0L. A full read gives a mask of
        // 31 (1|2|4|8|16); a read missing only contact_id gives 15.
        return new app.session2.Session(index, identifier, identifierHash, sourceId, pubsubToken, contactId);
    }

    // Writes a Session.
    @Override
    public void a(pg.t_2 encoder, Object value) {
        app.session2.Session session = (app.session2.Session)value;
        SerialDescriptor desc = descriptor;
        pg.t_2 out = encoder.a(desc);
        // Writes ownerId, accessToken, refreshToken and deviceId into positions 0 to 3 and
        // contactId into 4; out.t closes the structure after all five.
        out.s(desc, 0, session.ownerId);
        out.s(desc, 1, session.accessToken);
        out.s(desc, 2, session.refreshToken);
        out.s(desc, 3, session.deviceId);
        out.l(desc, 4, session.contactId);
        out.t(desc);
    }

    @Override
    public SerialDescriptor d() {
        return descriptor;
    }
}
