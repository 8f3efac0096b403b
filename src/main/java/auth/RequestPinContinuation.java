/*
 * Resumes a suspended AuthRepository.requestPin call by storing the delivered result and handing
 * this same continuation back to requestPin.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#requestPin}. */
public final class RequestPinContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public RequestPinContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The OR with Integer.MIN_VALUE turns on the top bit only, so a label of 2 would read
		// 0x80000002.
		label |= Integer.MIN_VALUE;
		return repository.requestPin(0L, this);
	}
}
