/*
 * Declares the user-account HTTP calls as Retrofit methods: obtaining a token from form fields,
 * then user, SMS and recovery operations that send JSON-style bodies. Several paths serve two
 * methods told apart only by HTTP verb: POST and PUT on /v2/user/, on /v2/user/mobile/ and on
 * /v2/recovery/.
 */
package ru.taldebex.core.network.auth;

import app.either.Result;

import app.call.adapter.CallError;

import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import ru.taldebex.core.network.model.request.RecoveryPasswordRequest;
import ru.taldebex.core.network.model.request.SmsRequest;
import ru.taldebex.core.network.model.request.UpdatePasswordRequest;
import ru.taldebex.core.network.model.request.UserAuthRequest;
import ru.taldebex.core.network.model.response.ApiResponse;

import kotlin.coroutines.Continuation;

/**
 * Each method takes a trailing continuation and returns Object. The result type pairs the error
 * type CallError with the success payload.
 */
public interface AuthApi {

    @POST("/v2/oauth/token/")
    @FormUrlEncoded
    Object getToken(
            @retrofit2.http.Field("grant_type") String grantType,
            @retrofit2.http.Field("username") String username,
            @retrofit2.http.Field("password") String password,
            Continuation<? super Result<? extends CallError, AuthResponse>> continuation
    );

    /**
     * A POST whose body is serialized from UserAuthRequest. updateUserPassword uses PUT on the
     * same path and returns the same response type.
     */
    @POST("/v2/user/")
    Object getProfile(
            @retrofit2.http.Body UserAuthRequest userAuthRequest,
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

    @POST("/v2/user/mobile/")
    Object getSms(
            @retrofit2.http.Body SmsRequest smsRequest,
            Continuation<? super Result<? extends CallError, ApiResponse<String>>> continuation
    );

    @PUT("/v2/user/mobile/")
    Object confirmSms(
            @retrofit2.http.Body SmsRequest smsRequest,
            Continuation<? super Result<? extends CallError, ConfirmResponse>> continuation
    );
    
    /**
     * The success type is a wildcard, so callers can only tell success from a CallError and get no
     * typed payload.
     */
    @POST("/v2/recovery/")
    Object getRecoveryCode(
            @retrofit2.http.Body RecoveryPasswordRequest recoveryPasswordRequest,
            Continuation<? super Result<? extends CallError, ?>> continuation
    );

    /**
     * Same path and request type as getRecoveryCode, but PUT, and the success value is a
     * RecoveryPasswordResponse.
     */
    @PUT("/v2/recovery/")
    Object getRecoveryToken(
            @retrofit2.http.Body RecoveryPasswordRequest recoveryPasswordRequest,
            Continuation<? super Result<? extends CallError, RecoveryPasswordResponse>> continuation
    );

    @PUT("/v2/user/")
    Object updateUserPassword(
            @retrofit2.http.Body UpdatePasswordRequest updatePasswordRequest,
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

}
