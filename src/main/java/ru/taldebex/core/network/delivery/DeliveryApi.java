/*
 * Retrofit interface for an account's delivery resource at one path: GET reads it, PUT sends an
 * AccountDeliveryRequest body.
 */
package ru.taldebex.core.network.delivery;

import app.either.Result;

import app.call.adapter.CallError;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.taldebex.core.network.model.request.AccountDeliveryRequest;

import kotlin.coroutines.Continuation;

public interface DeliveryApi {

    /**
     * The trailing Continuation makes this a Kotlin suspend call, resolving to a Result typed by
     * CallError and DeliveryResponseDto.
     */
    @GET("/v2/account/{account}/delivery/")
    Object getDelivery(@Path("account") long account,
                       Continuation<? super Result<? extends CallError, DeliveryResponseDto>> cont);

    @PUT("/v2/account/{account}/delivery/")
    Object setDelivery(@Path("account") long account,
                       @retrofit2.http.Body AccountDeliveryRequest body,
                       Continuation<? super Result<? extends CallError, DeliveryResponseDto>> cont);
}
