/*
 * Declares the abstract component types as nested classes. Each one implements Hilt's marker for
 * its scope, GeneratedComponent, and the injector and entry-point interfaces that code in that
 * scope may ask for. The concrete subclasses in this package fill in those methods. Fetching an
 * entry point casts a component to the requested interface, so that cast succeeds only for
 * interfaces listed on the component it is made against.
 */
package ru.taldebex;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import ru.taldebex.di.AppInitEntryPoint;
import ru.taldebex.di.PushEntryPoint;
import ru.taldebex.ui.addaccount.AddAccountFragment_GeneratedInjector;
import ru.taldebex.ui.app.AppActivity_GeneratedInjector;
import ru.taldebex.ui.auth.flow.AuthFlowFragment_GeneratedInjector;
import ru.taldebex.ui.authlaunch.AuthLaunchFragment_GeneratedInjector;
import ru.taldebex.ui.code.CodeInputFragment_GeneratedInjector;
import ru.taldebex.ui.main.MainFragment_GeneratedInjector;
import ru.taldebex.ui.main.flow.MainFlowFragment_GeneratedInjector;
import ru.taldebex.ui.meters.MetersFragment_GeneratedInjector;
import ru.taldebex.ui.onboarding.OnboardingFragment_GeneratedInjector;
import ru.taldebex.ui.password.PasswordFragment_GeneratedInjector;
import ru.taldebex.ui.payment.PaymentFragment_GeneratedInjector;
import ru.taldebex.ui.paymentgate.PaymentGateFragment_GeneratedInjector;
import ru.taldebex.ui.phoneinput.PhoneInputFragment_GeneratedInjector;
import ru.taldebex.ui.profile.ProfileFragment_GeneratedInjector;
import ru.taldebex.ui.receipt.ReceiptSettingsFragment_GeneratedInjector;
import ru.taldebex.ui.recovery.RecoveryFragment_GeneratedInjector;
import ru.taldebex.ui.recovery.flow.RecoveryFlow_GeneratedInjector;
import ru.taldebex.ui.sortaccounts.SortAccountsFragment_GeneratedInjector;
import ru.taldebex.ui.talranex.TalraNexFragment_GeneratedInjector;

/**
 * The component hierarchy of the app: singleton, activity-retained, activity, view-model,
 * fragment, view and service components. The *CImpl classes beside this one implement them.
 */
public final class App_HiltComponents {
  /**
   * Never instantiated; the class only holds the nested types.
   */
  private App_HiltComponents() {
  }

  /**
   * Carries App's injector, the AppInitEntryPoint that App.onCreate fetches, PushEntryPoint, and
   * the entry points through which Hilt reaches the activity-retained and service builders.
   */
  public abstract static class SingletonC implements App_GeneratedInjector,
      AppInitEntryPoint,
      PushEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Exposes the activity-component builder and the retained lifecycle, which ActivityRetainedCImpl
   * implements.
   */
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
  }

  /**
   * Injects AppActivity and supplies the view-model factory parts, the activity creator, and the
   * fragment and view builders that ActivityCImpl implements.
   */
  public abstract static class ActivityC implements AppActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Exposes the view-model factories that HiltViewModelFactory reads.
   */
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
  }

  /**
   * All eighteen fragment injectors sit on one type, so every fragment component has every
   * injector method, and each fragment calls only its own.
   */
  public abstract static class FragmentC implements AddAccountFragment_GeneratedInjector,
      AuthFlowFragment_GeneratedInjector,
      AuthLaunchFragment_GeneratedInjector,
      CodeInputFragment_GeneratedInjector,
      MainFlowFragment_GeneratedInjector,
      MainFragment_GeneratedInjector,
      MetersFragment_GeneratedInjector,
      TalraNexFragment_GeneratedInjector,
      OnboardingFragment_GeneratedInjector,
      PasswordFragment_GeneratedInjector,
      PaymentFragment_GeneratedInjector,
      PaymentGateFragment_GeneratedInjector,
      PhoneInputFragment_GeneratedInjector,
      ProfileFragment_GeneratedInjector,
      ReceiptSettingsFragment_GeneratedInjector,
      RecoveryFlow_GeneratedInjector,
      RecoveryFragment_GeneratedInjector,
      SortAccountsFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
  }

  /**
   * Lists only the scope marker and GeneratedComponent, with no injector or entry point.
   */
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
  }

  /**
   * Like ViewC, this lists markers only, for views attached to a fragment.
   */
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
  }

  /**
   * Lists only the service scope marker and GeneratedComponent.
   */
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
  }
}
