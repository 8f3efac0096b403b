package ru.taldebex;

import android.content.Context;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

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

import app.di2.DependencyProvider;

/**
 * Application-wide component. Each binding is a DependencyProvider keyed by an integer,
 * and that integer selects what gets built. Each index must stay matched to its case in
 * DependencyProvider.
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

  public final Provider crashReporterProvider;

  public final Provider authStoreProvider;

  public final Provider serverConfigProvider;

  public final Provider diagnosticsRepositoryProvider;

  public final Provider gsonProvider;

  public final Provider httpDiagnosticsProvider;

  public final Provider tokenRefreshApiProvider;

  public final Provider ciceroneProvider;

  public final DelegateFactory retrofitProvider;

  public final Provider authApiProvider;

  public final Provider authRepositoryProvider;

  public final DelegateFactory profileRepositoryProvider;

  public final Provider countersApiProvider;

  public final Provider countersRepositoryProvider;

  public final Provider payApiProvider;

  public final Provider payRepositoryProvider;

  public final Provider accountDebtRepositoryProvider;

  public final Provider receiptApiProvider;

  public final Provider receiptRepositoryProvider;

  public final Provider accountSummaryRepositoryProvider;

  /**
   * This provider is stored bare, without DoubleCheck.provider, unlike most fields. The same holds
   * for sendLogsAttachProvider and observeAccountSummaryUseCaseProvider.
   */
  public final DependencyProvider observeProfileUseCaseProvider;

  public final Provider pushTokenRegistrarProvider;

  public final Provider diagnosticLogSinkProvider;

  public final Provider firebaseSinkProvider;

  public final Provider analyticsTrackerProvider;

  public final Provider reviewPromptStorageProvider;

  public final Provider reviewPromptProvider;

  public final Provider appLogoutCoordinatorProvider;

  public final Provider resourceManagerProvider;

  public final Provider errorHandlerProvider;

  public final Provider authFailureNotifierProvider;

  public final Provider networkAnalyticsBridgeProvider;

  public final Provider mainAuthenticatorProvider;

  public final Provider settingsRepositoryProvider;

  public final Provider okHttpClientProvider;

  public final Provider profileApiProvider;

  public final Provider accountOrderStorageProvider;

  public final Provider profileCacheProvider;

  public final DependencyProvider sendLogsAttachProvider;

  public final Provider bridatecConfigHolderProvider;

  public final Provider sdkBridatecClientProvider;

  public final DependencyProvider observeAccountSummaryUseCaseProvider;

  public final Provider bridatecSupportChatProvider;

  public final Provider supportRatingCollectorProvider;

  public final Provider identityCoordinatorProvider;

  public final Provider appLifecycleLoggerProvider;

  public final Provider systemMessageNotifierProvider;

  public final Provider paymentNotifierProvider;

  public final Provider flowCiceroneProvider;

  public final Provider networkInspectorProvider;

  public final Provider onboardingStorageProvider;

  public final Provider hapticFeedbackProvider;

  public final Provider pendingPaymentStorageProvider;

  public final Provider officesApiProvider;

  public final Provider officesCacheProvider;

  public final Provider meterDraftsStorageProvider;

  public final Provider deliveryApiProvider;

  public final Provider deliveryRepositoryProvider;

  /**
   * Nothing is built here; the providers only capture the component. Every field must still be
   * assigned before the first get() reaches it, and that is why the delegates are wired in place
   * before later fields.
   */
  public SingletonCImpl(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.dispatchersProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 0));
    this.keyValueStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 1));
    this.crashReporterProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 3));
    this.authStoreProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 2));
    this.serverConfigProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 9));
    this.diagnosticsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 8));
    this.gsonProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 16));
    this.httpDiagnosticsProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 17));
    this.tokenRefreshApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 15));
    this.ciceroneProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 20));
    // The placeholder exists before its real provider does, so providers created in between can
    // already refer to it. The delegate is attached further down.
    this.retrofitProvider = new DelegateFactory();
    this.authApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 23));
    this.authRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 22));
    // This placeholder for the profile repository is wired the same way, after the providers it
    // depends on are in place.
    this.profileRepositoryProvider = new DelegateFactory();
    this.countersApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 26));
    this.countersRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 25));
    this.payApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 29));
    this.payRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 28));
    this.accountDebtRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 27));
    this.receiptApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 31));
    this.receiptRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 30));
    this.accountSummaryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 24));
    this.observeProfileUseCaseProvider = new DependencyProvider(singletonCImpl, 33);
    this.pushTokenRegistrarProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 32));
    this.diagnosticLogSinkProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 35));
    this.firebaseSinkProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 36));
    this.analyticsTrackerProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 34));
    this.reviewPromptStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 38));
    this.reviewPromptProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 37));
    this.appLogoutCoordinatorProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 21));
    this.resourceManagerProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 39));
    this.errorHandlerProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 19));
    this.authFailureNotifierProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 18));
    this.networkAnalyticsBridgeProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 40));
    this.mainAuthenticatorProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 14));
    this.settingsRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 41));
    this.okHttpClientProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 13));
    // Wire the delegate for the cyclic binding; it may be set only once.
    DelegateFactory mapDelegateFactory = this.retrofitProvider;
    Provider mapDelegate = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 12));
    // A delegate may be attached only once: setDelegate throws IllegalStateException on a second
    // attempt, so a replaced delegate never survives construction.
    DelegateFactory.setDelegate(mapDelegateFactory, mapDelegate);
    this.profileApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 11));
    this.accountOrderStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 43));
    this.profileCacheProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 42));
    // This applies the same single-assignment rule to the profile repository.
    // diagnosticsHeaderFactory() and ViewModelCImpl.getProfileUseCase() read it through this
    // delegate.
    DelegateFactory profileDelegateFactory = this.profileRepositoryProvider;
    Provider profileDelegate = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 10));
    DelegateFactory.setDelegate(profileDelegateFactory, profileDelegate);
    this.sendLogsAttachProvider = new DependencyProvider(singletonCImpl, 7);
    this.bridatecConfigHolderProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 6));
    this.sdkBridatecClientProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 5));
    this.observeAccountSummaryUseCaseProvider = new DependencyProvider(singletonCImpl, 44);
    this.bridatecSupportChatProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 4));
    this.supportRatingCollectorProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 45));
    this.identityCoordinatorProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 46));
    this.appLifecycleLoggerProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 47));
    this.systemMessageNotifierProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 48));
    this.paymentNotifierProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 49));
    this.flowCiceroneProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 50));
    this.networkInspectorProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 51));
    this.onboardingStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 52));
    this.hapticFeedbackProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 53));
    this.pendingPaymentStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 54));
    this.officesApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 55));
    this.officesCacheProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 56));
    this.meterDraftsStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 57));
    this.deliveryApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 59));
    this.deliveryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 58));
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
    // A new factory is made on each call.
    return new DiagnosticsHeaderFactory((AuthSession) authStoreProvider.get(), (ProfileRepository) profileRepositoryProvider.get(), (DispatchersProvider) dispatchersProvider.get());
  }

  public FlowRouter flowRouter() {
    // flowRouter() reads flowCiceroneProvider, whereas router() reads ciceroneProvider, so
    // the two are built from different providers.
    return NavigationModule_FlowRouterFactory.flowRouter((Cicerone) flowCiceroneProvider.get());
  }

  public Router router() {
    return NavigationModule_RouterFactory.router((Cicerone) ciceroneProvider.get());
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
