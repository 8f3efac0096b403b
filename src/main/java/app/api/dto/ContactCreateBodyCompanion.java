/*
 * Returns the shared serializer for contact creation request bodies.
 */
package app.api.dto;

public final class ContactCreateBodyCompanion {

    public final jg.a_2 serializer() {
        return ContactCreateBodySerializer.INSTANCE;
    }
}
