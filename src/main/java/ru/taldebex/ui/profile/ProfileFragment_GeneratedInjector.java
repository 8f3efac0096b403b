/*
 * The injector contract for the fragment's Hilt component: Hilt_ProfileFragment.inject casts its
 * generated component to this type.
 */
package ru.taldebex.ui.profile;

public interface ProfileFragment_GeneratedInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
