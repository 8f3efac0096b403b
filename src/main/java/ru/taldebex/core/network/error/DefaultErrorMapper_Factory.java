/*
 * Supplies DefaultErrorMapper objects for dependency injection. The create method returns the
 * shared factory kept in DefaultErrorMapperFactoryHolder, while get and newInstance build a new
 * mapper on every call.
 */
package ru.taldebex.core.network.error;

import dagger.internal.Provider;

public final class DefaultErrorMapper_Factory implements dagger.internal.Factory {

    /** @return Единственный экземпляр {@link DefaultErrorMapper_Factory} */
    public static DefaultErrorMapper_Factory create() { return DefaultErrorMapperFactoryHolder.INSTANCE; }

    /** @return Новый экземпляр {@link DefaultErrorMapper} */
    public static DefaultErrorMapper newInstance() { return new DefaultErrorMapper(); }

    @Override public DefaultErrorMapper get() { return newInstance(); }

}
