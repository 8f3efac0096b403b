/*
 * Lets a suspended AuthRepository.getToken call resume: the stored result and the flagged label go
 * back into getToken, with this object passed as its continuation.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#getToken}. */
public final class GetTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public GetTokenContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Integer.MIN_VALUE is 0x80000000, so this OR touches only the top bit of label.
		label |= Integer.MIN_VALUE;
		return repository.getToken(null, null, null, this);
	}
}
