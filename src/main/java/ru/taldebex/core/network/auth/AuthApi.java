package ru.taldebex.core.network.auth;

import app.either.c_2;

import g6.a_2;

import app.annotations.e_2;
import app.annotations.o_2;
import app.annotations.p_2;

import ru.taldebex.core.network.model.request.RecoveryPasswordRequest;
import ru.taldebex.core.network.model.request.SmsRequest;
import ru.taldebex.core.network.model.request.UpdatePasswordRequest;
import ru.taldebex.core.network.model.request.UserAuthRequest;
import ru.taldebex.core.network.model.response.ApiResponse;

import we.d_2;

/**
 * Each method takes a trailing continuation and returns Object. The result type pairs the error
 * type a_2 with the success payload.
 */
public interface AuthApi {

    /**
     * Sends grant_type, username and password to the same path that TokenRefreshApi uses for
     * refresh. Changing this path means changing both.
     */
    @o_2("/v2/oauth/token/")
    @e_2
    Object getToken(
            @nh.c_2("grant_type") String grantType,
            @nh.c_2("username") String username,
            @nh.c_2("password") String password,
            d_2<? super c_2<? extends a_2, AuthResponse>> continuation
    );

    /**
     * Shares "/v2/user/" with updateUserPassword but uses a different annotation. Both return
     * UserProfileResponse.
     */
    @o_2("/v2/user/")
    Object getProfile(
            @nh.a_2 UserAuthRequest userAuthRequest,
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

    @o_2("/v2/user/mobile/")
    Object getSms(
            @nh.a_2 SmsRequest smsRequest,
            d_2<? super c_2<? extends a_2, ApiResponse<String>>> continuation
    );

    /**
     * Same path and SmsRequest body as getSms. Only the annotation and the response type differ.
     */
    @p_2("/v2/user/mobile/")
    Object confirmSms(
            @nh.a_2 SmsRequest smsRequest,
            d_2<? super c_2<? extends a_2, ConfirmResponse>> continuation
    );
    
    /**
     * The success type is a wildcard, so callers can only tell success from failure, not read a
     * body.
     */
    @o_2("/v2/recovery/")
    Object getRecoveryCode(
            @nh.a_2 RecoveryPasswordRequest recoveryPasswordRequest,
            d_2<? super c_2<? extends a_2, ?>> continuation
    );

    @p_2("/v2/recovery/")
    Object getRecoveryToken(
            @nh.a_2 RecoveryPasswordRequest recoveryPasswordRequest,
            d_2<? super c_2<? extends a_2, RecoveryPasswordResponse>> continuation
    );

    @p_2("/v2/user/")
    Object updateUserPassword(
            @nh.a_2 UpdatePasswordRequest updatePasswordRequest,
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

}
