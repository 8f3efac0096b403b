/*
 * Dagger factory that builds a new TrackedSupportChat on each get call. The chat is pulled from
 * its provider immediately, while the tracker provider is only wrapped.
 */
package ru.taldebex.supportchat;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

public final class TrackedSupportChat_Factory implements Factory {
  public final Provider chatProvider;

  public final Provider trackerProvider;

  public TrackedSupportChat_Factory(Provider chatProvider, Provider trackerProvider) {
    this.chatProvider = chatProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackedSupportChat get() {
    // DoubleCheck.lazy gives each new instance its own Lazy, which calls trackerProvider at most
    // once and then reuses that value.
    return newInstance((BridatecSupportChat) chatProvider.get(), DoubleCheck.lazy(trackerProvider));
  }

  public static TrackedSupportChat_Factory create(Provider chatProvider, Provider trackerProvider) {
    return new TrackedSupportChat_Factory(chatProvider, trackerProvider);
  }

  public static TrackedSupportChat newInstance(BridatecSupportChat chat, Lazy trackerProvider) {
    return new TrackedSupportChat(chat, trackerProvider);
  }
}
