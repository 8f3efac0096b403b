/*
 * Holds the state of a suspended PushTokenRegistrar.registerCurrent call, including an f0_2 value
 * saved across the suspension, and calls registerCurrent again with itself once resumed.
 */
package pushtoken;

import ru.taldebex.notification.PushTokenRegistrar;

import zf.f0_2;

/** Continuation entry for {@link PushTokenRegistrar#registerCurrent}. */
public final class RegisterTokenContinuation extends ye.c_2 {
	public Object result;
	public f0_2 savedState;
	public int    label;
	public final PushTokenRegistrar registrar;

	public RegisterTokenContinuation(PushTokenRegistrar registrar, we.d_2 continuation) {
		super(continuation);
		this.registrar = registrar;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit only; the lower bits of label stay as they are.
		label |= Integer.MIN_VALUE;
		return registrar.registerCurrent(this);
	}
}
