package ru.taldebex.core.network.receipts;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Создаем API с чеками и квитанциями
 * То есть пояснение, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class ReceiptApiProvider implements Provider {

    private final Retrofit retrofit;

    public ReceiptApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ReceiptApi get() {
        // Nothing is cached here, so each get() requests ReceiptApi again.
        return (ReceiptApi) retrofit.create(ReceiptApi.class);
    }
}
