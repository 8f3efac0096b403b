/*
 * Holds the application-wide objects and hands them to the lower components and to the accessors
 * its component type declares. The constructor makes one provider per binding, a
 * DependencyProvider given this component and an index. It wraps most of them in
 * DoubleCheck.provider, which builds the object on the first get() and returns that same instance
 * afterwards, with locking so concurrent first calls still get one instance. Retrofit and
 * ProfileRepository start as DelegateFactory forwarding providers whose real providers are
 * attached later in the constructor, so neither may be resolved before construction ends.
 * Accessors either return a cached object or assemble a new wrapper from cached ones on every
 * call.
 */
package ru.taldebex;

import android.content.Context;

import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Router;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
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
import com.google.gson.Gson;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import ru.taldebex.analytics.NetworkAnalyticsBridge;
import ru.taldebex.core.analytics.CompositeAnalyticsTracker;
import ru.taldebex.core.analytics.DiagnosticLogSink;
import ru.taldebex.core.analytics.firebase.FirebaseSink;
import ru.taldebex.core.crashreporting.CrashReporter;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.data.delivery.repository.DeliveryRepository;
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;
import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.pay.repository.PayRepository;
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;
import ru.taldebex.core.domain.profile.ObserveAccountSummaryUseCase;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.network.auth.AuthApi;
import ru.taldebex.core.network.auth.AuthFailureNotifier;
import ru.taldebex.core.network.auth.MainAuthenticator;
import ru.taldebex.core.network.auth.TokenRefreshApi;
import ru.taldebex.core.network.counters.CountersApi;
import ru.taldebex.core.network.debug.ChuckerNetworkInspector;
import ru.taldebex.core.network.delivery.DeliveryApi;
import ru.taldebex.core.network.observability.HttpDiagnostics;
import ru.taldebex.core.network.offices.OfficesApi;
import ru.taldebex.core.network.pay.PayApi;
import ru.taldebex.core.network.profile.ProfileApi;
import ru.taldebex.core.network.receipts.ReceiptApi;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.data.ServerConfig;
import ru.taldebex.model.data.storage.OfficesCacheImpl;
import ru.taldebex.model.data.storage.OnboardingStorage;
import ru.taldebex.model.data.storage.ProfileCacheImpl;
import ru.taldebex.model.data.storage.ReviewPromptStorage;
import ru.taldebex.model.repository.accounts.AccountOrderStorage;
import ru.taldebex.model.repository.device.HapticFeedbackImpl;
import ru.taldebex.model.repository.meters.MeterDraftsStorage;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;
import ru.taldebex.model.repository.settings.SettingsRepository;
import ru.taldebex.model.system.ResourceManager;
import ru.taldebex.model.system.message.SystemMessageNotifier;
import ru.taldebex.model.system.message.payment.PaymentNotifier;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.supportchat.bridatec.BridatecConfigHolder;
import ru.taldebex.supportchat.bridatec.SdkBridatecClient;
import ru.taldebex.supportchat.bridatec.SendLogsAttachProvider;
import ru.taldebex.ui.global.ErrorHandler;


/**
 * Application-wide component. Each binding is a DependencyProvider keyed by an integer,
 * and that integer selects what gets built. Each index must stay matched to its case in
 * DependencyProvider.
 */
public final class SingletonCImpl extends App_HiltComponents.SingletonC {
  /**
   * Set by its initializer before the constructor body runs, so every DependencyProvider created
   * there already receives this component, never null.
   */
  public final SingletonCImpl singletonCImpl = this;

  /**
   * Kept so appContext() can read the application Context from it on each call.
   */
  public final ApplicationContextModule applicationModule;

  /**
   * Each field of Provider type below gets a DoubleCheck.provider wrapper, so it yields one
   * instance per component; dispatchers() and the ReviewFlowRunner made in the fragment component
   * both read this same one.
   */
  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<KeyValueStorage> keyValueStorageProvider;

  public final Provider<CrashReporter> crashReporterProvider;

  /**
   * Named for an auth store but typed TokenStore; tokenStore() returns it and
   * diagnosticsHeaderFactory() casts the same object to AuthSession, so the cached instance must
   * implement both types or that cast throws ClassCastException.
   */
  public final Provider<TokenStore> authStoreProvider;

  public final Provider<ServerConfig> serverConfigProvider;

  public final Provider<DiagnosticsRepository> diagnosticsRepositoryProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<HttpDiagnostics> httpDiagnosticsProvider;

  public final Provider<TokenRefreshApi> tokenRefreshApiProvider;

  /**
   * Root Cicerone, read by router(); it is a separate instance from flowCiceroneProvider although
   * both have the same type.
   */
  public final Provider<Cicerone> ciceroneProvider;

  /**
   * A DelegateFactory, so this field exists before its real provider does; its get() throws
   * IllegalStateException until the constructor attaches index 12 to it.
   */
  public final DelegateFactory<Retrofit> retrofitProvider;

