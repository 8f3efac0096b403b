/*
 * Cleans a free-form phone string down to a long and passes it to the repository's addAccount. The
 * result or suspension marker comes back unchanged, and any string that does not reduce to a plain
 * digit run is sent as 0.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Result;

import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.text.StringsKt;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.profile.UserProfile;

public final class AddAccountUseCase {
    public final ProfileRepository repository;

    public AddAccountUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    @Nullable
    public Object invoke(
            @NonNull final String phone,
            @NonNull final Continuation<? super Result<? extends DefaultError, UserProfile>> $completion
    ) {
        // Drops every character except ASCII digits and dots, so "+7 (912) 345-67-89" becomes
        // "79123456789" and a minus sign can never survive.
        final var regex = Pattern.compile("[^\\d.]");
        final var replacement = regex.matcher(phone).replaceAll("");
        long phoneNumber = 0L;
        // Null when nothing is left, when a dot was kept, or when the digits exceed the long
        // range; phoneNumber then stays 0.
        final var parsed = StringsKt.toLongOrNull(replacement);
        if (parsed != null){
            phoneNumber = parsed;
        }
        return repository.addAccount(phoneNumber, $completion);
    }
}
