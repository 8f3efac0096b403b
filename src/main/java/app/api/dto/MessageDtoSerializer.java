/*
 * Converts MessageDto to and from an eleven-element structured form, handing two elements to other
 * serializers. Attachments at index 9 use the serializer taken from MessageDto.lazySerializers[9],
 * and sender at index 10 uses SenderDtoSerializer.INSTANCE, so a nested sender goes through that
 * class's a() and c(). As in the sibling serializers, a() writes set elements at fixed indices,
 * c() builds a bitmask of the indices it read, and b() lists the element serializers in the same
 * order as the names in the static block.
 */
package app.api.dto;

import java.util.List;

import serial.descriptors.g1_2;
import serial.descriptors.v0_2;

public final class MessageDtoSerializer implements ng.z_2 {
    public static final MessageDtoSerializer INSTANCE;

    private static final lg.e_2 descriptor;

    @Override
    public final void a(pg.t_2 encoder, Object value) {
        MessageDto self = (MessageDto) value;
        lg.e_2 serialDesc = descriptor;
        pg.t_2 output = encoder.a(serialDesc);
        // Only entry 9 of this array is used, and its getValue() is called at the point of use
        // rather than here.
        se.h_2[] lazySerializers = MessageDto.lazySerializers;
        // Each optional element is written when the format asks for defaults or when it is set.
        if (output.u(serialDesc) || self.id != null) {
            output.n(serialDesc, 0, ng.l0_2.a, self.id);
        }

        if (output.u(serialDesc) || self.content != null) {
            output.n(serialDesc, 1, g1_2.a, self.content);
        }

        if (output.u(serialDesc) || self.messageType != null) {
            // messageType is the only element written with ng.f0_2.a; the other numeric fields
            // (id, createdAt, conversationId, inboxId) use ng.l0_2.a.
            output.n(serialDesc, 2, ng.f0_2.a, self.messageType);
        }

        if (output.u(serialDesc) || self.contentType != null) {
            output.n(serialDesc, 3, g1_2.a, self.contentType);
        }

        if (output.u(serialDesc) || self.contentAttributes != null) {
            // contentAttributes holds an og.x_2 value and is the only element whose serializer,
            // og.z_2.a, comes from package og.
            output.n(serialDesc, 4, og.z_2.a, self.contentAttributes);
        }

        if (output.u(serialDesc) || self.createdAt != null) {
            output.n(serialDesc, 5, ng.l0_2.a, self.createdAt);
        }

        if (output.u(serialDesc) || self.conversationId != null) {
            output.n(serialDesc, 6, ng.l0_2.a, self.conversationId);
        }

        if (output.u(serialDesc) || self.inboxId != null) {
            output.n(serialDesc, 7, ng.l0_2.a, self.inboxId);
        }

        if (output.u(serialDesc) || self.echoId != null) {
            output.n(serialDesc, 8, g1_2.a, self.echoId);
        }

        if (output.u(serialDesc) || self.attachments != null) {
            // The attachments serializer is fetched from lazySerializers[9] on each write and cast
            // to jg.a_2; index 9 must stay in step with the "attachments" name in the static block
            // and slot 9 in b().
            output.n(serialDesc, 9, (jg.a_2) lazySerializers[9].getValue(), self.attachments);
        }

        if (output.u(serialDesc) || self.sender != null) {
            // The sender is written by SenderDtoSerializer, so changing that class's element
            // layout also changes the shape of this element.
            output.n(serialDesc, 10, SenderDtoSerializer.INSTANCE, self.sender);
        }

        output.t(serialDesc);
    }

