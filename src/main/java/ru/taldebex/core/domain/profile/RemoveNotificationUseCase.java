/*
 * Forwards a profile id and an id token to the repository's removeNotification and returns its
 * Result or suspension marker unchanged.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Result;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;

import kotlin.coroutines.Continuation;

public final class RemoveNotificationUseCase {
    public final ProfileRepository repository;

    public RemoveNotificationUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    @Nullable
    public Object invoke(final long profileId,
                         @NonNull final String idtoken,
                         @NonNull final Continuation<? super Result<? extends DefaultError, kotlin.Unit>> $completion) {
        // Neither argument is checked here, so a zero or negative id and an empty token reach the
        // repository as given.
        return this.repository.removeNotification(profileId, idtoken, $completion);
    }
}
