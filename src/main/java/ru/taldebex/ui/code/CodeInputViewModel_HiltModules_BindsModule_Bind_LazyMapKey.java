/*
 * Stores CodeInputViewModel's fully qualified class name as a string key, assigned once in the
 * static initializer.
 */
package ru.taldebex.ui.code;

public final class CodeInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    public static String lazyClassKeyName;

    static {
        CodeInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName = "ru.taldebex.ui.code.CodeInputViewModel";
    }
}
