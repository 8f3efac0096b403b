package ru.taldebex.core.network.auth;

import api.params.d_2;

import app.annotations.c_2;
import app.annotations.e_2;
import app.annotations.o_2;

public interface TokenRefreshApi {
    @o_2("/v2/oauth/token/")
    @e_2
    d_2<AuthResponse> tokenRefresh(
            @c_2("grant_type") String grantType,
            @c_2("refresh_token") String refreshToken
    );
}
