/*
 * Retrofit service with one suspending GET whose result is either a CallError or a list of
 * OfficesResponse.
 */
package ru.taldebex.core.network.offices;

import app.either.Result;

import app.call.adapter.CallError;

import java.util.List;

import retrofit2.http.GET;

import kotlin.coroutines.Continuation;

public interface OfficesApi {
    @GET("/v2/offices/ ")
    Object getOffices(Continuation<? super Result<? extends CallError, ? extends List<OfficesResponse>>> continuation);
}
