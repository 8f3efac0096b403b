package app.di2;

import app.lifecycle.MainThreadListeners;
import di.e_2;

/**
 * Returns a new {@link MainThreadListeners} instance on every call.
 */
public final class DefaultInstanceProvider implements e_2 {

    @Override
    public Object get() {
        // Nothing is cached, so callers wanting one shared instance must keep it.
        return new MainThreadListeners();
    }
}
