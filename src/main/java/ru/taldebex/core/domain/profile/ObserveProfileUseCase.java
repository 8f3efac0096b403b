/*
 * Offers two views of the repository's profile updates. invoke returns getUserUpdates as is.
 * withCached wraps the same flow so that each collection first emits the cached profile, when one
 * can be read, and then the live updates. The dispatchers provider is kept as a field beside the
 * repository.
 */
package ru.taldebex.core.domain.profile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.profile.UserProfile;

public final class ObserveProfileUseCase {
    public final ProfileRepository repository;
    public final DispatchersProvider dispatchers;

    public ObserveProfileUseCase(@NonNull final ProfileRepository repository,
                                 @NonNull final DispatchersProvider dispatchers) {
        this.repository = repository;
        this.dispatchers = dispatchers;
    }

    // A failure while reading the cache is treated as "nothing cached"
    @Nullable
    private UserProfile cachedOrNull() {
        try {
            return repository.cachedProfile();
        } catch (Exception e) {
            return null;
        }
    }

    @NonNull
    public Flow<UserProfile> invoke() {
        return this.repository.getUserUpdates();
    }

    @NonNull
    public Flow<UserProfile> withCached() {
        // onStart runs its block on every new collection, before the upstream flow is collected,
        // so the cached value always comes first.
        return FlowKt.onStart(
                this.repository.getUserUpdates(),
                (collector, continuation) -> {
                    // Try to get the cached profile (if any)
                    var maybeCachedProfile = cachedOrNull();
                    if (maybeCachedProfile != null) {
                        // emit may suspend; its result or suspension marker is passed back to the
                        // flow machinery.
                        return collector.emit(
                                maybeCachedProfile,
                                continuation
                        );
                    }
                    // With no cached profile, nothing extra is emitted and collection goes
                    // straight to the live updates.
                    return Unit.INSTANCE;
                }
        );
    }
}
