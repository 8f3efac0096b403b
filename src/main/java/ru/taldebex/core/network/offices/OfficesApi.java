package ru.taldebex.core.network.offices;

import app.either.c_2;

import g6.a_2;

import java.util.List;

import app.annotations.f_2;

import we.d_2;

/**
 * Single request with no parameters; its result comes back through the continuation argument.
 */
public interface OfficesApi {
    @f_2("/v2/offices/ ")
    Object getOffices(d_2<? super c_2<? extends a_2, ? extends List<OfficesResponse>>> continuation);
}
