/*
 * Hands out the shared ContactDtoSerializer instance for ContactDto values through serializer().
 */
package app.api.dto;

import jg.a_2;

public final class ContactDtoCompanion {
    public final a_2 serializer() {
        return ContactDtoSerializer.INSTANCE;
    }
}
