/*
 * Stateless Dagger factory for BridatecSettings: get() takes the value from
 * SupportChatModule.Companion.bridatecSettings() and throws NullPointerException if it is null;
 * create() returns the instance held in BridatecSettingsProvider.bridatecSettings rather than
 * making one.
 */
package ru.taldebex.di.module;

import app.di.modules.BridatecSettingsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import ru.taldebex.supportchat.bridatec.BridatecSettings;

public final class SupportChatModule_Companion_BridatecSettingsFactory implements Factory {
  @Override
  public BridatecSettings get() {
    return bridatecSettings();
  }

  public static SupportChatModule_Companion_BridatecSettingsFactory create() {
    return BridatecSettingsProvider.bridatecSettings;
  }

  public static BridatecSettings bridatecSettings() {
    BridatecSettings settings = SupportChatModule.Companion.bridatecSettings();
    Preconditions.checkNotNullFromProvides(settings);
    return settings;
  }
}
