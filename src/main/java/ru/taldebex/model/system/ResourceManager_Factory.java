package ru.taldebex.model.system;

import android.content.Context;

import di.e_2;

/**
 * Every get builds a new ResourceManager from the context the provider returns at that moment.
 */
public final class ResourceManager_Factory implements e_2 {
    public final e_2<Context> contextProvider;

    public ResourceManager_Factory(e_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static ResourceManager_Factory create(e_2<Context> provider) {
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
