/*
 * Suspension frame for ProfileRepository.removeAccount that carries tokens, profile and accountId
 * between suspensions; invokeSuspend stores the resumed value, sets bit 31 of resultState and
 * calls removeAccount again with 0L and this frame.
 */
package app.accounts.summary;

import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.model.profile.UserProfile;
import ru.taldebex.core.network.auth.AuthTokens;

public final class RemoveAccountContinuation extends ye.c_2 {
    public AuthTokens tokens;
    public UserProfile profile;
    public long accountId;
    /**
     * Value passed to the latest invokeSuspend call.
     */
    public Object result;
    public final ProfileRepository repository;
    public int resultState;

    public RemoveAccountContinuation(ProfileRepository repository, we.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.removeAccount(0L, this);
    }
}
