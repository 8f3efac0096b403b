package ru.taldebex.core.network.profile;

import app.either.c_2;

import g6.a_2;

import java.util.List;

import app.annotations.b_2;
import app.annotations.f_2;
import app.annotations.o_2;
import app.annotations.p_2;
import app.annotations.s_2;

import ru.taldebex.core.network.auth.UserProfileResponse;
import ru.taldebex.core.network.model.request.AddAccountRequest;
import ru.taldebex.core.network.model.request.NotificationRequest;
import ru.taldebex.core.network.model.request.RemoveAccountRequest;
import ru.taldebex.core.network.model.request.UpdateUserPhoneRequest;
import ru.taldebex.core.network.model.request.UpdateUserRequest;

import se.z_2;

import we.d_2;

/**
 * API с данными профиля пользователя.
 */
public interface ProfileApi {

    /**
     * Возвращает данные о пользователе.
     */
    @f_2("/v2/user/")
    Object getProfile(
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

    /**
     * Обновляет данные профиля пользователя.
     */
    @p_2("/v2/user/")
    Object updateUser(
            @nh.a_2 UpdateUserRequest updateUserRequest,
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

    /**
     * Удаляет пользователя из приложения.
     */
    @b_2("/v2/user/")
    Object deleteUser(
            d_2<? super c_2<? extends a_2, z_2>> continuation
    );

    /**
     * Добавляет аккаунт в профиль пользователя.
     */
    @p_2("/v2/user/")
    Object addAccount(
            @nh.a_2 AddAccountRequest addAccountRequest,
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

    /**
     * Отправляет на сервер данные для push-уведомлений пользователя.
     */
    @o_2("/v2/notification/push/user/")
    Object sendToken(
            @nh.a_2 NotificationRequest notificationRequest,
            d_2<? super c_2<? extends a_2, NotificationResponse>> continuation
    );

    /**
     * Запрос на удаление аккаунта пользователя
     * @param removeAccountRequest Данные для отвязки аккаунта
     */
    @p_2("/v2/user/")
    Object removeAccount(
            @nh.a_2 RemoveAccountRequest removeAccountRequest,
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

    /**
     * Запрос на обновление номера телефона пользователя
     * @param updateUserPhoneRequest Данные для обновления номера телефона пользователя
     */
    @p_2("/v2/user/")
    Object updateUserPhone(
            @nh.a_2 UpdateUserPhoneRequest updateUserPhoneRequest,
            d_2<? super c_2<? extends a_2, UserProfileResponse>> continuation
    );

    /**
     * Запрос на получение данных уведомлений пользователя
     */
    @f_2("/v2/notification/{id}/")
    Object getNotifications(
            @s_2("id") long oid,
            d_2<? super c_2<? extends a_2, ? extends List<NotificationDto>>> continuation
    );

    /**
     * Запрос на удаление данных уведомления пользователя
     * @param id Id уведомления
     */
    @b_2("/v2/notification/{oid}/{id}/")
    Object removeNotification(
            @s_2("oid") long oid,
            @s_2("id") String id,
            d_2<? super c_2<? extends a_2, BooleanResponse>> continuation
    );
}
