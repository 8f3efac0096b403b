package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#confirmPin}. */
public final class ConfirmPinContinuation extends ye.c_2 {
	public Object result;
	public int    label;
	public final AuthRepository repository;

	public ConfirmPinContinuation(AuthRepository repository, we.d_2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit marks a resumption, so confirmPin continues from the stored label instead
		// of starting over.
		label |= Integer.MIN_VALUE;
		return repository.confirmPin(0L, null, this);
	}
}
