/*
 * Adds Hilt injection to SortAccountsFragment, which is built on BaseComposeFragment. onAttach
 * wraps the host context in a Hilt ContextWrapper and then calls inject(), which runs once and
 * injects the fragment through the cast component. The component manager is created lazily under
 * componentLock. getContext and the layout inflater both hand out Hilt-aware wrappers. View models
 * come from Hilt's fragment factory, which wraps the default one.
 */
package ru.taldebex.ui.sortaccounts;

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

public abstract class Hilt_SortAccountsFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public boolean hasBaseContext = false;

    /**
     * Volatile, paired with componentLock, so the double-checked creation below is visible to
     * every thread.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // The first unlocked check skips the lock on the common path, and the second check stops a
        // racing thread from creating a second manager.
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
        // Returns null while unattached, unless the Hilt flag set hasBaseContext, in which case
        // the existing wrapper is still returned.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory so that Hilt view models such as
        // SortAccountsViewModel can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Guarded so that both onAttach overloads, or a repeated attach, inject only once.
        if (!injected) {
            injected = true;
            ((SortAccountsFragment_GeneratedInjector) generatedComponent()).injectSortAccountsFragment((SortAccountsFragment) this);
        }
    }

    public final void initializeContextWrapper() {
        // Created once per fragment instance from the context of the first attach.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(superContext, this);
            hasBaseContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Passes when no wrapper exists yet, or when the wrapper's activity is the one being
        // attached. It throws when a reused fragment meets a new activity.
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
        // Clones the inflater with a Hilt wrapper so that inflated views can reach the fragment's
        // component.
        return superShimInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superShimInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The order matters: the wrapper first, then injection.
        initializeContextWrapper();
        inject();
    }
}
