/*
 * Suspension frame for ProfileRepository.sendToken that keeps token between suspensions;
 * invokeSuspend records the resumed value and re-enters sendToken with this frame.
 */
package app.accounts.summary;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

public final class SendTokenContinuation extends ye.c_2 {
    public String token;
    public Object result;
    public final ProfileRepository repository;
    public int resultState;

    public SendTokenContinuation(ProfileRepository repository, we.d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Repeated resumes leave the value negative, because OR with bit 31 is idempotent.
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.sendToken(null, this);
    }
}
