/*
 * Lets a suspended AuthRepository.setNewPassword call pick up again: the runtime's resume value is
 * stored in result before setNewPassword is called with this continuation.
 */
package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#setNewPassword}. */
public final class SetNewPasswordContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public SetNewPasswordContinuation(AuthRepository repository, kotlin.coroutines.Continuation continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Only bit 31 of label is set; the other bits are untouched.
		label |= Integer.MIN_VALUE;
		return repository.setNewPassword(null, this);
	}
}
