package ru.taldebex.ui.sortaccounts;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.FragmentComponentHolder;
import app.viewmodel.InflaterContextWrapper;

import factories.DescriptorFactory;

import app.inject.ComponentHolder;

import checks.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

/**
 * Base for SortAccountsFragment that holds the component holder, the context wrapper and a flag
 * that makes injection happen once.
 */
public abstract class Hilt_SortAccountsFragment extends BaseComposeFragment implements ComponentHolder {
    public InflaterContextWrapper contextWrapper;
    public boolean hasBaseContext = false;

    public volatile FragmentComponentHolder componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final FragmentComponentHolder componentManager() {
        // The volatile field lets later calls skip the lock; re-checking under the lock keeps two
        // threads from creating two holders.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentHolder createComponentManager() {
        return new FragmentComponentHolder(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Gives null before attach unless a base context was recorded, rather than wrapping a
        // missing context.
        if (super.getContext() == null && !hasBaseContext) {
            return null;
        }
        initializeContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DescriptorFactory.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Marked before the call, so the second onAttach overload does not inject again.
        if (!injected) {
            injected = true;
            ((SortAccountsFragment_GeneratedInjector) generatedComponent()).injectSortAccountsFragment((SortAccountsFragment) this);
        }
    }

    public final void initializeContextWrapper() {
        // Created only on the first call; later attaches keep the first wrapper.
        if (contextWrapper == null) {
            Context superContext = super.getContext();
            contextWrapper = new InflaterContextWrapper(superContext, this);
            hasBaseContext = DescriptorFactory.hasBaseContext(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        InflaterContextWrapper wrapper = contextWrapper;
        // If a wrapper already exists, it must belong to the activity now attaching, or checkState
        // fails.
        Preconditions.checkState(
                wrapper == null
                        || FragmentComponentHolder.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initializeContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superShimInflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper is made around the parent inflater on each call; contextWrapper is not
        // used here.
        return superShimInflater.cloneInContext(new InflaterContextWrapper(superShimInflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContextWrapper();
        inject();
    }
}
