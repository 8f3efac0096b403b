package ru.taldebex.supportchat.bridatec;

import di.e_2;

public final class LocalHmacIdentitySource_Factory implements e_2 {
  public final e_2 settingsProvider;

  public LocalHmacIdentitySource_Factory(e_2 settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalHmacIdentitySource get() {
    return newInstance((BridatecSettings) settingsProvider.get());
  }

  public static LocalHmacIdentitySource_Factory create(e_2 settingsProvider) {
    return new LocalHmacIdentitySource_Factory(settingsProvider);
  }

  public static LocalHmacIdentitySource newInstance(BridatecSettings settings) {
    return new LocalHmacIdentitySource(settings);
  }
}
