/*
 * Holds state for a suspended AuthRepository.login call, including a userId kept across the
 * suspension, and re-enters login with this object when the runtime resumes it.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#login}. */
public final class LoginContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public long userId;
	public Object result;

	public int                                 label;
	public final AuthRepository repository;

	public LoginContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only the sign bit changes; for example a label of 1 becomes 0x80000001.
		label |= Integer.MIN_VALUE;
		return repository.login(0L, null, this);
	}
}
