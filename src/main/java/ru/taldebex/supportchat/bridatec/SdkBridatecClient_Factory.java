/*
 * Dagger factory that gives a new SdkBridatecClient on each get. Both the Context and the
 * BridatecConfigHolder are resolved eagerly at that call, and nothing here defers or caches either
 * dependency.
 */
package ru.taldebex.supportchat.bridatec;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SdkBridatecClient_Factory implements Factory {
  public final Provider contextProvider;

  public final Provider holderProvider;

  public SdkBridatecClient_Factory(Provider contextProvider, Provider holderProvider) {
    this.contextProvider = contextProvider;
    this.holderProvider = holderProvider;
  }

  @Override
  public SdkBridatecClient get() {
    // The casts fail with ClassCastException here if the providers were wired in the other order.
    return newInstance((Context) contextProvider.get(), (BridatecConfigHolder) holderProvider.get());
  }

  public static SdkBridatecClient_Factory create(Provider contextProvider, Provider holderProvider) {
    return new SdkBridatecClient_Factory(contextProvider, holderProvider);
  }

  public static SdkBridatecClient newInstance(Context context, BridatecConfigHolder holder) {
    return new SdkBridatecClient(context, holder);
  }
}