  public final Provider<AuthApi> authApiProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Same forwarding scheme as retrofitProvider, with index 10 attached only after the profile api
   * and cache providers are assigned.
   */
  public final DelegateFactory<ProfileRepository> profileRepositoryProvider;

  public final Provider<CountersApi> countersApiProvider;

  public final Provider<CountersRepository> countersRepositoryProvider;

  public final Provider<PayApi> payApiProvider;

  public final Provider<PayRepository> payRepositoryProvider;

  public final Provider<AccountDebtRepository> accountDebtRepositoryProvider;

  public final Provider<ReceiptApi> receiptApiProvider;

  public final Provider<ReceiptRepository> receiptRepositoryProvider;

  public final Provider<AccountSummaryRepository> accountSummaryRepositoryProvider;

  /**
   * This provider is stored bare, without DoubleCheck.provider, unlike most fields. The same holds
   * for sendLogsAttachProvider and observeAccountSummaryUseCaseProvider.
   */
  public final DependencyProvider<ObserveProfileUseCase> observeProfileUseCaseProvider;

  public final Provider<PushTokenRegistrar> pushTokenRegistrarProvider;

  public final Provider<DiagnosticLogSink> diagnosticLogSinkProvider;

  public final Provider<FirebaseSink> firebaseSinkProvider;

  /**
   * Typed as the composite tracker; ViewModelCImpl casts its result to AnalyticsTracker, and
   * trackedSupportChat() passes it on only as a Lazy.
   */
  public final Provider<CompositeAnalyticsTracker> analyticsTrackerProvider;

  public final Provider<ReviewPromptStorage> reviewPromptStorageProvider;

  /**
   * Shared by ReviewFlowRunner in the fragment component and by PaymentOutcomeRecorder in the
   * view-model component, so both act on one ReviewPrompt object.
   */
  public final Provider<ReviewPrompt> reviewPromptProvider;

  public final Provider<AppLogoutCoordinator> appLogoutCoordinatorProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<AuthFailureNotifier> authFailureNotifierProvider;

  public final Provider<NetworkAnalyticsBridge> networkAnalyticsBridgeProvider;

  public final Provider<MainAuthenticator> mainAuthenticatorProvider;

  public final Provider<SettingsRepository> settingsRepositoryProvider;

  /**
   * Shared HTTP client; the real Retrofit binding at index 12 is attached only after this field is
   * assigned.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<ProfileApi> profileApiProvider;

  public final Provider<AccountOrderStorage> accountOrderStorageProvider;

  public final Provider<ProfileCacheImpl> profileCacheProvider;

  /**
   * Bare like observeProfileUseCaseProvider, so every get() runs index 7 again rather than reusing
   * an earlier result.
   */
  public final DependencyProvider<SendLogsAttachProvider> sendLogsAttachProvider;

  public final Provider<BridatecConfigHolder> bridatecConfigHolderProvider;

  public final Provider<SdkBridatecClient> sdkBridatecClientProvider;

  /**
   * Bare as well; each get() runs index 44 again.
   */
  public final DependencyProvider<ObserveAccountSummaryUseCase> observeAccountSummaryUseCaseProvider;

  /**
   * The one chat that every wrapper from trackedSupportChat() surrounds.
   */
  public final Provider<BridatecSupportChat> bridatecSupportChatProvider;

  public final Provider<SupportRatingCollector> supportRatingCollectorProvider;

  public final Provider<IdentityCoordinator> identityCoordinatorProvider;

  public final Provider<AppLifecycleLogger> appLifecycleLoggerProvider;

  public final Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  public final Provider<PaymentNotifier> paymentNotifierProvider;

  /**
   * Second Cicerone for flow navigation, read by flowRouter() and by the navigator holders the
   * fragment component builds.
   */
  public final Provider<Cicerone> flowCiceroneProvider;

  /**
   * Typed by the concrete inspector; the fragment component casts it to the NetworkInspector
   * interface.
   */
  public final Provider<ChuckerNetworkInspector> networkInspectorProvider;

  public final Provider<OnboardingStorage> onboardingStorageProvider;

  public final Provider<HapticFeedbackImpl> hapticFeedbackProvider;

  public final Provider<PendingPaymentStorage> pendingPaymentStorageProvider;

  public final Provider<OfficesApi> officesApiProvider;

  public final Provider<OfficesCacheImpl> officesCacheProvider;

  public final Provider<MeterDraftsStorage> meterDraftsStorageProvider;

  public final Provider<DeliveryApi> deliveryApiProvider;

  public final Provider<DeliveryRepository> deliveryRepositoryProvider;

