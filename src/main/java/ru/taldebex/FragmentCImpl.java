/*
 * Fills the fields of the app's fragments when Hilt injects them, taking every object from the
 * application-wide SingletonCImpl it was built with. The three flow fragments each receive a root
 * router, a flow router and a navigator holder. The last two derive from one cached flow Cicerone,
 * so each flow's navigator receives what that flow router sends. TrackedSupportChat and
 * ReviewFlowRunner are built fresh on each injection around shared cached objects, while
 * view-model factories come from the activity component.
 */
package ru.taldebex;

import com.github.terrakok.cicerone.Cicerone;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.taldebex.core.coroutines.DispatchersProvider;
import ru.taldebex.core.network.debug.NetworkInspector;
import ru.taldebex.di.module.NavigationModule_FlowNavigatorHolderFactory;
import ru.taldebex.di.module.ReviewModule_Companion_ReviewManagerFactory;
import ru.taldebex.review.ReviewFlowRunner;
import ru.taldebex.review.ReviewPrompt;
import ru.taldebex.ui.addaccount.AddAccountFragment;
import ru.taldebex.ui.auth.flow.AuthFlowFragment;
import ru.taldebex.ui.authlaunch.AuthLaunchFragment;
import ru.taldebex.ui.code.CodeInputFragment;
import ru.taldebex.ui.global.FlowFragment_MembersInjector;
import ru.taldebex.ui.main.MainFragment;
import ru.taldebex.ui.main.MainFragment_MembersInjector;
import ru.taldebex.ui.main.flow.MainFlowFragment;
import ru.taldebex.ui.meters.MetersFragment;
import ru.taldebex.ui.talranex.TalraNexFragment;
import ru.taldebex.ui.onboarding.OnboardingFragment;
import ru.taldebex.ui.password.PasswordFragment;
import ru.taldebex.ui.payment.PaymentFragment;
import ru.taldebex.ui.paymentgate.PaymentGateFragment;
import ru.taldebex.ui.phoneinput.PhoneInputFragment;
import ru.taldebex.ui.profile.ProfileFragment;
import ru.taldebex.ui.profile.ProfileFragment_MembersInjector;
import ru.taldebex.ui.receipt.ReceiptSettingsFragment;
import ru.taldebex.ui.receipt.ReceiptSettingsFragment_MembersInjector;
import ru.taldebex.ui.recovery.RecoveryFragment;
import ru.taldebex.ui.recovery.flow.RecoveryFlow;
import ru.taldebex.ui.sortaccounts.SortAccountsFragment;

public final class FragmentCImpl extends App_HiltComponents.FragmentC {
  /**
   * Every provider read through this component is shared by all fragment components made for it,
   * so the cached objects here are the same ones the view-model component uses.
   */
  public final SingletonCImpl singletonCImpl;

  public final ActivityCImpl activityCImpl;

  public FragmentCImpl(SingletonCImpl singletonCImpl,
      ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Delegates instead of building a factory, so a fragment gets whatever the activity component
    // returns when this is called.
    return activityCImpl.getHiltInternalFactoryFactory();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // A new builder on each call; it keeps nothing from the view it is given, and the component it
    // builds provides nothing.
    return new ViewWithFragmentComponentBuilderImpl();
  }

  /**
   * Nothing is set on this fragment, as with every inject method here whose body is empty; the
   * method must exist because the parent component type declares it.
   */
  @Override
  public void injectAddAccountFragment(AddAccountFragment addAccountFragment) {
  }

  @Override
  public void injectAuthFlowFragment(AuthFlowFragment authFlowFragment) {
    // The root router comes from ciceroneProvider, so commands sent through it reach the root
    // Cicerone's navigator, not the flow one.
    FlowFragment_MembersInjector.injectRouter(authFlowFragment, singletonCImpl.router());
    // This flow router and the navigator holder on the next line both derive from
    // flowCiceroneProvider, so commands sent through the router reach whichever navigator is
    // currently set on that holder.
    FlowFragment_MembersInjector.injectFlowRouter(authFlowFragment, singletonCImpl.flowRouter());
    // The holder is built on each call, but its input comes from the single
    // flowCiceroneProvider shared by every flow fragment.
    FlowFragment_MembersInjector.injectNavigatorHolder(authFlowFragment, NavigationModule_FlowNavigatorHolderFactory.flowNavigatorHolder((Cicerone) singletonCImpl.flowCiceroneProvider.get()));
  }

