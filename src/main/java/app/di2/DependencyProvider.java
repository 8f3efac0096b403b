/*
 * Builds the objects of the app's dependency graph through one provider class: each instance holds
 * the singleton component and a fixed index, and get() switches on that index to construct the
 * matching object. Construction pulls collaborators from the component's provider fields, so
 * asking for one object can recursively build a long chain, such as an API through Retrofit, the
 * OkHttp client, its authenticator and the stores behind them. Where a collaborator is passed as a
 * provider or wrapped in DoubleCheck.lazy instead of resolved with get(), it is built only when
 * the receiver first asks for it. This keeps apart objects that would otherwise need each other
 * during construction. Small mappers, readers and use cases are created inline with new on each
 * call rather than taken from the component.
 */
package app.di2;

import com.google.common.collect.ImmutableSet;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import ru.taldebex.SingletonCImpl;
import ru.taldebex.analytics.IdentityCoordinator;
import ru.taldebex.analytics.NetworkAnalyticsBridge;
import ru.taldebex.core.analytics.AnalyticsSink;
import ru.taldebex.core.analytics.CompositeAnalyticsTracker;
import ru.taldebex.core.analytics.DiagnosticLogSink;
import ru.taldebex.core.analytics.LogcatSink;
import ru.taldebex.core.analytics.firebase.FirebaseSink;
import ru.taldebex.core.analytics.firebase.Ga4Mapper;
import ru.taldebex.core.coroutines.di.CoroutineModule_DispatchersFactory;
import ru.taldebex.core.crashreporting.FirebaseCrashReporter;
import ru.taldebex.core.data.accounts.mapper.AccountMapper;
import ru.taldebex.core.data.auth.mapper.AuthDataMapper;
import ru.taldebex.core.data.auth.repository.AuthRepository;
import ru.taldebex.core.data.counters.mapper.CounterMapper;
import ru.taldebex.core.data.counters.mapper.CounterValueMapper;
import ru.taldebex.core.data.counters.mapper.SendCountersResultMapper;
import ru.taldebex.core.data.counters.mapper.ServiceMapper;
import ru.taldebex.core.data.counters.repository.CountersRepository;
import ru.taldebex.core.data.delivery.mapper.DeliveryMapper;
import ru.taldebex.core.data.delivery.repository.DeliveryRepository;
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository;
import ru.taldebex.core.data.diagnostics.EnvironmentReader;
import ru.taldebex.core.data.diagnostics.ProcessExitReader;
import ru.taldebex.core.data.notifications.mapper.NotificationMapper;
import ru.taldebex.core.data.pay.mapper.AccountDebtMapper;
import ru.taldebex.core.data.pay.mapper.PaymentUrlMapper;
import ru.taldebex.core.data.pay.mapper.SbpPaymentMapper;
import ru.taldebex.core.data.pay.mapper.SbpStatusMapper;
import ru.taldebex.core.data.pay.repository.AccountDebtRepository;
import ru.taldebex.core.data.pay.repository.PayRepository;
import ru.taldebex.core.data.profile.mapper.UserProfileMapper;
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.data.receipts.mapper.ReceiptMapper;
import ru.taldebex.core.data.receipts.mapper.TicketMapper;
import ru.taldebex.core.data.receipts.repository.ReceiptRepository;
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase;
import ru.taldebex.core.domain.profile.ObserveAccountSummaryUseCase;
import ru.taldebex.core.domain.profile.ObserveProfileUseCase;
import ru.taldebex.core.domain.profile.RemoveTokenUseCase;
import ru.taldebex.core.domain.profile.SendTokenUseCase;
import ru.taldebex.core.logger.di.LoggerModule_LogFilesFactory;
import ru.taldebex.core.network.GsonProvider;
import ru.taldebex.core.network.OkHttpClientProvider;
import ru.taldebex.core.network.RetrofitProvider;
import ru.taldebex.core.network.auth.AuthApiProvider;
import ru.taldebex.core.network.auth.MainAuthenticator;
import ru.taldebex.core.network.auth.TokenRefreshApiProvider;
import ru.taldebex.core.network.counters.CountersApiProvider;
import ru.taldebex.core.network.debug.ChuckerNetworkInspector;
import ru.taldebex.core.network.delivery.DeliveryApiProvider;
import ru.taldebex.core.network.di.NetworkModule_AuthApiFactory;
import ru.taldebex.core.network.di.NetworkModule_CountersApiFactory;
import ru.taldebex.core.network.di.NetworkModule_DeliveryApiFactory;
import ru.taldebex.core.network.di.NetworkModule_GsonFactory;
import ru.taldebex.core.network.di.NetworkModule_OfficesApiFactory;
import ru.taldebex.core.network.di.NetworkModule_OkHttpClientFactory;
import ru.taldebex.core.network.di.NetworkModule_PayApiFactory;
import ru.taldebex.core.network.di.NetworkModule_ProfileApiFactory;
import ru.taldebex.core.network.di.NetworkModule_ReceiptApiFactory;
import ru.taldebex.core.network.di.NetworkModule_RetrofitFactory;
import ru.taldebex.core.network.di.NetworkModule_TokenRefreshApiFactory;
import ru.taldebex.core.network.diagnostics.ServerProbe;
import ru.taldebex.core.network.error.DefaultErrorMapper;
import ru.taldebex.core.network.observability.HttpDiagnostics;
import ru.taldebex.core.network.offices.OfficesApiProvider;
import ru.taldebex.core.network.pay.PayApiProvider;
import ru.taldebex.core.network.profile.ProfileApiProvider;
import ru.taldebex.core.network.receipts.ReceiptApiProvider;
import ru.taldebex.di.module.NavigationModule_AppCiceroneFactory;
import ru.taldebex.di.module.NavigationModule_FlowCiceroneFactory;
import ru.taldebex.di.module.StorageModule_KeyValueStorageFactory;
import ru.taldebex.di.module.StorageModule_OnboardingStorageFactory;
import ru.taldebex.di.module.StorageModule_ReviewPromptStorageFactory;
import ru.taldebex.di.module.StorageModule_TokenStoreFactory;
import ru.taldebex.di.module.SupportChatModule_Companion_BridatecSettingsFactory;
import ru.taldebex.di.module.SystemModule_AnalyticsConfigFactory;
import ru.taldebex.di.module.SystemModule_PaymentNotifierFactory;
import ru.taldebex.di.module.SystemModule_SystemMessageNotifierFactory;
import ru.taldebex.di.module.SystemModule_VibratorFactory;
import ru.taldebex.diagnostics.AppLifecycleLogger;
import ru.taldebex.model.coordinator.AppLogoutCoordinator;
import ru.taldebex.model.data.AuthFailureNotifierImpl;
import ru.taldebex.model.data.ServerConfigImpl;
import ru.taldebex.model.data.storage.OfficesCacheImpl;
import ru.taldebex.model.data.storage.ProfileCacheImpl;
import ru.taldebex.model.repository.accounts.AccountOrderStorage;
import ru.taldebex.model.repository.device.HapticFeedbackImpl;
import ru.taldebex.model.repository.meters.MeterDraftsStorage;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;
import ru.taldebex.model.repository.settings.SettingsRepository;
import ru.taldebex.model.system.ResourceManager;
import ru.taldebex.notification.FirebasePushTokenSource;
import ru.taldebex.notification.PushTokenRegistrar;
import ru.taldebex.review.DefaultReviewPrompt;
import ru.taldebex.review.PackageManagerInstallInfo;
import ru.taldebex.review.SupportRatingCollector;
import ru.taldebex.supportchat.bridatec.BridatecConfigHolder;
import ru.taldebex.supportchat.bridatec.BridatecContactMapper;
import ru.taldebex.supportchat.bridatec.BridatecSupportChat;
import ru.taldebex.supportchat.bridatec.LegacyChatTrust;
import ru.taldebex.supportchat.bridatec.LocalHmacIdentitySource;
import ru.taldebex.supportchat.bridatec.SdkBridatecClient;
import ru.taldebex.supportchat.bridatec.SendLogsAttachProvider;
import ru.taldebex.ui.global.ErrorHandler;

