package ru.taldebex.core.network.pay;

import app.either.c_2;

import g6.a_2;

import app.annotations.f_2;
import app.annotations.o_2;
import app.annotations.s_2;

import ru.taldebex.core.network.model.request.DebtRequest;

import we.d_2;

/**
 *  API со счетами и платежами
 */
public interface PayApi {

    /**
     * На выходе задолженность аккаунта
     * @param id лицевой счет
     */
    @f_2("/v2/payment/debt/{id}/")
    Object getDebt(@s_2("id") long id,
                   d_2<? super c_2<? extends a_2, UserDebtDto>> continuation
    );

    /**
     * На выходе url для оплаты задолженности
     * @param id лицевой счет
     * @param amount сумма которую хотим оплатить
     */
    @o_2("/v2/payment/debt/{id}/")
    Object getDebtUrl(@s_2("id") long id,
                      @nh.a_2 DebtRequest amount,
                      d_2<? super c_2<? extends a_2, PaymentResponseDto>> continuation
    );

    /**
     * На вход счет и сумма оплаты, на выходе id оплаты по СБП
     * @param id лицевой счет
     * @param amount сумма которую мы хотим оплатить
     */
    @o_2("/v2/account/{id}/payment/sbp/")
    Object getSbpUrl(
            @s_2("id") long id,
            @nh.a_2 DebtRequest amount,
            d_2<? super c_2<? extends a_2, SbpPaymentDto>> continuation
    );

    /**
     * На вход лицевой счет и Id сбп. На выходе статус оплаты платежа
     * @param account лицевой счет
     * @param orderId Ид сбп платежа для которого надо узнать статус
     */
    @f_2("/v2/account/{account}/sbp/order/{order}/")
    Object getSbpStatus(
            @s_2("account") long account,
            @s_2("order") String orderId,
            d_2<? super c_2<? extends a_2, SbpStatusDto>> continuation
    );
}