    @Override
    public final Object c(mg.b_2 decoder) {
        lg.e_2 serialDesc = descriptor;
        mg.a_2 reader = decoder.j(serialDesc);
        // The same array entry as in a() supplies the list serializer used at case 9.
        se.h_2[] lazySerializers = MessageDto.lazySerializers;
        // Bit n is set once element n has been read.
        int seenMask = 0;
        boolean reading = true;
        // Every local starts null, so any element missing from the input is passed to the
        // constructor as null.
        Long id = null;
        String content = null;
        Integer messageType = null;
        String contentType = null;
        og.x_2 contentAttributes = null;
        Long createdAt = null;
        Long conversationId = null;
        Long inboxId = null;
        String echoId = null;
        // Raw List type, so the cast at case 9 does not check the list's element types.
        List attachments = null;
        SenderDto sender = null;

        while (reading) {
            // An index may repeat or arrive out of order; each case passes the current value back
            // to reader.q and sets the same bit again.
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
                    content = (String) reader.q(serialDesc, 1, g1_2.a, content);
                    seenMask |= 2;
                    break;
                case 2:
                    messageType = (Integer) reader.q(serialDesc, 2, ng.f0_2.a, messageType);
                    seenMask |= 4;
                    break;
                case 3:
                    contentType = (String) reader.q(serialDesc, 3, g1_2.a, contentType);
                    seenMask |= 8;
                    break;
                case 4:
                    contentAttributes = (og.x_2) reader.q(serialDesc, 4, og.z_2.a, contentAttributes);
                    seenMask |= 16;
                    break;
                case 5:
                    createdAt = (Long) reader.q(serialDesc, 5, ng.l0_2.a, createdAt);
                    seenMask |= 32;
                    break;
                case 6:
                    conversationId = (Long) reader.q(serialDesc, 6, ng.l0_2.a, conversationId);
                    seenMask |= 64;
                    break;
                case 7:
                    inboxId = (Long) reader.q(serialDesc, 7, ng.l0_2.a, inboxId);
                    seenMask |= 128;
                    break;
                case 8:
                    echoId = (String) reader.q(serialDesc, 8, g1_2.a, echoId);
                    seenMask |= 256;
                    break;
                case 9:
                    attachments = (List) reader.q(serialDesc, 9, (jg.a_2) lazySerializers[9].getValue(), attachments);
                    seenMask |= 512;
                    break;
                case 10:
                    // sender is read with SenderDtoSerializer.INSTANCE, the same serializer a()
                    // uses; bit 1024 is 1 << 10.
                    sender = (SenderDto) reader.q(serialDesc, 10, SenderDtoSerializer.INSTANCE, sender);
                    seenMask |= 1024;
                    break;
                default:
                    // Anything other than -1 and 0 to 10 throws jg.g_2 carrying that index.
                    throw new jg.g_2(index);
            }
        }

        reader.y(serialDesc);
        // With all eleven elements present seenMask is 2047; a message with only id, content and
        // createdAt gives 1 | 2 | 32 = 35.
        return new MessageDto(seenMask, id, content, messageType, contentType, contentAttributes, createdAt, conversationId, inboxId, echoId, attachments, sender);
    }

    @Override
    public final lg.e_2 d() {
        return descriptor;
    }

    @Override
    public final jg.a_2[] b() {
        // Array order must match element indices: slot 9 wraps the lazySerializers[9] value and
        // slot 10 wraps SenderDtoSerializer.INSTANCE, each through za.b_2.J like the other nine.
        se.h_2[] lazySerializers = MessageDto.lazySerializers;
        ng.l0_2 longSerializer = ng.l0_2.a;
        jg.a_2 idSerializer = za.b_2.J(longSerializer);
        g1_2 stringSerializer = g1_2.a;
        jg.a_2 contentSerializer = za.b_2.J(stringSerializer);
        jg.a_2 messageTypeSerializer = za.b_2.J(ng.f0_2.a);
        jg.a_2 contentTypeSerializer = za.b_2.J(stringSerializer);
        jg.a_2 contentAttributesSerializer = za.b_2.J(og.z_2.a);
        jg.a_2 createdAtSerializer = za.b_2.J(longSerializer);
        jg.a_2 conversationIdSerializer = za.b_2.J(longSerializer);
        jg.a_2 inboxIdSerializer = za.b_2.J(longSerializer);
        jg.a_2 echoIdSerializer = za.b_2.J(stringSerializer);
        jg.a_2 attachmentsSerializer = za.b_2.J((jg.a_2) lazySerializers[9].getValue());
        jg.a_2 senderSerializer = za.b_2.J(SenderDtoSerializer.INSTANCE);
        return new jg.a_2[]{idSerializer, contentSerializer, messageTypeSerializer, contentTypeSerializer, contentAttributesSerializer, createdAtSerializer, conversationIdSerializer, inboxIdSerializer, echoIdSerializer, attachmentsSerializer, senderSerializer};
    }

    static {
        MessageDtoSerializer instance = new MessageDtoSerializer();
        INSTANCE = instance;
        // The element count 11 must equal the number of names below and the indices handled in
        // c().
        v0_2 generated = new v0_2("io.github.sampledev.bridatec.core.network.dto.MessageDto", instance, 11);
        // Each element gets the true flag, matching a(), where every element, attachments and
        // sender included, is written only on the conditional path.
        generated.l("id", true);
        generated.l("content", true);
        generated.l("message_type", true);
        generated.l("content_type", true);
        generated.l("content_attributes", true);
        generated.l("created_at", true);
        generated.l("conversation_id", true);
        generated.l("inbox_id", true);
        generated.l("echo_id", true);
        generated.l("attachments", true);
        generated.l("sender", true);
        descriptor = generated;
    }
}
