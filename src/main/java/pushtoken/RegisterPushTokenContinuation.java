/*
 * Keeps the state of a suspended PushTokenRegistrar register call, which is a TokenRegistration
 * and two saved ints. On resume it stores the result, flags label and re-enters through
 * _access$register with this object.
 */
package pushtoken;

import ru.taldebex.notification.PushTokenRegistrar;

/** Continuation entry for {@link PushTokenRegistrar#_access$register}. */
public final class RegisterPushTokenContinuation extends ye.c_2 {
	public TokenRegistration registration;
	public int    savedIndex;
	public int    savedCount;
	public Object result;
	public int    label;
	public final PushTokenRegistrar registrar;

	public RegisterPushTokenContinuation(PushTokenRegistrar registrar, we.d_2 continuation) {
		super(continuation);
		this.registrar = registrar;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return PushTokenRegistrar._access$register(registrar, null, this);
	}
}
