/*
 * Adds Hilt injection to a Compose fragment base class. On attach, it wraps the host context and
 * injects once, through the component that a lazily built FragmentComponentManager supplies.
 * getContext and the layout inflater both hand out wrappers tied to this fragment. The component
 * manager is shared state: it is created under componentLock by double-checked locking, and inject
 * reaches it through generatedComponent. The default ViewModel factory is also wrapped, so Hilt
 * can supply ViewModels requested through this fragment.
 */
package ru.taldebex.ui.paymentgate;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

/**
 * Injects PaymentGateFragment
 * on attach and wraps its context. The cast in inject means only PaymentGateFragment may extend
 * this class.
 */
public abstract class Hilt_PaymentGateFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Null until initContextWrapper first runs. That method assigns only while this is null, so the
   * first wrapper built is the one reused afterwards.
   */
  public ContextWrapper contextWrapper;

  /**
   * Copied from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built.
   * While false, getContext returns null whenever the base fragment has no context.
   */
  public boolean contextReady;

  /**
   * Volatile so that the unlocked null check in componentManager sees a fully published instance.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag makes the injection run at most once.
   */
  public boolean injected = false;

  public Hilt_PaymentGateFragment() {
    this.contextReady = false;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = contextWrapper;
    // If a wrapper already exists, the activity it resolves to must be this same activity;
    // otherwise checkState throws with this message.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  public final void initContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read later by getContext to decide whether a missing base context yields null.
      contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // For example, once the base context is gone, this returns null while contextReady is false.
    // If it is true, it falls through and returns the existing wrapper.
    if (super.getContext() == null && !contextReady) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper built for this fragment, so views inflated here get a
    // context bound to it.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public GeneratedComponentManager componentProvider() {
    return componentManager();
  }

  public final FragmentComponentManager componentManager() {
    // The first check skips the lock on the common path. The second check, under the lock, stops
    // two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a re-entrant inject during injection does
      // nothing.
      injected = true;
      ((PaymentGateFragment_GeneratedInjector) this.generatedComponent()).injectPaymentGateFragment((PaymentGateFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels requested through this fragment can come from Hilt,
    // with super's factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
