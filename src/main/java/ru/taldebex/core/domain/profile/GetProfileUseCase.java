/*
 * Loads the user profile and can answer from the repository's cached copy instead of suspending.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Success;
import app.either.Result;

import kotlin.coroutines.Continuation;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.profile.UserProfile;

public final class GetProfileUseCase {

    public final ProfileRepository repository;

    public GetProfileUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    @NonNull
    public Object invoke(final boolean useCache,
                         @NonNull final Continuation<? super Result<? extends DefaultError, UserProfile>> $completion) {
        // When useCache is set and a cached profile exists, a ready Success is returned at once.
        // In every other case the repository's getUserProfile runs, and its result or suspension
        // marker is returned as is.
        if (useCache) {
            final var cachedUI = repository.cachedProfile();
            if (cachedUI != null) {
                return new Success<>(cachedUI);
            }
        }
        return repository.getUserProfile($completion);
    }

}
