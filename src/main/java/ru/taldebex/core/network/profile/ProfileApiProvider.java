package ru.taldebex.core.network.profile;

import api.params.n0;

import re.a_2;

/**
 * Создаем API для профиля пользователя
 * В этом классе есть вспомогательный код который создает ProfileApi
 * То есть пояснение, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class ProfileApiProvider implements a_2 {

    private final n0 retrofit;

    public ProfileApiProvider(n0 retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ProfileApi get() {
        // Nothing is cached here, so each get() asks the retrofit field for ProfileApi again.
        return (ProfileApi) retrofit.b(ProfileApi.class);
    }
}
