/*
 * Refresh-token grant on the same token endpoint as AuthApi.getToken, returning a plain Call that
 * can be executed synchronously or enqueued.
 */
package ru.taldebex.core.network.auth;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface TokenRefreshApi {
    @POST("/v2/oauth/token/")
    @FormUrlEncoded
    Call<AuthResponse> tokenRefresh(
            @Field("grant_type") String grantType,
            @Field("refresh_token") String refreshToken
    );
}
