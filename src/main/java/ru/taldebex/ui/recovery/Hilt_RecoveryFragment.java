package ru.taldebex.ui.recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

/**
 * Hilt base for RecoveryFragment. Both onAttach overloads create the context wrapper, then run a
 * one-time injection through the component that componentManager builds on first use. getContext
 * and the cloned layout inflater expose the Hilt wrapper. ViewModels get Hilt's fragment factory
 * layered over the default one. inject casts this to RecoveryFragment, so that class must be the
 * subclass.
 */
public abstract class Hilt_RecoveryFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public volatile FragmentComponentManager componentManager;
    /**
     * Mirrors FragmentGetContextFix being disabled. It is read by getContext when the host context
     * has become null.
     */
    public boolean parentContextReady = false;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The null check outside the lock skips locking once the manager exists; the check inside
     * stops two threads from each creating one.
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
        // Returns null while detached unless parentContextReady is true. In that case the wrapper
        // stored on the earlier attach is handed out instead.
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
     * Runs the component's injectRecoveryFragment at most once per instance, because the flag is
     * raised before the call.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RecoveryFragment_GeneratedInjector) generatedComponent()).injectRecoveryFragment((RecoveryFragment) this);
        }
    }

    /**
     * Only the first call wraps super.getContext() and reads the fix flag; the wrapper is then
     * reused for the fragment's life.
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
        // Throws if the fragment was already attached to a different activity, comparing against
        // the activity found in the stored wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Hands back a clone of the inflater bound to a Hilt wrapper, so inflated views resolve
        // the Hilt context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager<?> componentProvider() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        // Same order as the Activity overload: super first, then the wrapper, then injection.
        super.onAttach(context);
        initContextWrapper();
        inject();
    }
}
