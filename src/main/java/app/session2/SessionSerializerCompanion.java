/*
 * Returns the single shared SessionSerializer instance.
 */
package app.session2;

import kotlinx.serialization.KSerializer;

public final class SessionSerializerCompanion {
    public final KSerializer serializer() {
        return SessionSerializer.INSTANCE;
    }
}
