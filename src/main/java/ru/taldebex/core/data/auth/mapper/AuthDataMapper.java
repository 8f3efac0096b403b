/*
 * Maps an AuthResponse to AuthData. The access token must be present and goes through
 * RequiredFieldKt.orMissing labelled "AuthResponse.accessToken", while a null refresh token is
 * replaced with an empty string.
 */
package ru.taldebex.core.data.auth.mapper;

import ru.taldebex.core.common.Mapper;
import ru.taldebex.core.data.RequiredFieldKt;
import ru.taldebex.core.model.auth.AuthData;
import ru.taldebex.core.network.auth.AuthResponse;

public final class AuthDataMapper
implements Mapper<AuthResponse, AuthData> {
    @Override
    public AuthData map(AuthResponse response) {
        String accessToken = RequiredFieldKt.orMissing(response.getAccessToken(), "AuthResponse.accessToken");
        String refreshToken = response.getRefreshToken();
        return new AuthData(accessToken, refreshToken == null ? "" : refreshToken);
    }
}
