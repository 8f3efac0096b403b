/*
 * Retrofit declarations for counter readings under one path keyed by a numeric id: GET fetches
 * them, PUT submits them.
 */
package ru.taldebex.core.network.counters;

import app.either.Result;

import app.call.adapter.CallError;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import kotlin.coroutines.Continuation;

public interface CountersApi {

    /**
     * payId fills the {id} path segment; sendCounters fills the same segment.
     */
    @GET("/v2/counter/reading/{id}/")
    Object getCounters(
            @Path("id") long payId,
            Continuation<? super Result<? extends CallError, CountersResponseDto>> continuation
    );

    /**
     * Each map entry becomes one key/value pair in the request body through the configured
     * converter.
     */
    @PUT("/v2/counter/reading/{id}/")
    Object sendCounters(
            @Path("id") long payId,
            @retrofit2.http.Body Map<String, String> body,
            Continuation<? super Result<? extends CallError, SendCountersResponseDto>> continuation
    );
}
