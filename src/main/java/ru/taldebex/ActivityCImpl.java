/*
 * Serves one activity. It fills AppActivity's injected fields from the singleton component, tells
 * Hilt which view models exist, and opens child components for view models, fragments and views.
 * It holds no bindings of its own: each field it injects comes from singletonCImpl. It passes the
 * retained component and itself down, so child components reach the same parents. Each call to
 * getHiltInternalFactoryFactory or getViewModelComponentBuilder makes a new
 * ViewModelComponentBuilderImpl, and each fragmentComponentBuilder call makes a new
 * FragmentCBuilder.
 */
package ru.taldebex;

import com.google.common.collect.ImmutableMap;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import java.util.Map;
import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.network.auth.AuthFailureNotifier;
import ru.taldebex.core.network.auth.AuthSession;
import ru.taldebex.di.module.NavigationModule_NavigatorHolderFactory;
import ru.taldebex.model.system.ResourceManager;
import ru.taldebex.model.system.message.SystemMessageNotifier;
import ru.taldebex.model.system.message.payment.PaymentNotifier;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.ui.app.AppActivity;
import ru.taldebex.ui.app.AppActivity_MembersInjector;
import ru.taldebex.ui.addaccount.AddAccountViewModel_HiltModules;
import ru.taldebex.ui.addaccount.AddAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel_HiltModules;
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.code.CodeInputViewModel_HiltModules;
import ru.taldebex.ui.code.CodeInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.app.LaunchViewModel_HiltModules;
import ru.taldebex.ui.app.LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.main.MainViewModel_HiltModules;
import ru.taldebex.ui.main.MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.meters.MetersViewModel_HiltModules;
import ru.taldebex.ui.meters.MetersViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.talranex.TalraNexViewModel_HiltModules;
import ru.taldebex.ui.talranex.TalraNexViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.onboarding.OnboardingViewModel_HiltModules;
import ru.taldebex.ui.onboarding.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.password.PasswordViewModel_HiltModules;
import ru.taldebex.ui.password.PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.payment.PaymentViewModel_HiltModules;
import ru.taldebex.ui.payment.PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.paymentgate.PaymentGateViewModel_HiltModules;
import ru.taldebex.ui.paymentgate.PaymentGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.phoneinput.PhoneInputViewModel_HiltModules;
import ru.taldebex.ui.phoneinput.PhoneInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.profile.ProfileViewModel_HiltModules;
import ru.taldebex.ui.profile.ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.receipt.ReceiptSettingsViewModel_HiltModules;
import ru.taldebex.ui.receipt.ReceiptSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.recovery.RecoveryViewModel_HiltModules;
import ru.taldebex.ui.recovery.RecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel_HiltModules;
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

/**
 * Activity component: injects AppActivity, and hands the view-model keys and builders to Hilt's
 * view-model factory.
 */
public final class ActivityCImpl extends App_HiltComponents.ActivityC {
  /**
   * Source of every value injected into AppActivity, and a parent passed to each child builder.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * The retained component this activity component was built under. It is passed on so that
   * view-model and fragment components share it.
   */
  public final ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self-reference. It is handed to FragmentCBuilder so fragment components keep a link to this
   * activity component.
   */
  public final ActivityCImpl activityCImpl = this;

