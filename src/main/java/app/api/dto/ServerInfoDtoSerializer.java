/*
 * Writes ServerInfoDto values to an encoder and reads them back from a decoder against a static
 * descriptor of four string fields: version, timestamp, queue_services and data_services at
 * indices 0 to 3. Method a opens a structure with encoder.a, writes present strings in index order
 * and closes it with impl.t. Method c opens the structure with decoder.j, fills one variable per
 * index until -1, closes it with impl.y and passes the values plus a mask of indices seen to the
 * ServerInfoDto constructor. Method b lists the serializers by index and d returns the descriptor.
 */
package app.api.dto;

import jg.g_2;
import app.serial.e_2;
import serial.descriptors.g1_2;
import serial.descriptors.v0_2;
import pg.t_2;

public final class ServerInfoDtoSerializer implements ng.z_2 {
    public static final ServerInfoDtoSerializer INSTANCE = new ServerInfoDtoSerializer();
    private static final e_2 descriptor;

    static {
        // INSTANCE is set before this block, and the count 4 equals the names registered below.
        v0_2 generatedSerialDescriptor = new v0_2("example.sampledev.bridatec.core.network.dto.ServerInfoDto", INSTANCE, 4);
        generatedSerialDescriptor.l("version", true);
        generatedSerialDescriptor.l("timestamp", true);
        generatedSerialDescriptor.l("queue_services", true);
        generatedSerialDescriptor.l("data_services", true);
        descriptor = generatedSerialDescriptor;
    }

    /**
     * The fields are copied in reverse order but written in index order 0 to 3; when impl.u(it) is
     * false, a null string is not written at all.
     */
    @Override
    public void a(t_2 encoder, Object value) {
        ServerInfoDto value1 = (ServerInfoDto) value;
        e_2 it = descriptor;
        String str = value1.dataServices;
        String str2 = value1.queueServices;
        String str3 = value1.timestamp;
        String str4 = value1.version;
        t_2 impl = encoder.a(it);
        // Null fields are skipped unless the encoder writes defaults.
        if (impl.u(it) || str4 != null) {
            impl.n(it, 0, g1_2.a, str4);
        }
        if (impl.u(it) || str3 != null) {
            impl.n(it, 1, g1_2.a, str3);
        }
        if (impl.u(it) || str2 != null) {
            impl.n(it, 2, g1_2.a, str2);
        }
        if (impl.u(it) || str != null) {
            impl.n(it, 3, g1_2.a, str);
        }
        impl.t(it);
    }

    /**
     * All four entries are the g1_2 string serializer passed through za.b_2.J, one per index.
     */
    @Override
    public final jg.a_2[] b() {
        g1_2 stringSerializer = g1_2.a;
        return new jg.a_2[]{za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer), za.b_2.J(stringSerializer)};
    }

    /**
     * An if-else chain plays the part of a switch: -1 ends the loop, 0 to 3 fill a field and set
     * its bit, and any other index throws g_2. A repeated index keeps its later value.
     */
    @Override
    public final Object c(mg.b_2 decoder) {
        e_2 it = descriptor;
        mg.a_2 impl = decoder.j(it);
        boolean done = true;
        int read;
        // Bit mask of the fields found in the input.
        int seen1 = 0;
        String version = null;
        String timestamp = null;
        String queueServices = null;
        String dataServices = null;
        while (done) {
            read = impl.b(it);
            if (read == -1) {
                done = false;
            } else if (read == 0) {
                version = (String) impl.q(it, 0, g1_2.a, version);
                seen1 = seen1 | 1;
            } else if (read == 1) {
                timestamp = (String) impl.q(it, 1, g1_2.a, timestamp);
                seen1 = seen1 | 1 << 1;
            } else if (read == 2) {
                queueServices = (String) impl.q(it, 2, g1_2.a, queueServices);
                seen1 = seen1 | 1 << 2;
            } else if (read == 3) {
                dataServices = (String) impl.q(it, 3, g1_2.a, dataServices);
                seen1 = seen1 | 1 << 3;
            } else {
                throw new g_2(read);
            }
        }
        impl.y(it);
        // With version and timestamp only, seen1 is 1 | 2 = 3; with all four present it is 15.
        return new ServerInfoDto(seen1, version, timestamp, queueServices, dataServices);
    }

    @Override
    public e_2 d() {
        return descriptor;
    }
}
