/*
 * Dagger factory that builds a ResourceManager from a Context. get() asks contextProvider for a
 * Context on every call and passes it to newInstance, so each call returns a new ResourceManager.
 * The static create and newInstance methods let callers skip holding a factory instance.
 */
package ru.taldebex.model.system;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ResourceManager_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public ResourceManager_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ResourceManager_Factory create(Provider<Context> provider) {
        return new ResourceManager_Factory(provider);
    }

    public static ResourceManager newInstance(Context context) {
        return new ResourceManager(context);
    }

    @Override
    public ResourceManager get() {
        return newInstance(this.contextProvider.get());
    }
}
