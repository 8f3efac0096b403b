package ru.taldebex.supportchat;

import cd.a_2;

import di.b_2;
import di.e_2;

import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

public final class TrackedSupportChat_Factory implements e_2 {
  public final e_2 chatProvider;

  public final e_2 trackerProvider;

  public TrackedSupportChat_Factory(e_2 chatProvider, e_2 trackerProvider) {
    this.chatProvider = chatProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public TrackedSupportChat get() {
    return newInstance((BridatecSupportChat) chatProvider.get(), b_2.a(trackerProvider));
  }

  public static TrackedSupportChat_Factory create(e_2 chatProvider, e_2 trackerProvider) {
    return new TrackedSupportChat_Factory(chatProvider, trackerProvider);
  }

  public static TrackedSupportChat newInstance(BridatecSupportChat chat, a_2 trackerProvider) {
    return new TrackedSupportChat(chat, trackerProvider);
  }
}
