/*
 * Creates a LocalHmacIdentitySource on each get from the BridatecSettings currently in its
 * provider. The source keeps that settings object and reads its HMAC token every time forUser
 * builds an identity provider.
 */
package ru.taldebex.supportchat.bridatec;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocalHmacIdentitySource_Factory implements Factory {
  public final Provider settingsProvider;

  public LocalHmacIdentitySource_Factory(Provider settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalHmacIdentitySource get() {
    return newInstance((BridatecSettings) settingsProvider.get());
  }

  public static LocalHmacIdentitySource_Factory create(Provider settingsProvider) {
    return new LocalHmacIdentitySource_Factory(settingsProvider);
  }

  public static LocalHmacIdentitySource newInstance(BridatecSettings settings) {
    return new LocalHmacIdentitySource(settings);
  }
}
