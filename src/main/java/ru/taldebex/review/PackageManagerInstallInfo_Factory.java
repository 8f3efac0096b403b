package ru.taldebex.review;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PackageManagerInstallInfo_Factory implements Factory {
    public final Provider<Context> contextProvider;

    public PackageManagerInstallInfo_Factory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static PackageManagerInstallInfo_Factory create(Provider<Context> provider) {
        return new PackageManagerInstallInfo_Factory(provider);
    }

    /**
     * Creates a new instance per call; it keeps the given context for every later lookup.
     */
    public static PackageManagerInstallInfo newInstance(Context context) {
        return new PackageManagerInstallInfo(context);
    }

    @Override
    public PackageManagerInstallInfo get() {
        return newInstance(this.contextProvider.get());
    }
}
