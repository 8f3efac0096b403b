/*
 * Base for the password fragment that connects it to Hilt. Attaching builds a context wrapper
 * bound to the fragment and then injects the fragment once, through a component taken from a
 * FragmentComponentManager that is created lazily under a lock. getContext returns that wrapper,
 * inflated views see it, and the default ViewModel factory is wrapped by Hilt's fragment factory.
 * Both onAttach overloads keep the order: wrapper first, then injection.
 */
package ru.taldebex.ui.password;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import ru.taldebex.ui.global.compose.BaseComposeFragment;

public abstract class Hilt_PasswordFragment extends BaseComposeFragment implements GeneratedComponentManagerHolder {
    /**
     * Set only when the wrapper is first built, from the host context; while it is false, a null
     * host context makes getContext return null.
     */
    public boolean disableGetContextFix = false;
    public ContextWrapper fragmentContextWrapper;
    /**
     * volatile lets the unlocked check in componentManager see a manager published by another
     * thread; writes happen under componentManagerLock.
     */
    public volatile FragmentComponentManager generatedComponentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public final FragmentComponentManager componentManager() {
        // The lock is taken only while no manager exists, and the inner check keeps a second
        // thread from replacing one already created.
        if (this.generatedComponentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.generatedComponentManager == null) {
                    this.generatedComponentManager = createComponentManager();
                }
            }
        }
        return this.generatedComponentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // Returns null when detached and the flag is false; otherwise builds the wrapper if needed
        // and returns the cached one.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContextWrapper();
        return this.fragmentContextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Setting the flag first limits injection to once per instance, whichever onAttach
        // overload runs and however often.
        if (!this.injected) {
            this.injected = true;
            ((PasswordFragment_GeneratedInjector) generatedComponent()).injectPasswordFragment((PasswordFragment) this);
        }
    }

    public final void ensureContextWrapper() {
        if (this.fragmentContextWrapper == null) {
            // Built only once; a later, different host context does not replace it, which the
            // activity check in onAttach(Activity) guards against.
            this.fragmentContextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper inflaterContextWrapper = this.fragmentContextWrapper;
        // An existing wrapper must resolve to the activity now passed in; attaching to another
        // activity fails this check.
        Preconditions.checkState(inflaterContextWrapper == null || FragmentComponentManager.findActivity(inflaterContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext keeps the parent inflater's settings while making the fragment's wrapper
        // the context for inflated views.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Same sequence as the Activity overload, without the activity check.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }
}
