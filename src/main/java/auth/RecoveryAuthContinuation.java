/*
 * Lets a suspended AuthRepository.signInWithResponse call continue: invokeSuspend, run by the
 * coroutine runtime on resume, saves the outcome and calls signInWithResponse again with this
 * object.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#signInWithResponse}. */
public final class RecoveryAuthContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public RecoveryAuthContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of label while keeping its lower bits as they were.
		label |= Integer.MIN_VALUE;
		return repository.signInWithResponse(null, this);
	}
}
