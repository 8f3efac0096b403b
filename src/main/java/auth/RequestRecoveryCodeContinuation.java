/*
 * Keeps the state of a suspended AuthRepository.requestRecoveryCode call; on resume the result is
 * saved, label is flagged, and requestRecoveryCode is re-entered with this object.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#requestRecoveryCode}. */
public final class RequestRecoveryCodeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public RequestRecoveryCodeContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Setting only the sign bit keeps the lower 31 bits of label as they were.
		label |= Integer.MIN_VALUE;
		return repository.requestRecoveryCode(null, this);
	}
}
