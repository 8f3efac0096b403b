package ru.taldebex.core.network.pay;

import app.either.Result;

import app.call.adapter.CallError;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import ru.taldebex.core.network.model.request.DebtRequest;

import kotlin.coroutines.Continuation;

/**
 *  API со счетами и платежами
 */
public interface PayApi {

    /**
     * На выходе задолженность аккаунта
     * @param id лицевой счет
     */
    @GET("/v2/payment/debt/{id}/")
    Object getDebt(@Path("id") long id,
                   Continuation<? super Result<? extends CallError, UserDebtDto>> continuation
    );

    /**
     * На выходе url для оплаты задолженности
     * @param id лицевой счет
     * @param amount сумма которую хотим оплатить
     */
    @POST("/v2/payment/debt/{id}/")
    Object getDebtUrl(@Path("id") long id,
                      @retrofit2.http.Body DebtRequest amount,
                      Continuation<? super Result<? extends CallError, PaymentResponseDto>> continuation
    );

    /**
     * На вход счет и сумма оплаты, на выходе id оплаты по СБП
     * @param id лицевой счет
     * @param amount сумма которую мы хотим оплатить
     */
    @POST("/v2/account/{id}/payment/sbp/")
    Object getSbpUrl(
            @Path("id") long id,
            @retrofit2.http.Body DebtRequest amount,
            Continuation<? super Result<? extends CallError, SbpPaymentDto>> continuation
    );

    /**
     * На вход лицевой счет и Id сбп. На выходе статус оплаты платежа
     * @param account лицевой счет
     * @param orderId Ид сбп платежа для которого надо узнать статус
     */
    @GET("/v2/account/{account}/sbp/order/{order}/")
    Object getSbpStatus(
            @Path("account") long account,
            @Path("order") String orderId,
            Continuation<? super Result<? extends CallError, SbpStatusDto>> continuation
    );
}
