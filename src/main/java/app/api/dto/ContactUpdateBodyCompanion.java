/*
 * Hands out the shared ContactUpdateBodySerializer instance for ContactUpdateBody values through
 * serializer().
 */
package app.api.dto;

import jg.a_2;

public final class ContactUpdateBodyCompanion {
    public final a_2 serializer() {
        return ContactUpdateBodySerializer.INSTANCE;
    }
}
