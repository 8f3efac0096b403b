/*
 * Adds Hilt dependency injection to the flow fragment RecoveryFlow. When the fragment attaches, it
 * wraps the host context in a Hilt ContextWrapper and then injects the fragment, in that order. It
 * injects only once. getContext hands back that wrapper, and the layout inflater is cloned onto a
 * wrapper of the inflater. The FragmentComponentManager is built on first use and shared between
 * threads, guarded by componentLock.
 */
package ru.taldebex.ui.recovery.flow;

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

public abstract class Hilt_RecoveryFlow extends FlowFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext = false;

    /**
     * Volatile so that the unlocked null check in componentManager() sees a manager published by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The lock is taken only while the manager is still null, and the
        // check is repeated inside it so that two racing callers create just one manager.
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

    @Override
    public Context getContext() {
        // Before attach the base context is null, so this returns null. Once hasBaseContext has
        // been set to true, the wrapper keeps being returned even after super.getContext() goes
        // back to null.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before the call, so a second onAttach (Activity and Context overloads,
        // or re-attach) skips injection.
        if (!injected) {
            injected = true;
            ((RecoveryFlow_GeneratedInjector) generatedComponent()).injectRecoveryFlow((RecoveryFlow) this);
        }
    }

    public final void initializeContextWrapper() {
        // Built once. A later attach to a different activity is caught by the check in
        // onAttach(Activity), not here.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            // Records from the Hilt flag whether getContext should keep returning the wrapper
            // after detach.
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // A fragment reattached to a different activity would keep a wrapper bound to the old one.
        // This check fails in that case unless no wrapper exists yet.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superShimInflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater onto a Hilt wrapper lets views inflated by this fragment resolve
        // the fragment's component.
        return superShimInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superShimInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The wrapper must exist before inject(), which goes through the component manager.
        initializeContextWrapper();
        inject();
    }
}
