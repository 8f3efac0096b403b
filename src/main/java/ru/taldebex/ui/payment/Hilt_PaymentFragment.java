/*
 * Base fragment that connects PaymentFragment to a Hilt-generated component. The component manager
 * is created lazily, once. The fragment's context and layout inflater are wrapped by
 * FragmentComponentManager, and the first onAttach triggers field injection through
 * PaymentFragment_GeneratedInjector. getContext hands out the wrapper rather than the raw host
 * context, and the default ViewModel factory is routed through Hilt.
 */
package ru.taldebex.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_PaymentFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Volatile so that the unlocked null check in componentManager sees a fully built manager
   * published by another thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected;

  public boolean isContextAvailable;

  public ContextWrapper contextWrapper;

  public Hilt_PaymentFragment() {
    isContextAvailable = false;
    injected = false;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: only the first caller that finds the field null builds the
      // manager, and later callers skip the lock.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // Before attachment the base context is null, so null is returned unless the fix flag earlier
    // set isContextAvailable. In that case the wrapper keeps being returned even after the base
    // context is gone.
    if (super.getContext() == null && !isContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
      // The flag is read from the base context when the wrapper is first built, and it is never
      // read again.
      isContextAvailable = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    // Both onAttach overloads call inject, so this guard makes injection run once per fragment
    // instance.
    if (!injected) {
      injected = true;
      PaymentFragment_GeneratedInjector injector =
          (PaymentFragment_GeneratedInjector) generatedComponent();
      injector.injectPaymentFragment((PaymentFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails with IllegalStateException when a wrapper already exists for a different activity,
    // meaning the fragment was re-attached elsewhere.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a Hilt-aware context, because the inflater is cloned with a wrapper
    // around the original inflater.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
