/*
 * Lets a suspended PushTokenRegistrar.unregister call continue, keeping a token string across the
 * suspension; on resume the result is saved, label is flagged and unregister is called with this
 * object.
 */
package pushtoken;

import ru.taldebex.notification.PushTokenRegistrar;

/** Continuation entry for {@link PushTokenRegistrar#unregister}. */
public final class UnregisterContinuation extends ye.c_2 {
	public String token;
	public Object result;
	public int    label;
	public final PushTokenRegistrar registrar;

	public UnregisterContinuation(PushTokenRegistrar registrar, we.d_2 continuation) {
		super(continuation);
		this.registrar = registrar;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		label |= Integer.MIN_VALUE;
		return registrar.unregister(this);
	}
}
