/*
 * Hands a token to the repository's sendToken and returns its Result or suspension marker as is.
 * The token is neither checked nor altered, so even an empty string is forwarded.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Result;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class SendTokenUseCase {
    public final ProfileRepository repository;

    public SendTokenUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    @Nullable
    public Object invoke(@NonNull final String token,
                         @NonNull final Continuation<? super Result<? extends DefaultError,Unit>> $completion) {
        return repository.sendToken(token, $completion);
    }
}
