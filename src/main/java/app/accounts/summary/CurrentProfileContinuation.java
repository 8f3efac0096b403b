/*
 * Suspending two-argument lambda that returns the current value of the repository's session. e
 * casts its first argument to y_2, builds a fresh instance through create and runs it with z_2.a.
 * Kind 0 and kind 1 follow the same steps and differ only in the kind they carry.
 */
package app.accounts.summary;

import ru.taldebex.core.data.profile.repository.ProfileRepository;

import se.z_2;

import zf.y_2;

public final class CurrentProfileContinuation extends ye.i implements gf.e_2 {
    public final int kind;
    public final ProfileRepository repository;

    public CurrentProfileContinuation(ProfileRepository repository, we.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.repository = repository;
    }

    @Override
    public final we.d_2 create(Object obj, we.d_2 continuation) {
        // create keeps the kind, so a fresh copy takes the same branch as this one; any kind other
        // than 0 maps to 1.
        switch (this.kind) {
            case 0:
                return new CurrentProfileContinuation(this.repository, continuation, 0);
            default:
                return new CurrentProfileContinuation(this.repository, continuation, 1);
        }
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                CurrentProfileContinuation lambda = (CurrentProfileContinuation) create((y_2) obj, (we.d_2) obj2);
                return lambda.invokeSuspend(z_2.a);
            default:
                CurrentProfileContinuation lambda2 = (CurrentProfileContinuation) create((y_2) obj, (we.d_2) obj2);
                return lambda2.invokeSuspend(z_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // se.a_2.e runs on the resumed value before the session is read, in both branches.
        switch (this.kind) {
            case 0:
                se.a_2.e(obj);
                return this.repository.session.current();
            default:
                se.a_2.e(obj);
                return this.repository.session.current();
        }
    }
}
