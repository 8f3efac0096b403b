package ru.taldebex.supportchat.bridatec;

import android.content.Context;

import di.e_2;

public final class SdkBridatecClient_Factory implements e_2 {
  public final e_2 contextProvider;

  public final e_2 holderProvider;

  public SdkBridatecClient_Factory(e_2 contextProvider, e_2 holderProvider) {
    this.contextProvider = contextProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public SdkBridatecClient get() {
    return newInstance((Context) contextProvider.get(), (BridatecConfigHolder) holderProvider.get());
  }

  public static SdkBridatecClient_Factory create(e_2 contextProvider, e_2 holderProvider) {
    return new SdkBridatecClient_Factory(contextProvider, holderProvider);
  }

  public static SdkBridatecClient newInstance(Context context, BridatecConfigHolder holder) {
    return new SdkBridatecClient(context, holder);
  }
}
