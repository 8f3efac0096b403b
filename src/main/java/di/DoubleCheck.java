/*
 * Caches the value a wrapped Provider returns. get uses double-checked locking on the volatile
 * instance field, so later calls reuse the stored value without locking. Once the value is stored,
 * the provider reference is dropped.
 */
package di;

import java.util.Objects;

import lazy.LazyValue;

public final class DoubleCheck implements Provider, LazyValue {
    /**
     * A sentinel meaning "not yet computed", so a null returned by the provider is stored and
     * reused like any other value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Object instance = DoubleCheck.UNINITIALIZED;
    public volatile Provider provider;

    public DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    /**
     * A provider that is already a LazyValue, such as an InstanceFactory, is returned as it is.
     * Anything else is wrapped, and a null argument throws NullPointerException.
     */
    public static LazyValue asDoubleCheck(Provider instancePresent) {
        if (instancePresent instanceof LazyValue) {
            return (LazyValue) instancePresent;
        }
        return new DoubleCheck(Objects.requireNonNull(instancePresent));
    }

    /**
     * Wrapping is skipped only for an existing DoubleCheck, so calling this twice on the same
     * provider returns the same object the second time.
     */
    public static Provider doubleCheck(Provider provider) {
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        return new DoubleCheck(provider);
    }

    @Override
    public final Object get() {
        Object instance = this.instance;
        final Object uNINITIALIZED = DoubleCheck.UNINITIALIZED;
        // The fast path reads the volatile field once, and only an uninitialized value takes the
        // lock. Inside the lock the field is read again, because another thread may have stored a
        // value in the meantime.
        if (instance == uNINITIALIZED) {
            Object instance2;
            synchronized (this) {
                instance2 = this.instance;
                if (instance2 == uNINITIALIZED) {
                    instance2 = this.provider.get();
                    // If provider.get() re-entered this get and stored a value, that value must be
                    // the same object as the new one; a different object throws
                    // IllegalStateException.
                    final Object objectE = this.instance;
                    if (objectE != uNINITIALIZED && objectE != instance2) {
                        final StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append("Scoped provider was invoked recursively returning different results: ");
                        stringBuilder.append(objectE);
                        stringBuilder.append(" & ");
                        stringBuilder.append(instance2);
                        stringBuilder.append(". This is likely due to a circular dependency.");
                        throw new IllegalStateException(stringBuilder.toString());
                    }
                    this.instance = instance2;
                    // Once instance is set, the provider is never read again, so clearing it lets
                    // the provider be collected.
                    this.provider = null;
                }
            }
            return instance2;
        }
        return instance;
    }
}
