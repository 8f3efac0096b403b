/*
 * Hands out the shared ConversationCreateBodySerializer instance for ConversationCreateBody values
 * through serializer().
 */
package app.api.dto;

import jg.a_2;

public final class ConversationCreateBodyCompanion {
    public final a_2 serializer() {
        return ConversationCreateBodySerializer.INSTANCE;
    }
}
