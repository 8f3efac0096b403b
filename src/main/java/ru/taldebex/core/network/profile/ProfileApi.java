package ru.taldebex.core.network.profile;

import app.either.Result;

import app.call.adapter.CallError;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import ru.taldebex.core.network.auth.UserProfileResponse;
import ru.taldebex.core.network.model.request.AddAccountRequest;
import ru.taldebex.core.network.model.request.NotificationRequest;
import ru.taldebex.core.network.model.request.RemoveAccountRequest;
import ru.taldebex.core.network.model.request.UpdateUserPhoneRequest;
import ru.taldebex.core.network.model.request.UpdateUserRequest;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * API с данными профиля пользователя.
 */
public interface ProfileApi {

    /**
     * Возвращает данные о пользователе.
     */
    @GET("/v2/user/")
    Object getProfile(
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

    /**
     * Обновляет данные профиля пользователя.
     */
    @PUT("/v2/user/")
    Object updateUser(
            @retrofit2.http.Body UpdateUserRequest updateUserRequest,
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

    /**
     * Удаляет пользователя из приложения.
     */
    @DELETE("/v2/user/")
    Object deleteUser(
            Continuation<? super Result<? extends CallError, Unit>> continuation
    );

    /**
     * Добавляет аккаунт в профиль пользователя.
     */
    @PUT("/v2/user/")
    Object addAccount(
            @retrofit2.http.Body AddAccountRequest addAccountRequest,
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

    /**
     * Отправляет на сервер данные для push-уведомлений пользователя.
     */
    @POST("/v2/notification/push/user/")
    Object sendToken(
            @retrofit2.http.Body NotificationRequest notificationRequest,
            Continuation<? super Result<? extends CallError, NotificationResponse>> continuation
    );

    /**
     * Запрос на удаление аккаунта пользователя
     * @param removeAccountRequest Данные для отвязки аккаунта
     */
    @PUT("/v2/user/")
    Object removeAccount(
            @retrofit2.http.Body RemoveAccountRequest removeAccountRequest,
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

    /**
     * Запрос на обновление номера телефона пользователя
     * @param updateUserPhoneRequest Данные для обновления номера телефона пользователя
     */
    @PUT("/v2/user/")
    Object updateUserPhone(
            @retrofit2.http.Body UpdateUserPhoneRequest updateUserPhoneRequest,
            Continuation<? super Result<? extends CallError, UserProfileResponse>> continuation
    );

    /**
     * Запрос на получение данных уведомлений пользователя
     */
    @GET("/v2/notification/{id}/")
    Object getNotifications(
            @Path("id") long oid,
            Continuation<? super Result<? extends CallError, ? extends List<NotificationDto>>> continuation
    );

    /**
     * Запрос на удаление данных уведомления пользователя
     * @param id Id уведомления
     */
    @DELETE("/v2/notification/{oid}/{id}/")
    Object removeNotification(
            @Path("oid") long oid,
            @Path("id") String id,
            Continuation<? super Result<? extends CallError, BooleanResponse>> continuation
    );
}
