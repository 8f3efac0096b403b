package ru.taldebex.core.network.receipts;

import app.either.c_2;

import g6.a_2;

import app.annotations.f_2;
import app.annotations.s_2;
import app.annotations.w_2;

import rg.q0_2;

import we.d_2;

// Методы взаимодействия с API чеков/квитанций
public interface ReceiptApi {

    /**
     * Возвращает список чеков по счету
     * @param account лицевой счет
     */
    @f_2("/v2/account/{account}/history/")
    Object getReceipts(
            @s_2("account") long account,
            d_2<? super c_2<? extends a_2, TicketsResponseDto>> continuation
    );

    /**
     * На выходе получаем чек
     * @param id id чека
     */
    @f_2("/v2/payment/ticket/{id}/")
    Object getReceipt(
            @s_2("id") String id,
            d_2<? super c_2<? extends a_2, ReceiptDto>> continuation
    );

    /**
     * На вход принимает номер аккаунта и id чека. На выходе возвращает файл
     * @param account лицевой счет
     * @param ticket номер чека
     *
     * Тело ответа читается потоком, а не загружается в память целиком.
     */
    @f_2("/v2/payment/ticket/{account}/{ticket}/")
    @w_2
    Object downloadFile(
            @s_2("account") long account,
            @s_2("ticket") long ticket,
            d_2<? super c_2<? extends a_2, ? extends q0_2>> continuation
    );
}
