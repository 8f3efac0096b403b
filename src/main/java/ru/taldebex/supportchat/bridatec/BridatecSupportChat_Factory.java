package ru.taldebex.supportchat.bridatec;

import cd.a_2;

import di.b_2;
import di.e_2;

import ru.taldebex.core.coroutines.DispatchersProvider;

public final class BridatecSupportChat_Factory implements e_2 {
  public final e_2 clientProvider;

  public final e_2 lazyConfig;

  public final e_2 lazyClock;

  public final e_2 mapperProvider;

  public final e_2 identitySourceProvider;

  public final e_2 lazyScope;

  public final e_2 dispatchersProvider;

  public BridatecSupportChat_Factory(e_2 clientProvider, e_2 lazyConfig, e_2 lazyClock,
      e_2 mapperProvider, e_2 identitySourceProvider, e_2 lazyScope, e_2 dispatchersProvider) {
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
    return newInstance((SdkBridatecClient) clientProvider.get(), b_2.a(lazyConfig), b_2.a(lazyClock), (BridatecContactMapper) mapperProvider.get(), (BridatecIdentitySource) identitySourceProvider.get(), b_2.a(lazyScope), (DispatchersProvider) dispatchersProvider.get());
  }

  public static BridatecSupportChat_Factory create(e_2 clientProvider, e_2 lazyConfig,
      e_2 lazyClock, e_2 mapperProvider, e_2 identitySourceProvider, e_2 lazyScope,
      e_2 dispatchersProvider) {
    return new BridatecSupportChat_Factory(clientProvider, lazyConfig, lazyClock, mapperProvider, identitySourceProvider, lazyScope, dispatchersProvider);
  }

  public static BridatecSupportChat newInstance(SdkBridatecClient client,
      a_2 lazyConfig, a_2 lazyClock, BridatecContactMapper mapper,
      BridatecIdentitySource identitySource, a_2 lazyScope, DispatchersProvider dispatchers) {
    return new BridatecSupportChat(client, lazyConfig, lazyClock, mapper, identitySource, lazyScope, dispatchers);
  }
}
