/*
 * Fills the fragment's networkInspector field from a provider. injectMembers calls the provider's
 * get on every call and assigns the result through the static helper. The helper can also be
 * called directly with an instance already in hand.
 */
package ru.taldebex.ui.profile;

import dagger.internal.Provider;

import dagger.MembersInjector;

import ru.taldebex.core.network.debug.NetworkInspector;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
    public final Provider<NetworkInspector> networkInspectorProvider;

    public ProfileFragment_MembersInjector(Provider<NetworkInspector> provider) {
        this.networkInspectorProvider = provider;
    }

    public static MembersInjector<ProfileFragment> create(Provider<NetworkInspector> provider) {
        return new ProfileFragment_MembersInjector(provider);
    }

    public void injectMembers(ProfileFragment fragment) {
        injectNetworkInspector(fragment, (NetworkInspector) this.networkInspectorProvider.get());
    }

    public static void injectNetworkInspector(ProfileFragment profileFragment, NetworkInspector networkInspector) {
        // Writes the field directly, so networkInspector must stay visible to this package for the
        // assignment to compile.
        profileFragment.networkInspector = networkInspector;
    }
}
