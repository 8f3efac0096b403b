/*
 * Converts AttachmentDto to and from a ten-element structured form whose element names are
 * registered in the static block. Writing goes through a(), which gets an output object from the
 * encoder and emits each set field at its fixed index. Reading goes through c(), which loops over
 * the indices the reader reports and records in a bitmask which ones arrived. b() lists the
 * per-element serializers in the same index order, and d() returns the shared descriptor.
 */
package app.api.dto;

import serial.descriptors.g1_2;
import serial.descriptors.v0_2;

public final class AttachmentDtoSerializer implements ng.z_2 {
    /**
     * Shared instance created in the static block; AttachmentDtoCompanion.serializer() returns it.
     */
    public static final AttachmentDtoSerializer INSTANCE;

    /**
     * Holds the ten element names in index order; a(), c() and d() all use this one object.
     */
    private static final lg.e_2 descriptor;

    @Override
    public final void a(pg.t_2 encoder, Object value) {
        // The cast is unchecked, so passing anything other than an AttachmentDto throws
        // ClassCastException.
        AttachmentDto self = (AttachmentDto) value;
        lg.e_2 serialDesc = descriptor;
        // Every element write goes to output, the object returned here, not to encoder; the same
        // descriptor is handed to output.t once all elements are done.
        pg.t_2 output = encoder.a(serialDesc);
        // Each optional element is written when the format asks for defaults or when it is set.
        if (output.u(serialDesc) || self.id != null) {
            // Index 0 must match the "id" name registered first in the static block and slot 0 of
            // b(); id, messageId and fileSize all go through ng.l0_2.a.
            output.n(serialDesc, 0, ng.l0_2.a, self.id);
        }

        if (output.u(serialDesc) || self.messageId != null) {
            output.n(serialDesc, 1, ng.l0_2.a, self.messageId);
        }

        if (output.u(serialDesc) || self.fileType != null) {
            output.n(serialDesc, 2, g1_2.a, self.fileType);
        }

        if (output.u(serialDesc) || self.extension != null) {
            output.n(serialDesc, 3, g1_2.a, self.extension);
        }

        if (output.u(serialDesc) || self.dataUrl != null) {
            output.n(serialDesc, 4, g1_2.a, self.dataUrl);
        }

        if (output.u(serialDesc) || self.thumbUrl != null) {
            output.n(serialDesc, 5, g1_2.a, self.thumbUrl);
        }

        if (output.u(serialDesc) || self.fileSize != null) {
            output.n(serialDesc, 6, ng.l0_2.a, self.fileSize);
        }

        if (output.u(serialDesc) || self.width != null) {
            // width and height are the only elements written with ng.f0_2.a, matching their
            // Integer fields, while the other numeric fields are Long.
            output.n(serialDesc, 7, ng.f0_2.a, self.width);
        }

        if (output.u(serialDesc) || self.height != null) {
            output.n(serialDesc, 8, ng.f0_2.a, self.height);
        }

        if (output.u(serialDesc) || self.fallbackTitle != null) {
            output.n(serialDesc, 9, g1_2.a, self.fallbackTitle);
        }

        // If output.u returns false and every field is null, no element is written before this
        // call.
        output.t(serialDesc);
    }

