/*
 * Singleton factory for the KeyModule value. get boxes the result of provide, which delegates to
 * KeyModule.provide, so it is always true.
 */
package ru.taldebex.ui.code;


import dagger.internal.Factory;

public final class CodeInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static CodeInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CodeInputViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(CodeInputViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * The holder class delays creating the singleton until create first uses it, and class
     * initialization ensures a single instance.
     */
    private static final class InstanceHolder {
        static final CodeInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CodeInputViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
