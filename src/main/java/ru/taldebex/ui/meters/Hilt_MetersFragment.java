/*
 * Base of MetersFragment that adds Hilt injection to a BaseComposeFragment. Attaching first
 * creates a wrapper around the host context, then injects once. The injection uses the component
 * from a lazily built FragmentComponentManager, cast to MetersFragment_GeneratedInjector.
 * getContext and the layout inflater return that wrapper, and ViewModels default to Hilt's
 * fragment factory.
 */
package ru.taldebex.ui.meters;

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

public abstract class Hilt_MetersFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked first check in componentManager sees a manager fully built
   * by another thread.
   */
  public volatile FragmentComponentManager generatedComponentManager;

  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked: the manager is created at most once, under componentManagerLock, and the fast
   * path skips the lock once the field is set.
   */
  public final FragmentComponentManager componentManager() {
    if (generatedComponentManager == null) {
      synchronized (componentManagerLock) {
        if (generatedComponentManager == null) {
          generatedComponentManager = createComponentManager();
        }
      }
    }
    return generatedComponentManager;
  }

  /**
   * The wrapper and the fix flag are set together the first time and never replaced, so a later
   * attach keeps the first wrapper.
   */
  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null when super has no context, before attach or after detach, unless the flag
    // disables that fix.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to another activity fails this check, because the cached wrapper is never
    // rebuilt.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  public void inject() {
    // The flag makes injection happen only once, even if onAttach runs more than once.
    if (!injected) {
      injected = true;
      ((MetersFragment_GeneratedInjector) generatedComponent()).injectMetersFragment((MetersFragment) this /* unsafe_cast */);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
