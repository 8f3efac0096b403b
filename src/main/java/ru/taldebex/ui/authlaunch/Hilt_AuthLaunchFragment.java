/*
 * Provides AuthLaunchFragment's Hilt wiring on top of BaseComposeFragment. A lazily created
 * FragmentComponentManager supplies the component, and inject() casts it to
 * AuthLaunchFragment_GeneratedInjector to fill the fragment. Both onAttach overloads call super,
 * build the context wrapper, then inject, in that order. The wrapped context from getContext and
 * the wrapped inflater route lookups through this fragment's component. The default ViewModel
 * factory is also replaced by Hilt's.
 */
package ru.taldebex.ui.authlaunch;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_AuthLaunchFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager generatedComponentManager;

  /**
   * Set from the first attach context. While it stays false, a detached fragment returns null from
   * getContext.
   */
  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  /**
   * Kept after detach, because nothing here resets it.
   */
  public ContextWrapper componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    // Runs inside componentManager's lock.
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the volatile field and the lock make the manager be created once.
   */
  @Override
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
   * The wrapper is built once, on the context of the first attach.
   */
  public final void ensureContextWrapper() {
    if (componentContext == null) {
      // super.getContext() avoids recursion, because the overriding getContext calls this method.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context even though a wrapper exists.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's own context is wrapped on every call, so views inflated here resolve through
    // this fragment's component.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Passes on the first attach, when no wrapper exists yet. Later attaches must name the same
    // activity as the stored wrapper, or an IllegalStateException is thrown.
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

  /**
   * Both onAttach overloads call inject(); the flag keeps injection to one run.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((AuthLaunchFragment_GeneratedInjector) generatedComponent()).injectAuthLaunchFragment((AuthLaunchFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass factory is wrapped, so Hilt-built ViewModels receive their dependencies
    // through the default factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
