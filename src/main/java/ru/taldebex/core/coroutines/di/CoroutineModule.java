/*
 * Holds one shared module object, `INSTANCE`, for dependency wiring; each `dispatchers()` call
 * builds and returns a new `AppDispatchers`.
 */
package ru.taldebex.core.coroutines.di;

import ru.taldebex.core.coroutines.AppDispatchers;
import ru.taldebex.core.coroutines.DispatchersProvider;

public final class CoroutineModule {

    public static final CoroutineModule INSTANCE = new CoroutineModule();

    public final DispatchersProvider dispatchers() {
        return new AppDispatchers();
    }
}
