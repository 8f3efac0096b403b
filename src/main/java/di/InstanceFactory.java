package di;

import lazy.LazyValue;

/**
 * A Provider and LazyValue that returns the object given to its constructor on every get, with no
 * computation.
 */
public final class InstanceFactory implements Provider, LazyValue {
    public final Object instance;

    public InstanceFactory(Object instance) {
        this.instance = instance;
    }

    @Override
    public final Object get() {
        return this.instance;
    }
}
