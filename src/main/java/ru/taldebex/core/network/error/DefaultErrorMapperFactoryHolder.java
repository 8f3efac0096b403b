/*
 * Holds the single DefaultErrorMapper_Factory instance that DefaultErrorMapper_Factory.create
 * returns to its callers.
 */
package ru.taldebex.core.network.error;

import org.jetbrains.annotations.NotNull;

public abstract class DefaultErrorMapperFactoryHolder {

    @NotNull
    static final DefaultErrorMapper_Factory INSTANCE = new DefaultErrorMapper_Factory();

}