  /**
   * Indices are not handed out in field order: crashReporterProvider gets 3 and is assigned before
   * authStoreProvider, which gets 2, and deliveryApiProvider gets 59 before
   * deliveryRepositoryProvider gets 58. What an index builds is set by DependencyProvider, not by
   * where its field sits here. Each forwarding field must be created before anything refers to it
   * and must get its delegate before any get() reaches it.
   */
  public SingletonCImpl(ApplicationContextModule applicationModuleParam) {
    this.applicationModule = applicationModuleParam;
    // Index 0 runs at most once per component, however many callers use dispatchers() or this
    // field.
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
    // Only a forwarder for now; the real Retrofit binding is index 12, attached after
    // okHttpClientProvider is assigned.
    this.retrofitProvider = new DelegateFactory();
    this.authApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 23));
    this.authRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 22));
    this.profileRepositoryProvider = new DelegateFactory();
    this.countersApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 26));
    this.countersRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 25));
    this.payApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 29));
    this.payRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 28));
    this.accountDebtRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 27));
    this.receiptApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 31));
    this.receiptRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 30));
    this.accountSummaryRepositoryProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 24));
    // With no DoubleCheck wrapper, every get() here runs index 33 again, and nothing in this class
    // keeps the result between calls.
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
    // Wrapping index 12 in DoubleCheck keeps Retrofit a single instance once the forwarder hands
    // calls to it.
    Provider mapDelegate = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 12));
    // A delegate may be attached only once: setDelegate throws IllegalStateException on a second
    // attempt, so a replaced delegate never survives construction.
    DelegateFactory.setDelegate(mapDelegateFactory, mapDelegate);
    // From here on, resolving retrofitProvider returns the delegated instance instead of throwing
    // IllegalStateException.
    this.profileApiProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 11));
    this.accountOrderStorageProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 43));
    this.profileCacheProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 42));
    DelegateFactory profileDelegateFactory = this.profileRepositoryProvider;
    // Index 10 is the real ProfileRepository binding, cached like the others.
    Provider profileDelegate = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 10));
    // Until this runs, profileRepositoryProvider.get() throws, which is why
    // diagnosticsHeaderFactory() and ViewModelCImpl.getProfileUseCase() are usable only on a fully
    // constructed component.
    DelegateFactory.setDelegate(profileDelegateFactory, profileDelegate);
    this.sendLogsAttachProvider = new DependencyProvider(singletonCImpl, 7);
    this.bridatecConfigHolderProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 6));
    this.sdkBridatecClientProvider = DoubleCheck.provider(new DependencyProvider(singletonCImpl, 5));
    this.observeAccountSummaryUseCaseProvider = new DependencyProvider(singletonCImpl, 44);
    // The chat is index 4 but is assigned after indices 5, 6 and 7, the client, config holder and
    // log attach providers.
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
    // Runs both context factories on every call and keeps nothing; the fragment component builds
    // the manager for ReviewFlowRunner from this result.
    return SystemModule_ContextFactory.context(ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule));
  }

  @Override
  public AppLifecycleLogger appLifecycleLogger() {
    // Like the other one-line accessors here, returns the cached instance, building it on the
    // first call from any caller.
    return (AppLifecycleLogger) appLifecycleLoggerProvider.get();
  }

  /**
   * Reads three cached objects, including the TokenStore cast to AuthSession and the forwarded
   * ProfileRepository.
   */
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
    // Every call reads the same cached root Cicerone, so whatever the module's router factory does
    // with it, its input never differs between calls.
    return NavigationModule_RouterFactory.router((Cicerone) ciceroneProvider.get());
  }

  @Override
  public DispatchersProvider dispatchers() {
    return (DispatchersProvider) dispatchersProvider.get();
  }

  /**
   * Since the tracker arrives as a Lazy, building a wrapper does not resolve it; the first get()
   * on that Lazy does, and later ones return the same tracker because the Lazy sits over a
   * DoubleCheck provider.
   */
  public TrackedSupportChat trackedSupportChat() {
    // A new wrapper is made on each call around the shared Bridatec chat. The analytics tracker is
    // passed through DoubleCheck.lazy and is not resolved here.
    return new TrackedSupportChat((BridatecSupportChat) bridatecSupportChatProvider.get(), DoubleCheck.lazy(analyticsTrackerProvider));
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set leaves this Hilt option at its default.
    return ImmutableSet.<Boolean>of();
  }

  @Override
  public IdentityCoordinator identityCoordinator() {
    return (IdentityCoordinator) identityCoordinatorProvider.get();
  }

  /**
   * Nothing is injected into App; the override exists because the parent type declares it.
   */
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
    // A new builder per call, each carrying this component, so every activity-retained component
    // works from the same singletons.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // New builder per call; the service component it yields provides nothing.
    return new ServiceComponentBuilderImpl();
  }

  @Override
  public SupportChat supportChat() {
    // Delegates to trackedSupportChat(), so two calls return distinct wrapper objects over the
    // same chat.
    return trackedSupportChat();
  }

  @Override
  public SupportRatingCollector supportRatingCollector() {
    return (SupportRatingCollector) supportRatingCollectorProvider.get();
  }

  @Override
  public TokenStore tokenStore() {
    // Returns the same object that diagnosticsHeaderFactory() uses as AuthSession.
    return (TokenStore) authStoreProvider.get();
  }
}
