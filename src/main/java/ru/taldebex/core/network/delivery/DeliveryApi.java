package ru.taldebex.core.network.delivery;

import app.either.c_2;

import g6.a_2;

import app.annotations.f_2;
import app.annotations.p_2;
import app.annotations.s_2;

import ru.taldebex.core.network.model.request.AccountDeliveryRequest;

import we.d_2;

public interface DeliveryApi {

    /**
     * Both methods share this path, and the account argument fills {account}.
     */
    @f_2("/v2/account/{account}/delivery/")
    Object getDelivery(@s_2("account") long account,
                       d_2<? super c_2<? extends a_2, DeliveryResponseDto>> cont);

    /**
     * Sends body and expects the same response type as getDelivery.
     */
    @p_2("/v2/account/{account}/delivery/")
    Object setDelivery(@s_2("account") long account,
                       @nh.a_2 AccountDeliveryRequest body,
                       d_2<? super c_2<? extends a_2, DeliveryResponseDto>> cont);
}
