/*
 * Declares the single method through which the component injects a PasswordFragment.
 */
package ru.taldebex.ui.password;

public interface PasswordFragment_GeneratedInjector {
    void injectPasswordFragment(PasswordFragment passwordFragment);
}
