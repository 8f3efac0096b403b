/*
 * Returns the shared serializer used for message payloads.
 */
package app.api.dto;

public final class MessageDtoCompanion {

    public final jg.a_2 serializer() {
        return MessageDtoSerializer.INSTANCE;
    }
}
