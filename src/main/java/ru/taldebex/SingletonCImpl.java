package ru.taldebex;

import android.content.Context;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import di.DoubleCheck;
import di.Provider;

import errors.Failures;

import java.util.Set;

import ru.taldebex.analytics.IdentityCoordinator;
import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.di.module.NavigationModule_FlowRouterFactory;
import ru.taldebex.di.module.NavigationModule_RouterFactory;
import ru.taldebex.di.module.SystemModule_ContextFactory;
import ru.taldebex.diagnostics.AppLifecycleLogger;
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory;
import ru.taldebex.model.data.storage.KeyValueStorage;
import ru.taldebex.model.data.storage.token.TokenStore;
import ru.taldebex.model.system.flow.FlowRouter;
import ru.taldebex.notification.PushTokenRegistrar;
import ru.taldebex.review.SupportRatingCollector;
import ru.taldebex.supportchat.SupportChat;
import ru.taldebex.supportchat.TrackedSupportChat;
import ru.taldebex.supportchat.bridatec.BridatecSupportChat;

import switching.SingletonSwitchingProvider;

/**
 * Application-wide component. Each binding is a SingletonSwitchingProvider keyed by an integer,
 * and that integer selects what gets built. Each index must stay matched to its case in
 * SingletonSwitchingProvider.
 */
public final class SingletonCImpl extends App_HiltComponents.SingletonC {
  /**
   * This self-reference lets every provider receive the component under the same name that the
   * other components use.
   */
  public final SingletonCImpl singletonCImpl = this;

  public final ApplicationContextModule applicationModule;

  public final Provider dispatchersProvider;

  public final Provider keyValueStorageProvider;

  public final Provider trackedSupportChatProvider;

  public final Provider authStoreProvider;

  public final Provider profileStoreProvider;

  public final Provider repositoryProvider;

  public final Provider analyticsProvider;

  public final Provider uiProvider;

  public final Provider navigationStoreProvider;

  public final Provider routerProvider;

  public final DelegateFactory aMapOfStringAndProviderOfViewModel;

  public final Provider aSetOfStringProvider;

  public final Provider keySetProvider;

  public final DelegateFactory profileRepositoryProvider;

  public final Provider coroutineExceptionHandlerProvider;

  public final Provider coroutineDispatcherProvider;

  public final Provider coroutineScopeProvider;

  public final Provider bridatecConfigProvider;

  public final Provider contextProvider;

  public final Provider apiProvider;

  public final Provider bridatecClientProvider;

  public final Provider supportChatProvider;

  /**
   * This provider is stored bare, without DoubleCheck.provider, unlike most fields. The same holds
   * for paymentFlowNotifierProvider and supportRatingSourceProvider.
   */
  public final SingletonSwitchingProvider flowRouterProvider;

  public final Provider pushTokenRegistrarProvider;

  public final Provider reviewStateProvider;

  public final Provider routerProvider2;

  public final Provider analyticsTrackerProvider;

  public final Provider pushTokenStoreProvider;

  public final Provider reviewPromptProvider;

  public final Provider diagnosticsHeaderFactoryProvider;

  public final Provider pushTokenRemoteProvider;

  public final Provider networkInspectorInitProvider;

  public final Provider networkDebugProvider;

  public final Provider offlineFirstAccountNotificationPrefsStoreProvider;

  public final Provider dashboardNavigationStorageProvider;

  public final Provider sharedPrefsAccountNotificationPrefsStoreProvider;

  public final Provider navigationStorageProvider;

  public final Provider accountDataProvider;

  public final Provider accountNotificationPrefsStoreProvider;

  public final Provider accountNotificationsRemoteProvider;

  public final SingletonSwitchingProvider paymentFlowNotifierProvider;

  public final Provider paymentGatePollerProvider;

  public final Provider paymentsApiProvider;

  public final SingletonSwitchingProvider supportRatingSourceProvider;

  public final Provider bridatecSupportChatProvider;

  public final Provider supportRatingCollectorProvider;

  public final Provider identityCoordinatorProvider;

  public final Provider appLifecycleLoggerProvider;

  public final Provider providerLazyClassKeyProvider;

  public final Provider providerLazyClassKeyProvider2;

  public final Provider flowNavigatorHolderProvider;

  public final Provider networkInspectorProvider;

  public final Provider docsApiProvider;

  public final Provider repositoryProvider2;

  public final Provider pendingPaymentStorageProvider;

  public final Provider paymentsLocalSourceProvider;

  public final Provider paymentsRemoteSourceProvider;

  public final Provider paymentsRepositoryImplProvider;

  public final Provider providerAccountStateHolderProvider;

  public final Provider providerAccountStateHolderProvider2;

