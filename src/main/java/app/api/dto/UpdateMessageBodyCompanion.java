/*
 * Hands out the shared UpdateMessageBodySerializer instance for UpdateMessageBody values through
 * serializer().
 */
package app.api.dto;

import jg.a_2;

public final class UpdateMessageBodyCompanion {
    public final a_2 serializer() {
        return UpdateMessageBodySerializer.INSTANCE;
    }
}
