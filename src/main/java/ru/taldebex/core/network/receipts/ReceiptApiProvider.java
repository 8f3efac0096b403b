package ru.taldebex.core.network.receipts;

import api.params.n0;

import re.a_2;

/**
 * Создаем API с чеками и квитанциями
 * То есть пояснение, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class ReceiptApiProvider implements a_2 {

    private final n0 retrofit;

    public ReceiptApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ReceiptApi get() {
        // Nothing is cached here, so each get() requests ReceiptApi again.
        return (ReceiptApi) retrofit.b(ReceiptApi.class);
    }
}
