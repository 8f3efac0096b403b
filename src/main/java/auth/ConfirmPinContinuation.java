/*
 * Carries a suspended AuthRepository.confirmPin call across a resume: the Kotlin coroutine runtime
 * calls invokeSuspend with the outcome, which is stored in result and fed back into confirmPin
 * with this object.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#confirmPin}. */
public final class ConfirmPinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public ConfirmPinContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// OR-ing in Integer.MIN_VALUE sets only the sign bit, leaving the lower bits of label
		// unchanged.
		label |= Integer.MIN_VALUE;
		return repository.confirmPin(0L, null, this);
	}
}
