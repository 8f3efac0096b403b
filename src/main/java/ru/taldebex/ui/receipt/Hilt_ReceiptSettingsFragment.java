/*
 * Base for ReceiptSettingsFragment that connects it to Hilt. Each onAttach overload first builds a
 * context wrapper with initContextWrapper, then calls inject, which fills the fragment's fields
 * through the component from a lazily created FragmentComponentManager. getContext and
 * onGetLayoutInflater hand out that Hilt wrapper, not the raw host context. The default ViewModel
 * factory is routed through Hilt's fragment factory. The cast in inject means only a
 * ReceiptSettingsFragment may extend this class; any other subclass fails with ClassCastException.
 */
package ru.taldebex.ui.receipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_ReceiptSettingsFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Set by initContextWrapper from FragmentGetContextFix. When true, getContext keeps returning
     * the cached wrapper even after the parent context is gone.
     */
    public boolean parentContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Double-checked locking: the volatile field makes a manager built by one thread visible to
     * the others, and the lock ensures createComponentManager runs at most once.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no parent context, for example before attach, getContext returns null unless
        // parentContextReady was set. That happens only when the fix is disabled, and then the
        // wrapper from an earlier attach is returned.
        if (super.getContext() == null) {
            if (!this.parentContextReady) {
                return null;
            }
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag makes repeat calls no-ops, so the two onAttach overloads cannot inject twice. It is
     * set before injecting, so a failed injection is not retried.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReceiptSettingsFragment_GeneratedInjector) generatedComponent()).injectReceiptSettingsFragment((ReceiptSettingsFragment) this);
        }
    }

    /**
     * Builds the wrapper only on the first attach; later calls keep the existing one.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            this.parentContextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // On a second attach the existing wrapper must belong to this same activity; otherwise
        // checkState throws with this message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a Hilt wrapper, so views inflated from it see the Hilt
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager<?> componentProvider() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // The Context overload follows the same order as the Activity one: wrapper first, then
        // injection.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
