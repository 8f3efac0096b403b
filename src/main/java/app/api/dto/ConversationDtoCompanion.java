/*
 * Hands out the shared ConversationDtoSerializer instance for ConversationDto values through
 * serializer().
 */
package app.api.dto;

import jg.a_2;

public final class ConversationDtoCompanion {
    public final a_2 serializer() {
        return ConversationDtoSerializer.INSTANCE;
    }
}
