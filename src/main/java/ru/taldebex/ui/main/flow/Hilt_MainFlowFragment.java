/*
 * Base of MainFlowFragment that wires Hilt injection into a FlowFragment. On attach it wraps the
 * host context, then injects the fragment once. The injection goes through the component of a
 * lazily created FragmentComponentManager, cast to MainFlowFragment_GeneratedInjector. getContext,
 * the layout inflater and the default ViewModel factory all use that wrapping.
 */
package ru.taldebex.ui.main.flow;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.FlowFragment;

public abstract class Hilt_MainFlowFragment extends FlowFragment implements GeneratedComponentManagerHolder {
  /**
   * Declared volatile so the unlocked null check in componentManager sees a manager fully built by
   * another thread.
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
   * Double-checked locking: the first caller creates the manager under componentManagerLock, and
   * later callers get the cached one without taking the lock.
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

  public final void ensureContextWrapper() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // super has no context before attach and after detach. In that case null is returned, unless
    // the fix flag read with the first wrapper is set, in which case the cached wrapper comes
    // back.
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
    // Fails if the fragment is attached again to a different activity, because the cached wrapper
    // still points at the first activity.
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
    // Prevents a second injection when both onAttach overloads run for one attach.
    if (!injected) {
      injected = true;
      ((MainFlowFragment_GeneratedInjector) generatedComponent()).injectMainFlowFragment((MainFlowFragment) this /* unsafe_cast */);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
