/*
 * Creates the view-model providers for one view-model component and publishes them to Hilt as two
 * maps keyed by view-model class name. The plain map holds the SwitchingProvider objects
 * themselves, so no view model is built until Hilt calls get() on an entry. The assisted map holds
 * the results of get() on SingleCheck-wrapped providers, so each of those objects is built at most
 * once per component and reused by later calls. Both maps are rebuilt on every call, and each
 * helper method makes a new object from shared singleton providers.
 */
package ru.taldebex;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;

import ru.taldebex.core.analytics.AnalyticsTracker;
import ru.taldebex.core.data.profile.repository.ProfileRepository;
import ru.taldebex.core.domain.profile.GetProfileUseCase;
import ru.taldebex.model.repository.pay.PaymentOutcomeRecorder;
import ru.taldebex.model.repository.pay.PendingPaymentStorage;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.ui.addaccount.AddAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.app.LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.authlaunch.AuthLaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.code.CodeInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.main.MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.meters.MetersViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.talranex.TalraNexViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.onboarding.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.password.PasswordViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.payment.PaymentViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.paymentgate.PaymentGateViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.phoneinput.PhoneInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.profile.ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.receipt.ReceiptSettingsViewModel_HiltModules_BindsModule_Bind_LazyMapKey;
import ru.taldebex.ui.recovery.RecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import ru.taldebex.ui.sortaccounts.SortAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;

import app.di2.SwitchingProvider;

/**
 * View-model component. Indices 0–8 are plain view models and 9–15 are assisted ones. Each index
 * must match its case in SwitchingProvider.
 */
public final class ViewModelCImpl extends App_HiltComponents.ViewModelC {
  /**
   * Source of the shared objects that getProfileUseCase() and paymentOutcomeRecorder() wrap.
   */
  public final SingletonCImpl singletonCImpl;

  /**
   * Plain providers are stored unwrapped, so nothing in this class keeps what their get() returns.
   */
  public final SwitchingProvider addAccountViewModelProvider;

  public final SwitchingProvider authLaunchViewModelProvider;

  public final SwitchingProvider launchViewModelProvider;

  public final SwitchingProvider mainViewModelProvider;

  public final SwitchingProvider talraNexViewModelProvider;

  public final SwitchingProvider onboardingViewModelProvider;

  public final SwitchingProvider profileViewModelProvider;

  public final SwitchingProvider recoveryViewModelProvider;

  public final SwitchingProvider sortAccountsViewModelProvider;

  /**
   * Raw Provider because SingleCheck.provider wraps the SwitchingProvider; SingleCheck keeps the
   * first result without locking.
   */
  public final Provider codeInputViewModelProvider;

  public final Provider metersViewModelProvider;

  public final Provider passwordViewModelProvider;

  public final Provider paymentGateViewModelProvider;

  public final Provider paymentViewModelProvider;

  public final Provider phoneInputViewModelProvider;

  public final Provider receiptSettingsViewModelProvider;

  /**
   * Each SwitchingProvider gets the singleton component, this component and its index; for example
   * profileViewModelProvider gets 6, so the ProfileViewModel key in getHiltViewModelMap() leads to
   * case 6.
   */
  public ViewModelCImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.addAccountViewModelProvider = new SwitchingProvider(singletonCImpl, this, 0);
    this.authLaunchViewModelProvider = new SwitchingProvider(singletonCImpl, this, 1);
    this.launchViewModelProvider = new SwitchingProvider(singletonCImpl, this, 2);
    this.mainViewModelProvider = new SwitchingProvider(singletonCImpl, this, 3);
    this.talraNexViewModelProvider = new SwitchingProvider(singletonCImpl, this, 4);
    this.onboardingViewModelProvider = new SwitchingProvider(singletonCImpl, this, 5);
    this.profileViewModelProvider = new SwitchingProvider(singletonCImpl, this, 6);
    this.recoveryViewModelProvider = new SwitchingProvider(singletonCImpl, this, 7);
    this.sortAccountsViewModelProvider = new SwitchingProvider(singletonCImpl, this, 8);
    // From index 9 on, each SwitchingProvider is wrapped by SingleCheck, so the map method that
    // calls them reuses the first object each returns.
    this.codeInputViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 9));
    this.metersViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 10));
    this.passwordViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 11));
    this.paymentGateViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 12));
    this.paymentViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 13));
    this.phoneInputViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 14));
    this.receiptSettingsViewModelProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, this, 15));
  }

  public GetProfileUseCase getProfileUseCase() {
    // New use case on each call, but every one reads the single cached ProfileRepository, so all
    // of them work on one repository object.
    return new GetProfileUseCase((ProfileRepository) singletonCImpl.profileRepositoryProvider.get());
  }

  public PaymentOutcomeRecorder paymentOutcomeRecorder() {
    // New recorder on each call around three cached objects; the composite analytics tracker is
    // cast to AnalyticsTracker, so it must implement that type.
    return new PaymentOutcomeRecorder((PendingPaymentStorage) singletonCImpl.pendingPaymentStorageProvider.get(), (AnalyticsTracker) singletonCImpl.analyticsTrackerProvider.get(), (ReviewPrompt) singletonCImpl.reviewPromptProvider.get());
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // Seven puts match builderWithExpectedSize(7), and a repeated key makes build() throw
    // IllegalArgumentException. Calling get() here forces each assisted object to exist; after the
    // first call SingleCheck returns the same ones, so only the map is new each time.
    // LazyClassKeyMap lets Hilt look entries up by class while the keys stay strings.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(7).put(CodeInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, codeInputViewModelProvider.get()).put(MetersViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, metersViewModelProvider.get()).put(PasswordViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, passwordViewModelProvider.get()).put(PaymentGateViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, paymentGateViewModelProvider.get()).put(PaymentViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, paymentViewModelProvider.get()).put(PhoneInputViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, phoneInputViewModelProvider.get()).put(ReceiptSettingsViewModel_HiltModules_BindsModule_Bind_LazyMapKey.lazyClassKeyName, receiptSettingsViewModelProvider.get()).build());
  }

  @Override
  public Map getHiltViewModelMap() {
    // Nine puts, one per plain provider; the values are the providers themselves, so building this
    // map creates no view model, and each view model exists only once Hilt calls get() on its
    // entry.
    return LazyClassKeyMap.of(ImmutableMap.<String, Object>builderWithExpectedSize(9).put(AddAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, addAccountViewModelProvider).put(AuthLaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, authLaunchViewModelProvider).put(LaunchViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, launchViewModelProvider).put(MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainViewModelProvider).put(TalraNexViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, talraNexViewModelProvider).put(OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, onboardingViewModelProvider).put(ProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, profileViewModelProvider).put(RecoveryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, recoveryViewModelProvider).put(SortAccountsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, sortAccountsViewModelProvider).build());
  }
}
