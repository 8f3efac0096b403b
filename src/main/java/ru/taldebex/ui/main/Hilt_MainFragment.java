/*
 * Wires MainFragment into Hilt. On attach it wraps the host context with FragmentComponentManager,
 * then asks the generated component to inject the fragment. The lazily created component manager
 * backs generatedComponent and inject. getContext, onGetLayoutInflater and
 * getDefaultViewModelProviderFactory route the fragment's context, inflater and view model factory
 * through Hilt. inject and initContextWrapper run after super.onAttach, so super.getContext is
 * available when the wrapper is built.
 */
package ru.taldebex.ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_MainFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManagerInstance;
    public ContextWrapper componentContextWrapper;
    public boolean hasHiltContext = false;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public void inject() {
        // The flag makes repeated attaches harmless because only the first call injects; the cast
        // means only MainFragment can use this base.
        if (!this.injected) {
            this.injected = true;
            ((MainFragment_GeneratedInjector) generatedComponent()).injectMainFragment((MainFragment) this);
        }
    }

    public final void initContextWrapper() {
        // Runs once; later calls keep the first wrapper and the first value of hasHiltContext.
        if (this.componentContextWrapper == null) {
            Context contextSuper = super.getContext();
            this.componentContextWrapper = FragmentComponentManager.createContextWrapper(contextSuper, this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    // Lazily creates the component manager with double-checked locking.
    public final FragmentComponentManager componentManager() {
        // The volatile field lets this unlocked first check see a fully built manager; the second
        // check inside the lock stops two threads from each creating one.
        if (this.componentManagerInstance == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManagerInstance == null) {
                    this.componentManagerInstance = createComponentManager();
                }
            }
        }
        return this.componentManagerInstance;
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
        // Returns null before attach unless hasHiltContext is true. Once the wrapper exists and
        // the flag is true, the cached wrapper is returned even if the parent context is gone.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return this.componentContextWrapper;
    }

    @Override
    public Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper context = this.componentContextWrapper;
        // Reattaching to the same activity passes this check. A different activity while a wrapper
        // already exists throws IllegalStateException with this message.
        Preconditions.checkState(context == null || FragmentComponentManager.findActivity(context) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning with a wrapped context lets views inflated through this inflater reach the
        // fragment's component.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }
}
