package ru.taldebex.ui.meters;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.d1_2;

import app.viewmodel.i;
import app.viewmodel.j_2;

import n8.d_2;

import app.di.c_2;

import o8.e_2;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_MetersFragment extends BaseComposeFragment implements c_2 {
  public volatile i generatedComponentManager;

  public boolean disableGetContextFix = false;

  public final Object componentManagerLock = new Object();

  public j_2 componentContext;

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public i createComponentManager() {
    return new i(this);
  }

  public final i componentManager() {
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
      componentContext = new j_2(super.getContext(), this);
      disableGetContextFix = d_2.w(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContextWrapper();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(new j_2(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    e_2.n(componentContext == null || i.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    if (!injected) {
      injected = true;
      ((MetersFragment_GeneratedInjector) generatedComponent()).injectMetersFragment((MetersFragment) this /* unsafe_cast */);
    }
  }

  @Override
  public d1_2 getDefaultViewModelProviderFactory() {
    return d_2.t(this, super.getDefaultViewModelProviderFactory());
  }
}
