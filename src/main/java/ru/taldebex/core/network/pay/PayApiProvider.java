package ru.taldebex.core.network.pay;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Создаем API и оплатой
 * В этом классе есть вспомогательный код который создает PayApi
 * То есть еще раз пояснить, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class PayApiProvider implements Provider {

    private final Retrofit retrofit;

    public PayApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public PayApi get() {
        // Nothing is cached here, so each get() asks the retrofit field for PayApi again.
        return (PayApi) retrofit.create(PayApi.class);
    }
}
