package ru.taldebex;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * This builder is stateless. SingletonCImpl returns a new one on every call.
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
}
