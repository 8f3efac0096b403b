/*
 * Exposes one shared FirebasePushTokenSource_Factory, created when the class is first initialized.
 */
package pushtoken;

import ru.taldebex.notification.FirebasePushTokenSource_Factory;

public abstract class PushTokenModule {
	public static final FirebasePushTokenSource_Factory INSTANCE = new FirebasePushTokenSource_Factory();
}
