package ru.taldebex.core.network.offices;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Создаём API отделений
 * В этом классе есть вспомогательный код который создает OfficesApi
 * То есть еще раз пояснить, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class OfficesApiProvider implements Provider {

    private final Retrofit retrofit;

    public OfficesApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public OfficesApi get() {
        // Nothing is cached here, so every get() asks the retrofit field for OfficesApi again.
        return (OfficesApi) retrofit.create(OfficesApi.class);
    }
}
