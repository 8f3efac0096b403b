/*
 * Declares one injection method that fills in a CodeInputFragment's dependencies.
 */
package ru.taldebex.ui.code;

public interface CodeInputFragment_GeneratedInjector {
    void injectCodeInputFragment(CodeInputFragment fragment);
}
