package ru.taldebex.core.network.receipts;

import app.either.Result;

import app.call.adapter.CallError;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

// Методы взаимодействия с API чеков/квитанций
public interface ReceiptApi {

    /**
     * Возвращает список чеков по счету
     * @param account лицевой счет
     */
    @GET("/v2/account/{account}/history/")
    Object getReceipts(
            @Path("account") long account,
            Continuation<? super Result<? extends CallError, TicketsResponseDto>> continuation
    );

    /**
     * На выходе получаем чек
     * @param id id чека
     */
    @GET("/v2/payment/ticket/{id}/")
    Object getReceipt(
            @Path("id") String id,
            Continuation<? super Result<? extends CallError, ReceiptDto>> continuation
    );

    /**
     * На вход принимает номер аккаунта и id чека. На выходе возвращает файл
     * @param account лицевой счет
     * @param ticket номер чека
     *
     * Тело ответа читается потоком, а не загружается в память целиком.
     */
    @GET("/v2/payment/ticket/{account}/{ticket}/")
    @Streaming
    Object downloadFile(
            @Path("account") long account,
            @Path("ticket") long ticket,
            Continuation<? super Result<? extends CallError, ? extends ResponseBody>> continuation
    );
}
