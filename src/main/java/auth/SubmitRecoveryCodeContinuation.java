/*
 * Resumes a suspended AuthRepository.submitRecoveryCode call, storing the outcome in result and
 * passing this object back to submitRecoveryCode as its continuation.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#submitRecoveryCode}. */
public final class SubmitRecoveryCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public SubmitRecoveryCodeContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// A bitwise OR sets the sign bit, so repeated resumes leave it set and change no other
		// bit.
		label |= Integer.MIN_VALUE;
		return repository.submitRecoveryCode(null, null, this);
	}
}