    @Override
    public final Object c(mg.b_2 decoder) {
        lg.e_2 serialDesc = descriptor;
        // Reads go through reader, not decoder, and reader.y is called with the same descriptor
        // after the loop.
        mg.a_2 reader = decoder.j(serialDesc);
        // Bit n is set once element n has been read.
        int seenMask = 0;
        // Every local starts null, so an element missing from the input is passed to the
        // constructor as null with its mask bit clear.
        Long id = null;
        Long messageId = null;
        String fileType = null;
        String extension = null;
        String dataUrl = null;
        String thumbUrl = null;
        Long fileSize = null;
        Integer width = null;
        Integer height = null;
        String fallbackTitle = null;
        boolean reading = true;

        while (reading) {
            // Indices arrive in whatever order the reader reports them; an index seen twice is
            // read again, with the earlier value passed back to reader.q.
            int index = reader.b(serialDesc);
            switch (index) {
                case -1:
                    reading = false;
                    break;
                case 0:
                    // The bit for each case is 1 << index: 1 for id here, and for example 256 for
                    // height at index 8.
                    id = (Long) reader.q(serialDesc, 0, ng.l0_2.a, id);
                    seenMask |= 1;
                    break;
                case 1:
                    messageId = (Long) reader.q(serialDesc, 1, ng.l0_2.a, messageId);
                    seenMask |= 2;
                    break;
                case 2:
                    fileType = (String) reader.q(serialDesc, 2, g1_2.a, fileType);
                    seenMask |= 4;
                    break;
                case 3:
                    extension = (String) reader.q(serialDesc, 3, g1_2.a, extension);
                    seenMask |= 8;
                    break;
                case 4:
                    dataUrl = (String) reader.q(serialDesc, 4, g1_2.a, dataUrl);
                    seenMask |= 16;
                    break;
                case 5:
                    thumbUrl = (String) reader.q(serialDesc, 5, g1_2.a, thumbUrl);
                    seenMask |= 32;
                    break;
                case 6:
                    fileSize = (Long) reader.q(serialDesc, 6, ng.l0_2.a, fileSize);
                    seenMask |= 64;
                    break;
                case 7:
                    width = (Integer) reader.q(serialDesc, 7, ng.f0_2.a, width);
                    seenMask |= 128;
                    break;
                case 8:
                    height = (Integer) reader.q(serialDesc, 8, ng.f0_2.a, height);
                    seenMask |= 256;
                    break;
                case 9:
                    fallbackTitle = (String) reader.q(serialDesc, 9, g1_2.a, fallbackTitle);
                    seenMask |= 512;
                    break;
                default:
                    // Any index other than -1 and 0 to 9, such as 10, throws jg.g_2 carrying that
                    // index, so no element is skipped silently.
                    throw new jg.g_2(index);
            }
        }

        reader.y(serialDesc);
        // seenMask goes first: an input carrying only id and height yields 1 | 256 = 257, and an
        // empty object yields 0.
        return new AttachmentDto(seenMask, id, messageId, fileType, extension, dataUrl, thumbUrl, fileSize, width, height, fallbackTitle);
    }

    @Override
    public final jg.a_2[] b() {
        // Entries come back in element index order, each wrapped by za.b_2.J; the long serializer
        // is shared by id, messageId and fileSize, and a new array is built on every call.
        ng.l0_2 longSerializer = ng.l0_2.a;
        jg.a_2 idSerializer = za.b_2.J(longSerializer);
        jg.a_2 messageIdSerializer = za.b_2.J(longSerializer);
        g1_2 stringSerializer = g1_2.a;
        jg.a_2 fileTypeSerializer = za.b_2.J(stringSerializer);
        jg.a_2 extensionSerializer = za.b_2.J(stringSerializer);
        jg.a_2 dataUrlSerializer = za.b_2.J(stringSerializer);
        jg.a_2 thumbUrlSerializer = za.b_2.J(stringSerializer);
        jg.a_2 fileSizeSerializer = za.b_2.J(longSerializer);
        ng.f0_2 intSerializer = ng.f0_2.a;
        // The last three entries are width, height and fallbackTitle, matching indices 7, 8 and 9.
        return new jg.a_2[]{idSerializer, messageIdSerializer, fileTypeSerializer, extensionSerializer, dataUrlSerializer, thumbUrlSerializer, fileSizeSerializer, za.b_2.J(intSerializer), za.b_2.J(intSerializer), za.b_2.J(stringSerializer)};
    }

    @Override
    public final lg.e_2 d() {
        return descriptor;
    }

    static {
        // INSTANCE is set before the descriptor is built because v0_2 takes the instance as its
        // second argument; descriptor is assigned only after all ten names are added.
        AttachmentDtoSerializer instance = new AttachmentDtoSerializer();
        INSTANCE = instance;
        // The count 10 must equal the number of l() calls below and the index range accepted by
        // c().
        v0_2 generated = new v0_2("io.github.sampledev.bridatec.core.network.dto.AttachmentDto", instance, 10);
        // Names are registered in index order, so "id" is element 0 and "fallback_title" element
        // 9; every element gets the true flag, and a() writes each of them conditionally.
        generated.l("id", true);
        generated.l("message_id", true);
        generated.l("file_type", true);
        generated.l("extension", true);
        generated.l("data_url", true);
        generated.l("thumb_url", true);
        generated.l("file_size", true);
        generated.l("width", true);
        generated.l("height", true);
        generated.l("fallback_title", true);
        descriptor = generated;
    }

}
