package ru.taldebex.review;

import android.content.Context;

import di.e_2;

public final class PackageManagerInstallInfo_Factory implements e_2 {
    public final e_2<Context> contextProvider;

    public PackageManagerInstallInfo_Factory(e_2<Context> provider) {
        this.contextProvider = provider;
    }

    public static PackageManagerInstallInfo_Factory create(e_2<Context> provider) {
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
