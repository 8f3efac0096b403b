package ru.taldebex.core.network.pay;

import api.params.n0;

import re.a_2;

/**
 * Создаем API и оплатой
 * В этом классе есть вспомогательный код который создает PayApi
 * То есть еще раз пояснить, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class PayApiProvider implements a_2 {

    private final n0 retrofit;

    public PayApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public PayApi get() {
        // Nothing is cached here, so each get() asks the retrofit field for PayApi again.
        return (PayApi) retrofit.b(PayApi.class);
    }
}
