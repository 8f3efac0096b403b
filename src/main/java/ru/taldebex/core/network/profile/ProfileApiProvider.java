package ru.taldebex.core.network.profile;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Создаем API для профиля пользователя
 * В этом классе есть вспомогательный код который создает ProfileApi
 * То есть пояснение, этот класс лежит у нас для того что бы создавать API для этого
 * набора/модуля
 */
public final class ProfileApiProvider implements Provider {

    private final Retrofit retrofit;

    public ProfileApiProvider(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    @Override
    public ProfileApi get() {
        // Nothing is cached here, so each get() asks the retrofit field for ProfileApi again.
        return (ProfileApi) retrofit.create(ProfileApi.class);
    }
}
