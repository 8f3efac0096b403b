package ru.taldebex.supportchat.bridatec;

import android.content.Context;

import di.e_2;

public final class LegacyChatTrust_Factory implements e_2 {
  public final e_2 contextProvider;

  public LegacyChatTrust_Factory(e_2 contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyChatTrust get() {
    return newInstance((Context) contextProvider.get());
  }

  public static LegacyChatTrust_Factory create(e_2 contextProvider) {
    return new LegacyChatTrust_Factory(contextProvider);
  }

  public static LegacyChatTrust newInstance(Context context) {
    return new LegacyChatTrust(context);
  }
}
