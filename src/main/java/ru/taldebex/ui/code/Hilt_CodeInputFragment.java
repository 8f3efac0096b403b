/*
 * Base fragment that connects CodeInputFragment to Hilt. On attach it builds a context wrapper,
 * then injects dependencies once through the component of a lazily created
 * FragmentComponentManager. That wrapper is returned from getContext and used to clone the layout
 * inflater, so inflated views see the injected component. The default view model factory is
 * wrapped by Hilt's factories so that injected view models can be created. onAttach(Activity)
 * requires each attach to use the same activity as the first.
 */
package ru.taldebex.ui.code;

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

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_CodeInputFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile, so the unsynchronized first null check in componentManager sees a fully published
     * manager.
     */
    public volatile FragmentComponentManager cachedComponentManager;
    public ContextWrapper contextWrapper;
    public boolean disableGetContextFix;
    public final Object componentManagerLock;
    public boolean injected;

    public Hilt_CodeInputFragment() {
        super();
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check stops two threads from each creating a manager.
     */
    public final FragmentComponentManager componentManager() {
        if(this.cachedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if(this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    /**
     * Overridable hook that componentManager calls at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null while the fragment has no base context, unless the fix is disabled; in that
        // case it falls through to initContextWrapper.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override  // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes repeated attach calls inject only once per fragment instance.
        if(!this.injected) {
            this.injected = true;
            ((CodeInputFragment_GeneratedInjector)this.generatedComponent()).injectCodeInputFragment(((CodeInputFragment)this));
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        boolean z = true;
        // A wrapper left from an earlier attach must belong to the same activity; a different
        // activity fails the precondition below.
        if(wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            z = false;
        }

        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override  // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context that wraps the inflater's own context together with this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initContextWrapper() {
        // Runs only on the first call; later calls keep the first wrapper and the flag read with
        // it.
        if(this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read from the base context and decides how getContext behaves once that
            // context is null again.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
