/*
 * Reduces a new phone number to at most its last ten kept characters and asks the repository to
 * store it. When the result is not a number, an error is returned and the repository is never
 * called.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.either.Left;
import app.either.Result;

import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.DefaultError;
import ru.taldebex.core.model.profile.UserProfile;

public final class UpdatePhoneUseCase {
    public final ProfileRepository repository;
    /**
     * Length cap on the cleaned string; any kept dots count toward it.
     */
    @Deprecated
    public static final int MAX_PHONE_DIGITS = 10;

    public UpdatePhoneUseCase(@NonNull final ProfileRepository repository) {
        this.repository = repository;
    }

    @NonNull
    public Object invoke(@NonNull final String newPhone,
                         @NonNull final Continuation<? super Result<? extends DefaultError, UserProfile>> $completion) {
        final var regex = Pattern.compile("[^\\d.]");
        final var replacement = regex.matcher(newPhone).replaceAll("");
        String processPhone = replacement;
        // Longer input keeps only its tail: "+7 (912) 345-67-89" cleans to "79123456789", eleven
        // characters, which becomes "9123456789". Ten digits always fit in a long.
        if (replacement.length() > MAX_PHONE_DIGITS) {
            processPhone = replacement.substring(replacement.length() - MAX_PHONE_DIGITS);
        }
        // An empty string or one with a dot is no number: it gives an error, not a request.
        final long phone;
        try {
            phone = Long.parseLong(processPhone);
        } catch (NumberFormatException e) {
            return new Left<>(DefaultError.Unknown.INSTANCE);
        }
        return repository.updatePhone(phone, $completion);
    }
}
