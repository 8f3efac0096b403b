package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Result;

import kotlin.coroutines.Continuation;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.profile.UserProfile;

public final class UpdateUserUseCase {
    public final ProfileRepository repository;

    public UpdateUserUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    /**
     * The names go on in the repository's order (last, first), the e-mail after them. The repository's
     * result or suspension marker is returned as is.
     */
    @Nullable
    public Object invoke(@NonNull final String firstName,
                         @NonNull final String lastName,
                         @NonNull final String email,
                         @NonNull final Continuation<? super Result<? extends DefaultError, UserProfile>> $completion) {
        return repository.updateUser(lastName, firstName, email, $completion);
    }
}
