/*
 * Caches the first value a ScopedProvider produces, using double-checked locking. Get reads the
 * volatile instance without locking. Only while it still holds the UNINITIALIZED sentinel does get
 * lock, re-check, call the factory once and publish the result. The factory reference is then
 * cleared.
 */
package app.inject2;

import provider.ValueProvider;

public final class DoubleCheckProvider implements ValueProvider {
    public static final Object UNINITIALIZED = new Object();
    public volatile ScopedProvider factory;
    public volatile Object instance;

    public static ValueProvider of(ScopedProvider factory) {
        // An existing DoubleCheckProvider is returned as is, so no second cache layer is added.
        if ((Object) factory instanceof DoubleCheckProvider) {
            return factory;
        }
        DoubleCheckProvider provider = new DoubleCheckProvider();
        provider.instance = UNINITIALIZED;
        provider.factory = factory;
        return provider;
    }

    @Override // provider.ValueProvider
    public Object get() {
        Object result = this.instance;
        Object sentinel = UNINITIALIZED;
        if (result == sentinel) {
            synchronized (this) {
                result = this.instance;
                if (result == sentinel) {
                    result = this.factory.get();
                    Object currentInstance = this.instance;
                    // A recursive get from inside the factory may already have stored a value; a
                    // different value there means a cycle.
                    if (currentInstance != sentinel && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    this.instance = result;
                    this.factory = null;
                }
            }
        }
        return result;
    }
}
