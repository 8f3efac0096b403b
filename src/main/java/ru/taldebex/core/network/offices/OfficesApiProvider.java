package ru.taldebex.core.network.offices;

import api.params.n0;

import re.a_2;

/**
 * Создаём API отделений
 * В этом классе есть вспомогательный код который создает OfficesApi
 * То есть еще раз пояснить, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class OfficesApiProvider implements a_2 {

    private final n0 retrofit;

    public OfficesApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public OfficesApi get() {
        // Nothing is cached here, so every get() asks the retrofit field for OfficesApi again.
        return (OfficesApi) retrofit.b(OfficesApi.class);
    }
}
