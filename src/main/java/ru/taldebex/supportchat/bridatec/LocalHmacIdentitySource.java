package ru.taldebex.supportchat.bridatec;

import bridatec.Fetcher;

/**
 * Identity source that builds a [LocalHmacIdentityProvider] from the
 * configured HMAC token.
 */
public final class LocalHmacIdentitySource implements BridatecIdentitySource {
  public static final int $stable = 0;

  public final BridatecSettings settings;

  public LocalHmacIdentitySource(BridatecSettings settings) {
    this.settings = settings;
  }

  @Override
  public Fetcher forUser(String identifier) {
    return new LocalHmacIdentityProvider(identifier, settings.getHmacToken());
  }
}
