/*
 * Dagger factory that assembles a new BridatecSupportChat on each get from seven providers. The
 * client, contact mapper, identity source and dispatchers are resolved immediately. Config, clock
 * and scope are wrapped in DoubleCheck.lazy, so the chat can defer creating them until first use,
 * after which each Lazy returns the same value.
 */
package ru.taldebex.supportchat.bridatec;

import dagger.Lazy;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

import ru.taldebex.core.coroutines.DispatchersProvider;

public final class BridatecSupportChat_Factory implements Factory {
  public final Provider clientProvider;

  public final Provider lazyConfig;

  public final Provider lazyClock;

  public final Provider mapperProvider;

  public final Provider identitySourceProvider;

  public final Provider lazyScope;

  public final Provider dispatchersProvider;

  public BridatecSupportChat_Factory(Provider clientProvider, Provider lazyConfig, Provider lazyClock,
      Provider mapperProvider, Provider identitySourceProvider, Provider lazyScope, Provider dispatchersProvider) {
    this.clientProvider = clientProvider;
    this.lazyConfig = lazyConfig;
    this.lazyClock = lazyClock;
    this.mapperProvider = mapperProvider;
    this.identitySourceProvider = identitySourceProvider;
    this.lazyScope = lazyScope;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public BridatecSupportChat get() {
    // Casts the raw providers in constructor order, so a wiring mismatch surfaces as
    // ClassCastException at this call.
    return newInstance((SdkBridatecClient) clientProvider.get(), DoubleCheck.lazy(lazyConfig), DoubleCheck.lazy(lazyClock), (BridatecContactMapper) mapperProvider.get(), (BridatecIdentitySource) identitySourceProvider.get(), DoubleCheck.lazy(lazyScope), (DispatchersProvider) dispatchersProvider.get());
  }

  public static BridatecSupportChat_Factory create(Provider clientProvider, Provider lazyConfig,
      Provider lazyClock, Provider mapperProvider, Provider identitySourceProvider, Provider lazyScope,
      Provider dispatchersProvider) {
    return new BridatecSupportChat_Factory(clientProvider, lazyConfig, lazyClock, mapperProvider, identitySourceProvider, lazyScope, dispatchersProvider);
  }

  /**
   * The Lazy parameters are untyped, so swapping lazyConfig, lazyClock or lazyScope still compiles
   * but hands the chat the wrong object.
   */
  public static BridatecSupportChat newInstance(SdkBridatecClient client,
      Lazy lazyConfig, Lazy lazyClock, BridatecContactMapper mapper,
      BridatecIdentitySource identitySource, Lazy lazyScope, DispatchersProvider dispatchers) {
    return new BridatecSupportChat(client, lazyConfig, lazyClock, mapper, identitySource, lazyScope, dispatchers);
  }
}