  /**
   * Only the two parent components are kept, so this component reads nothing from the activity
   * itself.
   */
  public ActivityCImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
  }

  /**
   * Each provider's get() runs at injection time, so the values are resolved when AppActivity is
   * injected, not when this component is built. The casts narrow each provider's result to the
   * type of the field it fills.
   */
  @Override
  public void injectAppActivity(AppActivity appActivity) {
    AppActivity_MembersInjector.injectSystemMessageNotifier(appActivity, (SystemMessageNotifier) singletonCImpl.systemMessageNotifierProvider.get());
    // router() and supportChat() are methods on SingletonCImpl rather than provider fields, so how
    // and how often they create their values is decided there.
    AppActivity_MembersInjector.injectRouter(appActivity, singletonCImpl.router());
    AppActivity_MembersInjector.injectResourceManager(appActivity, (ResourceManager) singletonCImpl.resourceManagerProvider.get());
    AppActivity_MembersInjector.injectPaymentNotifier(appActivity, (PaymentNotifier) singletonCImpl.paymentNotifierProvider.get());
    AppActivity_MembersInjector.injectAnalytics(appActivity, (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get());
    // The AuthSession field is filled from authStoreProvider: whatever that provider returns is
    // cast to AuthSession.
    AppActivity_MembersInjector.injectAuthSession(appActivity, (AuthSession) singletonCImpl.authStoreProvider.get());
    AppActivity_MembersInjector.injectAuthFailureNotifier(appActivity, (AuthFailureNotifier) singletonCImpl.authFailureNotifierProvider.get());
    AppActivity_MembersInjector.injectDispatchers(appActivity, (DispatchersProvider) singletonCImpl.dispatchersProvider.get());
    AppActivity_MembersInjector.injectReviewPrompt(appActivity, (ReviewPrompt) singletonCImpl.reviewPromptProvider.get());
    AppActivity_MembersInjector.injectSupportChat(appActivity, singletonCImpl.supportChat());
    // The navigator holder is derived on each injection by passing the singleton Cicerone to
    // NavigationModule's factory method.
    AppActivity_MembersInjector.injectNavigatorHolder(appActivity, NavigationModule_NavigatorHolderFactory.navigatorHolder((com.github.terrakok.cicerone.Cicerone) singletonCImpl.ciceroneProvider.get()));
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // The factory receives the view-model key map and a fresh view-model component builder, both
    // tied to the same singleton and retained components as this activity.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl));
  }

  /**
   * The map holds sixteen entries, matching the expected size passed to the builder. Each key is a
   * class-name string from a generated LazyMapKey class, which LazyClassKeyMap matches against the
   * requested Class. Each value comes from that view model's KeyModule.provide(). A view model
   * missing from this map is not among the keys that the view-model factory receives.
   */
  @Override
  public Map<Class<?>, Boolean> getViewModelKeys() {
    // The key set names each view model that the view-model component can build.
    return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(16).put(AddAccountViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddAccountViewModel_HiltModules.KeyModule.provide()).put(AuthLaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AuthLaunchViewModel_HiltModules.KeyModule.provide()).put(CodeInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CodeInputViewModel_HiltModules.KeyModule.provide()).put(LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LaunchViewModel_HiltModules.KeyModule.provide()).put(MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainViewModel_HiltModules.KeyModule.provide()).put(MetersViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MetersViewModel_HiltModules.KeyModule.provide()).put(TalraNexViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, TalraNexViewModel_HiltModules.KeyModule.provide()).put(OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingViewModel_HiltModules.KeyModule.provide()).put(PasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PasswordViewModel_HiltModules.KeyModule.provide()).put(PaymentViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentViewModel_HiltModules.KeyModule.provide()).put(PaymentGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PaymentGateViewModel_HiltModules.KeyModule.provide()).put(PhoneInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PhoneInputViewModel_HiltModules.KeyModule.provide()).put(ProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ProfileViewModel_HiltModules.KeyModule.provide()).put(ReceiptSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ReceiptSettingsViewModel_HiltModules.KeyModule.provide()).put(RecoveryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RecoveryViewModel_HiltModules.KeyModule.provide()).put(SortAccountsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SortAccountsViewModel_HiltModules.KeyModule.provide()).build());
  }

  /**
   * Returns a new builder on each call, bound to the same singleton and retained components as the
   * one given to the factory.
   */
  @Override
  public ViewModelComponentBuilder getViewModelComponentBuilder() {
    return new ViewModelComponentBuilderImpl(singletonCImpl, activityRetainedCImpl);
  }

  /**
   * Passes itself as the activity parent, so each fragment component built from here shares this
   * activity component.
   */
  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
  }

  /**
   * Unlike the other builders here, this one is constructed with no parent components.
   */
  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    return new ViewComponentBuilderImpl();
  }
}