/** Creates the dependency bound to the given index, using the singleton component's providers. */
public final class DependencyProvider<T> implements Provider<T> {
    /**
     * Component whose provider fields and methods (appContext(), router(), trackedSupportChat(),
     * diagnosticsHeaderFactory()) the cases read to obtain their collaborators.
     */
    public final SingletonCImpl app;
    /**
     * Selects the binding that get() builds; it is fixed for the life of the instance, so one
     * instance always builds the same kind of object. The constructor does not check it, so a
     * value outside 0 to 59 is rejected only when get() runs.
     */
    public final int index;
    public DependencyProvider(SingletonCImpl app, int index) {
        this.app = app;
        this.index = index;
    }

  /**
   * The casts to T are unchecked and erased, so a mismatch between T and index is not caught here;
   * it surfaces as a ClassCastException where the caller uses the result. Cases that use new build
   * a fresh object on every call, and this method keeps no reference to what it returns.
   */
  @Override
  @SuppressWarnings("unchecked")
  public final T get() {
    switch (index) {
      case 0: // ru.taldebex.core.coroutines.DispatchersProvider 
        return (T) CoroutineModule_DispatchersFactory.dispatchers();

      case 1: // ru.taldebex.model.data.storage.KeyValueStorage 
        // Key-value storage needs the dispatchers of case 0. Server config, settings, caches and
        // several small stores (cases 9, 41, 42, 43, 54, 56, 57) are built on this storage, so it
        // sits beneath much of the graph.
        return (T) StorageModule_KeyValueStorageFactory.keyValueStorage(app.appContext(), app.dispatchersProvider.get());

      case 2:
        // The token store resolves the crash reporter of case 3 while it is being built; case 3
        // needs nothing from the component, so this does not recurse further.
        return (T) StorageModule_TokenStoreFactory.tokenStore(app.appContext(), app.dispatchersProvider.get(), app.crashReporterProvider.get());

      case 3: // ru.taldebex.core.crashreporting.CrashReporter 
        return (T) new FirebaseCrashReporter();

      // The contact mapper and the identity source are new instances on each call; the identity
      // source gets the settings straight from the static factory.
      case 4:
        // Several arguments are handed over as provider fields through b_2.a instead of being
        // resolved with get(). Those dependencies are therefore not obtained while this object is
        // built. Only the chat client and dispatchers are resolved here.
        return (T) new BridatecSupportChat(app.sdkBridatecClientProvider.get(), DoubleCheck.lazy(app.observeProfileUseCaseProvider), DoubleCheck.lazy(app.observeAccountSummaryUseCaseProvider), new BridatecContactMapper(), new LocalHmacIdentitySource(SupportChatModule_Companion_BridatecSettingsFactory.bridatecSettings()), DoubleCheck.lazy(app.authRepositoryProvider), app.dispatchersProvider.get());

      case 5: // ru.taldebex.supportchat.bridatec.SdkBridatecClient 
        // The SDK client resolves the config holder of case 6, so building the support chat in
        // case 4 builds the config holder first. The config holder in turn only defers the
        // send-logs provider of case 7.
        return (T) new SdkBridatecClient(app.appContext(), app.bridatecConfigHolderProvider.get());

      case 6: // ru.taldebex.supportchat.bridatec.BridatecConfigHolder 
        // Settings come from the same static factory as in case 4. The config holder and the
        // support chat both read the same bridatecSettings() call rather than sharing an argument.
        return (T) new BridatecConfigHolder(SupportChatModule_Companion_BridatecSettingsFactory.bridatecSettings(), DoubleCheck.lazy(app.keyValueStorageProvider), new LegacyChatTrust(app.appContext()), app.httpDiagnosticsProvider.get(), DoubleCheck.lazy(app.sendLogsAttachProvider));

      case 7: // ru.taldebex.supportchat.bridatec.SendLogsAttachProvider 
        // A new archive use case wraps the diagnostics repository on each call, while the header
        // factory comes from a component method rather than a provider field.
        return (T) new SendLogsAttachProvider(new BuildDiagnosticsArchiveUseCase(app.diagnosticsRepositoryProvider.get()), app.diagnosticsHeaderFactory(), app.resourceManagerProvider.get());

      case 8: // ru.taldebex.core.data.diagnostics.DiagnosticsRepository 
        // Resolving the server config here pulls in key-value storage through case 9 and case 1.
        // Log files, the environment and process-exit readers and the server probe are created for
        // this repository alone.
        return (T) new DiagnosticsRepository(app.appContext(), LoggerModule_LogFilesFactory.logFiles(), new EnvironmentReader(app.appContext()), new ProcessExitReader(app.appContext()), new ServerProbe(), app.serverConfigProvider.get(), app.dispatchersProvider.get());

      case 9: // ru.taldebex.model.data.ServerConfig 
        // Retrofit, the OkHttp client and the token refresh API all read this server config, so
        // network setup cannot be built unless key-value storage can.
        return (T) new ServerConfigImpl(app.keyValueStorageProvider.get());

      case 10: // ru.taldebex.core.data.profile.repository.ProfileRepository 
        // UserProfileMapper gets its own AccountMapper, and this repository gets its own
        // DefaultErrorMapper, separate from the ones the other repositories create.
        return (T) new ProfileRepository(app.profileApiProvider.get(), app.profileCacheProvider.get(), app.authStoreProvider.get(), new UserProfileMapper(new AccountMapper()), new NotificationMapper(), new DefaultErrorMapper(), app.dispatchersProvider.get());

      case 11: // ru.taldebex.core.network.profile.ProfileApi 
        // The API cases (11, 23, 26, 29, 31, 55, 59) follow one pattern: they wrap the Retrofit
        // instance in a per-API provider object and hand it to a static module factory.
        return (T) NetworkModule_ProfileApiFactory.profileApi(new ProfileApiProvider(app.retrofitProvider.get()));

      case 12:
        // Retrofit combines the OkHttp client, Gson and server config, so resolving it builds the
        // whole HTTP stack, including the authenticator and the analytics bridge.
        return (T) NetworkModule_RetrofitFactory.retrofit(new RetrofitProvider(app.okHttpClientProvider.get(), app.gsonProvider.get(), app.serverConfigProvider.get()));

      case 13:
        // The client resolves auth store, server config, authenticator, settings, analytics bridge
        // and HTTP diagnostics at once. Anything among them that needed this client during its own
        // construction would recurse, which is why cases 14 and 18 hold some collaborators as
        // unresolved providers.
        return (T) NetworkModule_OkHttpClientFactory.okHttpClient(new OkHttpClientProvider(app.appContext(), app.authStoreProvider.get(), app.serverConfigProvider.get(), app.mainAuthenticatorProvider.get(), app.settingsRepositoryProvider.get(), app.networkAnalyticsBridgeProvider.get(), app.httpDiagnosticsProvider.get()));

      case 14: // ru.taldebex.core.network.auth.MainAuthenticator 
        // tokenRefreshApiProvider is passed unresolved, so the refresh API of case 15 is built
        // when the authenticator first asks for it, not when the OkHttp client is assembled.
        return (T) new MainAuthenticator(app.authStoreProvider.get(), app.tokenRefreshApiProvider, app.authFailureNotifierProvider.get(), app.networkAnalyticsBridgeProvider.get());

      case 15:
        // The refresh API receives Gson, server config and HTTP diagnostics, but neither the
        // Retrofit of case 12 nor the client of case 13. It therefore does not depend on the
        // authenticator that uses it.
        return (T) NetworkModule_TokenRefreshApiFactory.tokenRefreshApi(new TokenRefreshApiProvider(app.gsonProvider.get(), app.serverConfigProvider.get(), app.httpDiagnosticsProvider.get()));

      case 16: // com.google.gson.Gson 
        return (T) NetworkModule_GsonFactory.gson(new GsonProvider());

      case 17: // ru.taldebex.core.network.observability.HttpDiagnostics 
        return (T) new HttpDiagnostics();

      // Deferral matters here because of a chain of cases. The ErrorHandler of case 19 resolves
      // the logout coordinator, whose auth repository needs the auth API and Retrofit. Case 13
      // builds the OkHttp client with the authenticator of case 14, and that authenticator
      // resolves this notifier.
      case 18: // ru.taldebex.core.network.auth.AuthFailureNotifier 
        // errorHandlerProvider is passed unresolved. The notifier receives the provider, not its value, so
        // nothing behind it is built at this point.
        return (T) new AuthFailureNotifierImpl(app.errorHandlerProvider);

      case 19: // ru.taldebex.ui.global.ErrorHandler 
        // Every collaborator is resolved eagerly, so building the ErrorHandler also builds the
        // full logout coordinator graph of case 21.
        return (T) new ErrorHandler(app.router(), app.appLogoutCoordinatorProvider.get(), app.resourceManagerProvider.get(), app.analyticsTrackerProvider.get(), app.crashReporterProvider.get());

      case 20:
        // The app-level navigation holder takes no input; the flow-level one in case 50 is built
        // from app.router().
        return (T) NavigationModule_AppCiceroneFactory.appCicerone();

      case 21: // ru.taldebex.model.coordinator.AppLogoutCoordinator 
        // The coordinator resolves its collaborators all at once, among them the push token
        // registrar of case 32 and the review prompt of case 37. Constructing it therefore also
        // builds the auth and profile repositories behind them, while the support chat comes
        // through trackedSupportChat().
        return (T) new AppLogoutCoordinator(app.authRepositoryProvider.get(), app.keyValueStorageProvider.get(), app.accountSummaryRepositoryProvider.get(), app.trackedSupportChat(), app.pushTokenRegistrarProvider.get(), app.analyticsTrackerProvider.get(), app.crashReporterProvider.get(), app.reviewPromptProvider.get());

      case 22: // ru.taldebex.core.data.auth.repository.AuthRepository 
        // The auth API comes from case 23 on top of Retrofit, and the auth store is the same
        // provider field the OkHttp client and authenticator read.
        return (T) new AuthRepository(app.authApiProvider.get(), new AuthDataMapper(), new DefaultErrorMapper(), app.authStoreProvider.get(), app.dispatchersProvider.get());

      case 23: // ru.taldebex.core.network.auth.AuthApi 
        return (T) NetworkModule_AuthApiFactory.authApi(new AuthApiProvider(app.retrofitProvider.get()));

      case 24: // ru.taldebex.core.data.profile.repository.AccountSummaryRepository 
        // Aggregates the profile, counters, debt and receipt repositories. The debt repository of
        // case 27 also resolves the profile repository through the same provider field.
        return (T) new AccountSummaryRepository(app.profileRepositoryProvider.get(), app.countersRepositoryProvider.get(), app.accountDebtRepositoryProvider.get(), app.receiptRepositoryProvider.get());

      case 25: // ru.taldebex.core.data.counters.repository.CountersRepository 
        // ServiceMapper is created twice, once inside CounterMapper and once passed directly, so
        // the two instances share no state.
        return (T) new CountersRepository(app.countersApiProvider.get(), new CounterMapper(new CounterValueMapper(), new ServiceMapper()), new ServiceMapper(), new SendCountersResultMapper(), new DefaultErrorMapper());

      case 26: // ru.taldebex.core.network.counters.CountersApi 
        return (T) NetworkModule_CountersApiFactory.countersApi(new CountersApiProvider(app.retrofitProvider.get()));

      case 27: // ru.taldebex.core.data.pay.repository.AccountDebtRepository 
        // The debt repository combines the pay repository of case 28 with the profile repository
        // of case 10.
        return (T) new AccountDebtRepository(app.payRepositoryProvider.get(), app.profileRepositoryProvider.get(), app.dispatchersProvider.get());

      case 28: // ru.taldebex.core.data.pay.repository.PayRepository 
        return (T) new PayRepository(app.payApiProvider.get(), new AccountDebtMapper(), new PaymentUrlMapper(), new SbpPaymentMapper(), new SbpStatusMapper(), new DefaultErrorMapper());

      case 29: // ru.taldebex.core.network.pay.PayApi 
        return (T) NetworkModule_PayApiFactory.payApi(new PayApiProvider(app.retrofitProvider.get()));

      case 30: // ru.taldebex.core.data.receipts.repository.ReceiptRepository 
        return (T) new ReceiptRepository(app.receiptApiProvider.get(), new ReceiptMapper(), new TicketMapper(), new DefaultErrorMapper());

      case 31: // ru.taldebex.core.network.receipts.ReceiptApi 
        return (T) NetworkModule_ReceiptApiFactory.receiptApi(new ReceiptApiProvider(app.retrofitProvider.get()));

      // The logout coordinator of case 21 resolves this registrar. Since the registrar resolves
      // the profile use case eagerly, building the coordinator also builds the profile use case
      // and its repository.
      case 32: // ru.taldebex.notification.PushTokenRegistrar 
        // observeProfileUseCaseProvider is resolved eagerly here with get(), whereas case 4 passes it through
        // DoubleCheck.lazy. Send and remove use cases wrap the same profile repository.
        return (T) new PushTokenRegistrar(new FirebasePushTokenSource(), (app.observeProfileUseCaseProvider.get()), new SendTokenUseCase(app.profileRepositoryProvider.get()), new RemoveTokenUseCase(app.profileRepositoryProvider.get()), app.authStoreProvider.get(), app.dispatchersProvider.get());

      case 33: // ru.taldebex.core.domain.profile.ObserveProfileUseCase 
        return (T) new ObserveProfileUseCase(app.profileRepositoryProvider.get(), app.dispatchersProvider.get());

      // ImmutableSet.of ignores elements equal to one already added, so all three sinks are kept
      // only while none equals another.
      case 34: // ru.taldebex.core.analytics.CompositeAnalyticsTracker 
        // Three sinks: the Logcat sink, the diagnostic log sink and the Firebase sink.
        // analyticsConfig() is called once for the Logcat sink and again for the tracker.
        return (T) new CompositeAnalyticsTracker(ImmutableSet.<AnalyticsSink>of(new LogcatSink((SystemModule_AnalyticsConfigFactory.analyticsConfig())), app.diagnosticLogSinkProvider.get(), app.firebaseSinkProvider.get()), (SystemModule_AnalyticsConfigFactory.analyticsConfig()));

      case 35: // ru.taldebex.core.analytics.DiagnosticLogSink 
        return (T) new DiagnosticLogSink();

      case 36: // ru.taldebex.core.analytics.firebase.FirebaseSink 
        // The cast requires appContext() to return an android.app.Application; any other Context
        // fails here with a ClassCastException.
        return (T) new FirebaseSink((android.app.Application) app.appContext(), new Ga4Mapper(), (SystemModule_AnalyticsConfigFactory.analyticsConfig()));

      case 37: // ru.taldebex.review.ReviewPrompt 
        // The review prompt resolves the auth repository and analytics tracker eagerly, while case
        // 45 holds this prompt only through DoubleCheck.lazy.
        return (T) new DefaultReviewPrompt(app.reviewPromptStorageProvider.get(), new PackageManagerInstallInfo(app.appContext()), app.authRepositoryProvider.get(), app.analyticsTrackerProvider.get());

      case 38: // ru.taldebex.model.data.storage.ReviewPromptStorage 
        return (T) StorageModule_ReviewPromptStorageFactory.reviewPromptStorage(app.appContext(), app.dispatchersProvider.get());

      case 39: // ru.taldebex.model.system.ResourceManager 
        return (T) new ResourceManager(app.appContext());

      case 40: // ru.taldebex.analytics.NetworkAnalyticsBridge 
        // The OkHttp client and the authenticator both resolve this bridge, and the bridge
        // resolves the tracker of case 34. Analytics, including the Firebase sink, is therefore
        // built as part of the HTTP stack.
        return (T) new NetworkAnalyticsBridge(app.analyticsTrackerProvider.get());

      case 41: // ru.taldebex.model.repository.settings.SettingsRepository 
        return (T) new SettingsRepository(app.keyValueStorageProvider.get());

      case 42: // ru.taldebex.model.data.storage.ProfileCacheImpl 
        // The profile cache reads key-value storage and the account order storage of case 43,
        // which itself needs the same storage plus dispatchers.
        return (T) new ProfileCacheImpl(app.keyValueStorageProvider.get(), app.accountOrderStorageProvider.get());

      case 43: // ru.taldebex.model.repository.accounts.AccountOrderStorage 
        return (T) new AccountOrderStorage(app.keyValueStorageProvider.get(), app.dispatchersProvider.get());

      case 44: // ru.taldebex.core.domain.profile.ObserveAccountSummaryUseCase 
        // The use case's only input is the account summary repository, so resolving it builds all
        // four repositories behind case 24.
        return (T) new ObserveAccountSummaryUseCase(app.accountSummaryRepositoryProvider.get());

      case 45: // ru.taldebex.review.SupportRatingCollector 
        // The support chat is taken from trackedSupportChat() directly. The review prompt and
        // tracker are wrapped in DoubleCheck.lazy, so each is built on first use and then reused
        // by that wrapper.
        return (T) new SupportRatingCollector(app.trackedSupportChat(), DoubleCheck.lazy(app.reviewPromptProvider), DoubleCheck.lazy((Provider) app.analyticsTrackerProvider));

      case 46: // ru.taldebex.analytics.IdentityCoordinator 
        // Resolves observeProfileUseCaseProvider, analyticsTracker and crashReporter all at construction, so each
        // must be buildable before this coordinator exists.
        return (T) new IdentityCoordinator((app.observeProfileUseCaseProvider.get()), app.analyticsTrackerProvider.get(), app.crashReporterProvider.get());

      case 47: // ru.taldebex.diagnostics.AppLifecycleLogger 
        // The same kinds of readers and log files as case 8 are used here, but the readers are new
        // instances separate from the ones in the diagnostics repository.
        return (T) new AppLifecycleLogger(app.appContext(), new EnvironmentReader(app.appContext()), new ProcessExitReader(app.appContext()), LoggerModule_LogFilesFactory.logFiles(), app.dispatchersProvider.get());

      case 48:
        return (T) SystemModule_SystemMessageNotifierFactory.systemMessageNotifier();

      case 49:
        return (T) SystemModule_PaymentNotifierFactory.paymentNotifier();

      case 50:
        return (T) NavigationModule_FlowCiceroneFactory.flowCicerone(app.router());

      case 51: // ru.taldebex.core.network.debug.ChuckerNetworkInspector 
        return (T) new ChuckerNetworkInspector(app.appContext());

      case 52:
        return (T) StorageModule_OnboardingStorageFactory.onboardingStorage(app.appContext(), app.dispatchersProvider.get());

      case 53: // ru.taldebex.model.repository.device.HapticFeedbackImpl 
        // The vibrator is obtained from the app context through a module factory each time this
        // case runs.
        return (T) new HapticFeedbackImpl((SystemModule_VibratorFactory.vibrator(app.appContext())));

      case 54: // ru.taldebex.model.repository.pay.PendingPaymentStorage 
        return (T) new PendingPaymentStorage(app.keyValueStorageProvider.get());

      case 55:
        return (T) NetworkModule_OfficesApiFactory.officesApi(new OfficesApiProvider(app.retrofitProvider.get()));

      case 56: // ru.taldebex.model.data.storage.OfficesCacheImpl 
        return (T) new OfficesCacheImpl(app.keyValueStorageProvider.get());

      case 57: // ru.taldebex.model.repository.meters.MeterDraftsStorage 
        return (T) new MeterDraftsStorage(app.keyValueStorageProvider.get());

      case 58: // ru.taldebex.core.data.delivery.repository.DeliveryRepository 
        return (T) new DeliveryRepository(app.deliveryApiProvider.get(), new DeliveryMapper(), new DefaultErrorMapper());

      case 59: // ru.taldebex.core.network.delivery.DeliveryApi 
        return (T) NetworkModule_DeliveryApiFactory.deliveryApi(new DeliveryApiProvider(app.retrofitProvider.get()));

      // Any index outside 0 to 59 lands here. For example, new DependencyProvider(app, 60).get()
      // throws AssertionError(60), so the bad index shows in the error.
      default: throw new AssertionError(index);
    }
  }
}
