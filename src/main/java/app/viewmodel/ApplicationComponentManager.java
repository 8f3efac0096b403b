/*
 * Lazily creates the application-wide SingletonC component from the app held by HiltAppHolder.
 * Double-checked locking on the volatile component field makes concurrent first calls still build
 * it only once.
 */
package app.viewmodel;

import ru.taldebex.App_HiltComponents;
import ru.taldebex.DaggerApp_HiltComponents_SingletonC;
import ru.taldebex.HiltAppHolder;

public final class ApplicationComponentManager implements nd.b_2 {
    public volatile App_HiltComponents.SingletonC component;
    public final Object lock;
    public final HiltAppHolder applicationContextHolder;

    public ApplicationComponentManager(HiltAppHolder applicationContextHolder) {
        this.lock = new Object();
        this.applicationContextHolder = applicationContextHolder;
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object localLock = this.lock;
            synchronized (localLock) {
                if (this.component == null) {
                    // The builder receives the app wrapped in ld.a_2 as its application context
                    // module; every later call returns this same instance.
                    this.component = DaggerApp_HiltComponents_SingletonC
                             .builder()
                                     .applicationContextModule(
                                         new ld.a_2(
                                             this.applicationContextHolder.app))
                                     .build();
                }
            }
        }
        return this.component;
    }
}
