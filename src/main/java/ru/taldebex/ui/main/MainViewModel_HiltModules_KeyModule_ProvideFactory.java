/*
 * Supplies the boolean from KeyModule.provide, which is always true, both through a static call
 * and through the Factory get() method. create returns the instance stored in
 * MainViewModelFactoryHolder.factory rather than constructing a new one.
 */
package ru.taldebex.ui.main;

import app.main.MainViewModelFactoryHolder;

import dagger.internal.Factory;

public final class MainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {

    public static MainViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return MainViewModelFactoryHolder.factory;
    }

    public static boolean provide() {
        return MainViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
