package ru.taldebex.core.network.counters;

import app.either.c_2;

import g6.a_2;

import java.util.Map;

import app.annotations.f_2;
import app.annotations.p_2;
import app.annotations.s_2;

import we.d_2;

public interface CountersApi {

    /**
     * payId fills the {id} placeholder. Reading and sending share this path, so both must use the
     * same payId.
     */
    @f_2("/v2/counter/reading/{id}/")
    Object getCounters(
            @s_2("id") long payId,
            d_2<? super c_2<? extends a_2, CountersResponseDto>> continuation
    );

    /**
     * Keys and values of body are sent as given; no mapping happens here.
     */
    @p_2("/v2/counter/reading/{id}/")
    Object sendCounters(
            @s_2("id") long payId,
            @nh.a_2 Map<String, String> body,
            d_2<? super c_2<? extends a_2, SendCountersResponseDto>> continuation
    );
}
