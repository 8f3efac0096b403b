/*
 * Holds the same class-name key string as the binds-module key holder, set once when the class
 * initializes.
 */
package ru.taldebex.ui.code;

public final class CodeInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String lazyClassKeyName;

    static {
        CodeInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName = "ru.taldebex.ui.code.CodeInputViewModel";
    }
}
