/*
 * Lazily builds and caches the ActivityComponent for one Hilt_AppActivity. generatedComponent uses
 * double-checked locking on the volatile component field, so createComponent runs at most once per
 * manager even when threads race on the first call. createComponent first requires the activity's
 * Application to implement nd.b_2. It then casts the result of n8.d_2.q on the
 * RetainedComponentManager to ActivityEntryPoint and copies the builder's singleton and retained
 * components into a new ActivityComponent.
 */
package app.viewmodel;

import android.app.Application;

import ru.taldebex.ActivityComponent;
import ru.taldebex.ActivityComponentBuilder;
import ru.taldebex.ui.app.Hilt_AppActivity;

public final class ActivityComponentManager implements nd.b_2 {
    public volatile ActivityComponent component;
    public c4.f_2 helper;
    public final Object lock;
    public final Hilt_AppActivity activity;
    public final RetainedComponentManager activityHelper;

    public ActivityComponentManager(Hilt_AppActivity activity) {
        this.lock = new Object();
        this.activity = activity;
        // The retained manager is built from the same activity, and createComponent passes it to
        // n8.d_2.q.
        this.activityHelper = new RetainedComponentManager(activity);
    }

    public final ActivityComponent createComponent() {
        if (!(this.activity.getApplication() instanceof nd.b_2)) {
            // A bare android.app.Application gets a hint about the manifest's android:name
            // attribute; any other class is reported by its name.
            String appCls = Application.class.equals(this.activity.getApplication().getClass())
                    ? "Did you forget to specify your Application's class name in your manifest's <application />'s android:name attribute?"
                    : "Found: " + this.activity.getApplication().getClass();
            throw new IllegalStateException("Hilt Activity must be attached to an @HiltAndroidApp Application. " + appCls);
        } else {
            ActivityEntryPoint entryPoint = (ActivityEntryPoint) n8.d_2.q(
                    ActivityEntryPoint.class, this.activityHelper);
            ActivityComponentBuilder builder = (ActivityComponentBuilder) entryPoint.activityComponentBuilder();
            return new ActivityComponent(builder.singletonComponent, builder.activityRetainedComponent);
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object localLock = this.lock;
            synchronized (localLock) {
                // The second null check inside the lock stops a thread that was waiting on the
                // lock from building a second component.
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
