/*
 * Computes a value from a SwitchingProvider on the first get, caches it and then drops the
 * delegate. It takes no lock.
 */
package di;

import app.di2.SwitchingProvider;

public final class LazyProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile SwitchingProvider delegate;
    public volatile Object instance;

    /**
     * Instances must come from create. The plain constructor leaves instance as null rather than
     * UNINITIALIZED, and get would then return null without ever calling a delegate.
     */
    public static Provider create(SwitchingProvider delegateFactory) {
        LazyProvider lazy = new LazyProvider();
        lazy.instance = LazyProvider.UNINITIALIZED;
        lazy.delegate = delegateFactory;
        return lazy;
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        if (instance == LazyProvider.UNINITIALIZED) {
            SwitchingProvider delegate = this.delegate;
            if (delegate == null) {
                // another thread has already stored the value
                return this.instance;
            }
            instance = delegate.get();
            // instance is written before delegate is cleared. Both fields are volatile, so a
            // thread that reads a null delegate also sees the stored instance.
            this.instance = instance;
            this.delegate = null;
        }
        return instance;
    }
}
