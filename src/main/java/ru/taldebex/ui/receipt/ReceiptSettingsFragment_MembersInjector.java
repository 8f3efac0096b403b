/*
 * Dagger members injector for ReceiptSettingsFragment. injectMembers asks the provider for a
 * SupportChat on each call and stores it through the static injectSupportChat.
 */
package ru.taldebex.ui.receipt;

import dagger.MembersInjector;

import dagger.internal.Provider;

import ru.taldebex.supportchat.SupportChat;

public final class ReceiptSettingsFragment_MembersInjector implements MembersInjector<ReceiptSettingsFragment> {
    public final Provider<SupportChat> supportChatProvider;

    public ReceiptSettingsFragment_MembersInjector(Provider<SupportChat> provider) {
        this.supportChatProvider = provider;
    }

    public static MembersInjector<ReceiptSettingsFragment> create(Provider<SupportChat> provider) {
        return new ReceiptSettingsFragment_MembersInjector(provider);
    }

    /**
     * Assigns the field directly, so supportChat must stay reachable from this package.
     */
    public static void injectSupportChat(ReceiptSettingsFragment receiptSettingsFragment, SupportChat supportChat) {
        receiptSettingsFragment.supportChat = supportChat;
    }

    public void injectMembers(ReceiptSettingsFragment receiptSettingsFragment) {
        injectSupportChat(receiptSettingsFragment, (SupportChat) this.supportChatProvider.get());
    }
}
