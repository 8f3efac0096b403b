package auth;

import ru.taldebex.core.data.auth.repository.AuthRepository;

/** Continuation entry for {@link AuthRepository#login}. */
public final class LoginContinuation extends ye.c_2 {
	public long userId;
	public Object result;

	public int                                 label;
	public final AuthRepository repository;

	public LoginContinuation(AuthRepository repository, we.d_2 continuation) {
		super(continuation);
		this.repository = repository;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// The sign bit tells login to resume this frame from its stored label rather than begin a
		// new call.
		label |= Integer.MIN_VALUE;
		return repository.login(0L, null, this);
	}
}
