/*
 * Dagger MembersInjector that fills eleven AppActivity fields, covering messaging, routing,
 * resources, payments, analytics, auth, dispatchers, the review prompt, support chat and
 * navigation. The constructor and create only store one Provider per field. injectMembers asks
 * each provider for a value and hands it to a matching static setter, which writes the activity
 * field directly. The static setters can also be called on their own with ready values. Because
 * the setters assign without checks, a null from a provider is stored as is.
 */
package ru.taldebex.ui.app;

import com.github.terrakok.cicerone.NavigatorHolder;
import com.github.terrakok.cicerone.Router;

import dagger.MembersInjector;
import dagger.internal.Provider;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.network.auth.AuthFailureNotifier;
import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.model.system.ResourceManager;
import ru.taldebex.model.system.message.SystemMessageNotifier;
import ru.taldebex.model.system.message.payment.PaymentNotifier;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.supportchat.SupportChat;

public final class AppActivity_MembersInjector implements MembersInjector<AppActivity> {
  /**
   * Providers are held unresolved; values are fetched only when injectMembers runs, with each
   * provider called once per call.
   */
  public final Provider<SystemMessageNotifier> systemMessageNotifierProvider;

  public final Provider<Router> routerProvider;

  public final Provider<ResourceManager> resourceManagerProvider;

  public final Provider<PaymentNotifier> paymentNotifierProvider;

  public final Provider<AnalyticsTracker> analyticsProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AuthFailureNotifier> authFailureNotifierProvider;

  public final Provider<DispatchersProvider> dispatchersProvider;

  public final Provider<ReviewPrompt> reviewPromptProvider;

  public final Provider<SupportChat> supportChatProvider;

  public final Provider<NavigatorHolder> navigatorHolderProvider;

  /**
   * Only stores the references; no provider is called until injectMembers.
   */
  public AppActivity_MembersInjector(Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PaymentNotifier> paymentNotifierProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<AuthSession> authSessionProvider,
      Provider<AuthFailureNotifier> authFailureNotifierProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ReviewPrompt> reviewPromptProvider, Provider<SupportChat> supportChatProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    this.systemMessageNotifierProvider = systemMessageNotifierProvider;
    this.routerProvider = routerProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.paymentNotifierProvider = paymentNotifierProvider;
    this.analyticsProvider = analyticsProvider;
    this.authSessionProvider = authSessionProvider;
    this.authFailureNotifierProvider = authFailureNotifierProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.reviewPromptProvider = reviewPromptProvider;
    this.supportChatProvider = supportChatProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
  }

  /**
   * Returns a new injector on each call, typed as MembersInjector<AppActivity> so callers see only
   * injectMembers.
   */
  public static MembersInjector<AppActivity> create(
      Provider<SystemMessageNotifier> systemMessageNotifierProvider,
      Provider<Router> routerProvider,
      Provider<ResourceManager> resourceManagerProvider,
      Provider<PaymentNotifier> paymentNotifierProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<AuthSession> authSessionProvider,
      Provider<AuthFailureNotifier> authFailureNotifierProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<ReviewPrompt> reviewPromptProvider, Provider<SupportChat> supportChatProvider,
      Provider<NavigatorHolder> navigatorHolderProvider) {
    return new AppActivity_MembersInjector(systemMessageNotifierProvider, routerProvider, resourceManagerProvider, paymentNotifierProvider, analyticsProvider, authSessionProvider, authFailureNotifierProvider, dispatchersProvider, reviewPromptProvider, supportChatProvider, navigatorHolderProvider);
  }

  /**
   * Each provider is queried once per call, in this order, and every field is overwritten even if
   * it was already set.
   */
  @Override
  public void injectMembers(AppActivity instance) {
    injectSystemMessageNotifier(instance, systemMessageNotifierProvider.get());
    injectRouter(instance, routerProvider.get());
    injectResourceManager(instance, resourceManagerProvider.get());
    injectPaymentNotifier(instance, paymentNotifierProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthSession(instance, authSessionProvider.get());
    injectAuthFailureNotifier(instance, authFailureNotifierProvider.get());
    injectDispatchers(instance, dispatchersProvider.get());
    injectReviewPrompt(instance, reviewPromptProvider.get());
    injectSupportChat(instance, supportChatProvider.get());
    injectNavigatorHolder(instance, navigatorHolderProvider.get());
  }

  /**
   * Direct assignment needs the activity field to be visible to this class, which shares its
   * package.
   */
  public static void injectSystemMessageNotifier(AppActivity instance,
      SystemMessageNotifier systemMessageNotifier) {
    instance.systemMessageNotifier = systemMessageNotifier;
  }

  /**
   * The field is named router but holds the Router.
   */
  public static void injectRouter(AppActivity instance, Router router) {
    instance.router = router;
  }

  public static void injectResourceManager(AppActivity instance, ResourceManager resourceManager) {
    instance.resourceManager = resourceManager;
  }

  public static void injectPaymentNotifier(AppActivity instance,
      PaymentNotifier paymentNotifier) {
    instance.paymentNotifier = paymentNotifier;
  }

  /**
   * Stored in the field named analytics and fed by analyticsProvider, whose name differs from the
   * tracker type.
   */
  public static void injectAnalytics(AppActivity instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectAuthSession(AppActivity instance, AuthSession authSession) {
    instance.authSession = authSession;
  }

  public static void injectAuthFailureNotifier(AppActivity instance,
      AuthFailureNotifier authFailureNotifier) {
    instance.authFailureNotifier = authFailureNotifier;
  }

  /**
   * Stored in the field named dispatchers and fed by dispatchersProvider.
   */
  public static void injectDispatchers(AppActivity instance, DispatchersProvider dispatchers) {
    instance.dispatchers = dispatchers;
  }

  public static void injectReviewPrompt(AppActivity instance, ReviewPrompt reviewPrompt) {
    instance.reviewPrompt = reviewPrompt;
  }

  public static void injectSupportChat(AppActivity instance, SupportChat supportChat) {
    instance.supportChat = supportChat;
  }

  /**
   * The last field written by injectMembers; NavigatorHolder comes from the Cicerone library, as
   * Router does.
   */
  public static void injectNavigatorHolder(AppActivity instance,
      NavigatorHolder navigatorHolder) {
    instance.navigatorHolder = navigatorHolder;
  }
}
