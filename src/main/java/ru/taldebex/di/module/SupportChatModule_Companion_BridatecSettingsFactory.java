package ru.taldebex.di.module;

import app.di.modules.BridatecSettingsProvider;

import di.e_2;

import ru.taldebex.supportchat.bridatec.BridatecSettings;

public final class SupportChatModule_Companion_BridatecSettingsFactory implements e_2 {
  @Override
  public BridatecSettings get() {
    return bridatecSettings();
  }

  public static SupportChatModule_Companion_BridatecSettingsFactory create() {
    // Shared instance; with no fields, one factory serves every request.
    return BridatecSettingsProvider.INSTANCE;
  }

  public static BridatecSettings bridatecSettings() {
    // Settings come from SupportChatModule.Companion on every call.
    BridatecSettings settings = SupportChatModule.Companion.bridatecSettings();
    o8.e_2.k(settings);
    return settings;
  }
}