  @Override
  public void injectAuthLaunchFragment(AuthLaunchFragment authLaunchFragment) {
  }

  @Override
  public void injectCodeInputFragment(CodeInputFragment codeInputFragment) {
  }

  @Override
  public void injectMainFlowFragment(MainFlowFragment mainFlowFragment) {
    // Same three injections as injectAuthFlowFragment; since every flow fragment shares the one
    // flow Cicerone, only the navigator currently set on its holder receives flow commands.
    FlowFragment_MembersInjector.injectRouter(mainFlowFragment, singletonCImpl.router());
    FlowFragment_MembersInjector.injectFlowRouter(mainFlowFragment, singletonCImpl.flowRouter());
    FlowFragment_MembersInjector.injectNavigatorHolder(mainFlowFragment, NavigationModule_FlowNavigatorHolderFactory.flowNavigatorHolder((Cicerone) singletonCImpl.flowCiceroneProvider.get()));
  }

  @Override
  public void injectMainFragment(MainFragment mainFragment) {
    // Each injection gets a new TrackedSupportChat, but every one wraps the same cached Bridatec
    // chat.
    MainFragment_MembersInjector.injectSupportChat(mainFragment, singletonCImpl.trackedSupportChat());
    // ReviewFlowRunner and the manager from ReviewModule are built per injection, the manager from
    // the app context, while ReviewPrompt is the cached instance that PaymentOutcomeRecorder in
    // the view-model component also receives.
    MainFragment_MembersInjector.injectReviewFlowRunner(mainFragment, new ReviewFlowRunner(ReviewModule_Companion_ReviewManagerFactory.reviewManager(singletonCImpl.appContext()), (ReviewPrompt) singletonCImpl.reviewPromptProvider.get(), (DispatchersProvider) singletonCImpl.dispatchersProvider.get()));
  }

  @Override
  public void injectMetersFragment(MetersFragment metersFragment) {
  }

  @Override
  public void injectTalraNexFragment(TalraNexFragment talraNexFragment) {
  }

  @Override
  public void injectOnboardingFragment(OnboardingFragment onboardingFragment) {
  }

  @Override
  public void injectPasswordFragment(PasswordFragment passwordFragment) {
  }

  @Override
  public void injectPaymentFragment(PaymentFragment paymentFragment) {
  }

  @Override
  public void injectPaymentGateFragment(PaymentGateFragment paymentGateFragment) {
  }

  @Override
  public void injectPhoneInputFragment(PhoneInputFragment phoneInputFragment) {
  }

  @Override
  public void injectProfileFragment(ProfileFragment profileFragment) {
    // The provider is typed by the concrete ChuckerNetworkInspector and cast to the
    // NetworkInspector interface the fragment expects; one cached instance serves the whole app.
    ProfileFragment_MembersInjector.injectNetworkInspector(profileFragment, (NetworkInspector) singletonCImpl.networkInspectorProvider.get());
  }

  @Override
  public void injectReceiptSettingsFragment(ReceiptSettingsFragment receiptSettingsFragment) {
    // Built the same way as in injectMainFragment, so this fragment and MainFragment hold
    // different wrappers over one chat.
    ReceiptSettingsFragment_MembersInjector.injectSupportChat(receiptSettingsFragment, singletonCImpl.trackedSupportChat());
  }

  @Override
  public void injectRecoveryFlow(RecoveryFlow recoveryFlow) {
    // Repeats the wiring of the other flow fragments, so the recovery flow shares their flow
    // router and flow Cicerone.
    FlowFragment_MembersInjector.injectRouter(recoveryFlow, singletonCImpl.router());
    FlowFragment_MembersInjector.injectFlowRouter(recoveryFlow, singletonCImpl.flowRouter());
    FlowFragment_MembersInjector.injectNavigatorHolder(recoveryFlow, NavigationModule_FlowNavigatorHolderFactory.flowNavigatorHolder((Cicerone) singletonCImpl.flowCiceroneProvider.get()));
  }

  @Override
  public void injectRecoveryFragment(RecoveryFragment recoveryFragment) {
  }

  @Override
  public void injectSortAccountsFragment(SortAccountsFragment sortAccountsFragment) {
  }
}
