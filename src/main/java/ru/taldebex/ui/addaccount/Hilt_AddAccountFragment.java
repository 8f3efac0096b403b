/*
 * Base fragment for AddAccountFragment that wires dependency injection into the fragment
 * lifecycle. On attach it wraps the host context in a component context and injects members once,
 * which requires the instance to be an AddAccountFragment because inject casts this. The component
 * manager is created lazily and shared by generatedComponent. getContext returns the wrapped
 * context, and the layout inflater and view model factory are swapped for component-aware
 * versions.
 */
package ru.taldebex.ui.addaccount;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.Preconditions;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_AddAccountFragment extends BaseComposeFragment implements
        GeneratedComponentManagerHolder {

    public volatile FragmentComponentManager cachedComponentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public ContextWrapper componentContext;

    public boolean useHiltContext = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read see a fully built
        // manager, and the second check inside the lock stops two threads from each creating one.
        if (cachedComponentManager == null) {
            synchronized (componentLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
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
        // Before attach, super has no context, so null is returned unless useHiltContext was
        // already set; otherwise the wrapper is created on demand and returned.
        if (super.getContext() == null && !useHiltContext) {
            return null;
        }
        createContextWrapper();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed in as the delegate, so view models are created through the
        // component-aware factory.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory()
        );
    }

    public void inject() {
        // The flag is set before injecting, so both onAttach overloads can call this method and
        // only the first call injects.
        if (!injected) {
            injected = true;
            ((AddAccountFragment_GeneratedInjector) generatedComponent()).injectAddAccountFragment(
                    ((AddAccountFragment) this)
            );
        }
    }

    public final void createContextWrapper() {
        // Built once per fragment instance; useHiltContext records whether the library's
        // get-context fix is disabled for this host context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            useHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextj = componentContext;
        // A fragment re-attached to a different activity would keep a wrapper over the old one, so
        // the state check rejects that case.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContextj)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        createContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater with a wrapper makes the views this fragment inflates see the
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapper();
        inject();
    }
}
