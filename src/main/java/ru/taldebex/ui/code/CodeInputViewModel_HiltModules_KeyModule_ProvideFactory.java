package ru.taldebex.ui.code;

import codeinput.ProvideFactoryHolder;

import di.e_2;

/**
 * create() returns a shared holder instance, and get() always yields true through
 * KeyModule.provide().
 */
public final class CodeInputViewModel_HiltModules_KeyModule_ProvideFactory implements e_2 {
    public static CodeInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return ProvideFactoryHolder.INSTANCE;
    }

    public static boolean provide() {
        return CodeInputViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(CodeInputViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }
}
