/*
 * Hands out the shared ContactInboxDtoSerializer instance for ContactInboxDto values through
 * serializer().
 */
package app.api.dto;

import jg.a_2;

public final class ContactInboxDtoCompanion {
    public final a_2 serializer() {
        return ContactInboxDtoSerializer.INSTANCE;
    }
}
