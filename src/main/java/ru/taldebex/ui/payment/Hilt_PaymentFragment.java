package ru.taldebex.ui.payment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.i;
import app.viewmodel.j_2;

import n8.d_2;
import app.di.c_2;
import o8.e_2;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_PaymentFragment extends BaseComposeFragment implements c_2 {
  public volatile i componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected;

  public boolean isContextAvailable;

  public j_2 contextWrapper;

  public Hilt_PaymentFragment() {
    isContextAvailable = false;
    injected = false;
  }

  public i createComponentManager() {
    return new i(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field plus the lock give one manager even when first
   * calls race.
   */
  public final i componentManager() {
    if (componentManager == null) {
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
    // With no base context and no recorded availability, return null instead of wrapping a null
    // context.
    if (super.getContext() == null && !isContextAvailable) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  /**
   * Built only once; isContextAvailable is recorded from the base context at that moment.
   */
  public final void ensureContextWrapper() {
    if (contextWrapper == null) {
      Context baseContext = super.getContext();
      contextWrapper = new j_2(baseContext, this);
      isContextAvailable = d_2.w(super.getContext());
    }
  }

  /**
   * The flag makes injection run once, although both onAttach overloads call this.
   */
  public void inject() {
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
    // Both overloads wrap the context before injecting; keep this order the same in each.
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    j_2 contextWrapper = this.contextWrapper;
    // Rejects a second attach to a different activity, because the existing wrapper would still
    // hold the old one.
    e_2.n(contextWrapper == null || i.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a wrapped context instead of the plain one.
    return inflater.cloneInContext(new j_2(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory instead of returning it unchanged.
    return d_2.t(this, super.getDefaultViewModelProviderFactory());
  }
}
