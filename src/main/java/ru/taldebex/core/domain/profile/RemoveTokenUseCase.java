/*
 * Forwards a token and an id token to the repository's removeToken and returns its Result or
 * suspension marker unchanged.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Result;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.coroutines.Continuation;

public final class RemoveTokenUseCase {
    public final ProfileRepository repository;

    public RemoveTokenUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    @Nullable
    public Object invoke(@NonNull final String token,
                         @NonNull final String idtoken,
                         @NonNull final Continuation<? super Result<? extends DefaultError, kotlin.Unit>> $completion) {
        // Both arguments are strings, so swapping token and idtoken would still compile but send
        // the wrong values.
        return this.repository.removeToken(token, idtoken, $completion);
    }
}
