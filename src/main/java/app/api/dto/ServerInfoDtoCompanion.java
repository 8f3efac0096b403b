/*
 * Hands out the shared ServerInfoDtoSerializer instance for ServerInfoDto values through
 * serializer().
 */
package app.api.dto;

import jg.a_2;

public final class ServerInfoDtoCompanion {
    public final a_2 serializer() {
        return ServerInfoDtoSerializer.INSTANCE;
    }
}