  /**
   * Nothing is built here; the providers only capture the component. Every field must still be
   * assigned before the first get() reaches it, and that is why the delegates are wired in place
   * before later fields.
   */
  public SingletonCImpl(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.dispatchersProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 0));
    this.keyValueStorageProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 1));
    this.trackedSupportChatProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 3));
    this.authStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 2));
    this.profileStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 9));
    this.repositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 8));
    this.analyticsProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 16));
    this.uiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 17));
    this.navigationStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 15));
    this.routerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 20));
    // The placeholder exists before its real provider does, so providers created in between can
    // already refer to it. The delegate is attached further down.
    this.aMapOfStringAndProviderOfViewModel = new DelegateFactory();
    this.aSetOfStringProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 23));
    this.keySetProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 22));
    // This placeholder for the profile repository is wired the same way, after the providers it
    // depends on are in place.
    this.profileRepositoryProvider = new DelegateFactory();
    this.coroutineExceptionHandlerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 26));
    this.coroutineDispatcherProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 25));
    this.coroutineScopeProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 29));
    this.bridatecConfigProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 28));
    this.contextProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 27));
    this.apiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 31));
    this.bridatecClientProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 30));
    this.supportChatProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 24));
    this.flowRouterProvider = new SingletonSwitchingProvider(singletonCImpl, 33);
    this.pushTokenRegistrarProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 32));
    this.reviewStateProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 35));
    this.routerProvider2 = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 36));
    this.analyticsTrackerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 34));
    this.pushTokenStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 38));
    this.reviewPromptProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 37));
    this.diagnosticsHeaderFactoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 21));
    this.pushTokenRemoteProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 39));
    this.networkInspectorInitProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 19));
    this.networkDebugProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 18));
    this.offlineFirstAccountNotificationPrefsStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 40));
    this.dashboardNavigationStorageProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 14));
    this.sharedPrefsAccountNotificationPrefsStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 41));
    this.navigationStorageProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 13));
    // Wire the delegate for the cyclic binding; it may be set only once.
    DelegateFactory mapDelegateFactory = this.aMapOfStringAndProviderOfViewModel;
    Provider mapDelegate = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 12));
    // A delegate may be attached only once. A second attempt calls Failures.fail(), and if that
    // returns, throw null raises a NullPointerException, so a replaced delegate never survives
    // construction.
    if (mapDelegateFactory.delegate != null) {
      Failures.fail();
      throw null;
    }
    mapDelegateFactory.delegate = mapDelegate;
    this.accountDataProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 11));
    this.accountNotificationPrefsStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 43));
    this.accountNotificationsRemoteProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 42));
    // This applies the same single-assignment rule to the profile repository.
    // diagnosticsHeaderFactory() and ViewModelCImpl.getProfileUseCase() read it through this
    // delegate.
    DelegateFactory profileDelegateFactory = this.profileRepositoryProvider;
    Provider profileDelegate = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 10));
    if (profileDelegateFactory.delegate != null) {
      Failures.fail();
      throw null;
    }
    profileDelegateFactory.delegate = profileDelegate;
    this.paymentFlowNotifierProvider = new SingletonSwitchingProvider(singletonCImpl, 7);
    this.paymentGatePollerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 6));
    this.paymentsApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 5));
    this.supportRatingSourceProvider = new SingletonSwitchingProvider(singletonCImpl, 44);
    this.bridatecSupportChatProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 4));
    this.supportRatingCollectorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 45));
    this.identityCoordinatorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 46));
    this.appLifecycleLoggerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 47));
    this.providerLazyClassKeyProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 48));
    this.providerLazyClassKeyProvider2 = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 49));
    this.flowNavigatorHolderProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 50));
    this.networkInspectorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 51));
    this.docsApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 52));
    this.repositoryProvider2 = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 53));
    this.pendingPaymentStorageProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 54));
    this.paymentsLocalSourceProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 55));
    this.paymentsRemoteSourceProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 56));
    this.paymentsRepositoryImplProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 57));
    this.providerAccountStateHolderProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 59));
    this.providerAccountStateHolderProvider2 = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 58));
  }

  public Context appContext() {
    // The context is derived from the application module on every call and is not cached in a
    // field.
    return SystemModule_ContextFactory.context(applicationModule.applicationContext);
  }

  @Override
  public AppLifecycleLogger appLifecycleLogger() {
    return (AppLifecycleLogger) appLifecycleLoggerProvider.get();
  }

  public DiagnosticsHeaderFactory diagnosticsHeaderFactory() {
    // A new factory is made on each call. The separate diagnosticsHeaderFactoryProvider field is
    // not used by this method.
    return new DiagnosticsHeaderFactory((AuthSession) authStoreProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public FlowRouter flowRouter() {
    // flowRouter() reads flowNavigatorHolderProvider, whereas router() reads routerProvider, so
    // the two are built from different providers.
    return NavigationModule_FlowRouterFactory.flowRouter((y6.d_2) flowNavigatorHolderProvider.get());
  }

  public y6.m_2 router() {
    return NavigationModule_RouterFactory.router((y6.d_2) routerProvider.get());
  }

  @Override
  public DispatchersProvider dispatchers() {
    return (DispatchersProvider) dispatchersProvider.get();
  }

  public TrackedSupportChat trackedSupportChat() {
    // A new wrapper is made on each call around the shared Bridatec chat. The analytics tracker is
    // passed through DoubleCheck.lazy and is not resolved here.
    return new TrackedSupportChat((BridatecSupportChat) bridatecSupportChatProvider.get(), DoubleCheck.lazy(analyticsTrackerProvider));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // This always returns an empty set, because no binding contributes to this flag.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public IdentityCoordinator identityCoordinator() {
    return (IdentityCoordinator) identityCoordinatorProvider.get();
  }

  @Override
  public void injectApp(App arg0) {
  }

  @Override
  public KeyValueStorage keyValueStorage() {
    return (KeyValueStorage) keyValueStorageProvider.get();
  }

  @Override
  public PushTokenRegistrar pushTokenRegistrar() {
    return (PushTokenRegistrar) pushTokenRegistrarProvider.get();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call yields a new builder bound to this component.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceComponentBuilderImpl();
  }

  @Override
  public SupportChat supportChat() {
    // This returns a fresh TrackedSupportChat, so two calls give two distinct wrappers.
    return trackedSupportChat();
  }

  @Override
  public SupportRatingCollector supportRatingCollector() {
    return (SupportRatingCollector) supportRatingCollectorProvider.get();
  }

  @Override
  public TokenStore tokenStore() {
    // tokenStore() and the AuthSession handed to DiagnosticsHeaderFactory both come from
    // authStoreProvider.
    return (TokenStore) authStoreProvider.get();
  }
}
