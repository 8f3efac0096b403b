package ru.taldebex.ui.code;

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

/**
 * Base fragment that joins the dependency component and wraps its Context and layout inflater.
 */
public abstract class Hilt_CodeInputFragment extends BaseComposeFragment implements c_2 {
    public volatile i cachedComponentManager;
    public j_2 contextWrapper;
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
     * Double-checked locking. The volatile field publishes the manager to all threads, and it is
     * created at most once.
     */
    public final i componentManager() {
        if(this.cachedComponentManager == null) {
            synchronized(this.componentManagerLock) {
                if(this.cachedComponentManager == null) {
                    this.cachedComponentManager = this.createComponentManager();
                }
            }
        }

        return this.cachedComponentManager;
    }

    public i createComponentManager() {
        return new i(this);
    }

    @Override  // androidx.fragment.app.Fragment
    public Context getContext() {
        // Before attach this returns null instead of a wrapper, unless the fix is disabled.
        if(super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }

        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override  // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.t(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag makes injection run once, even though both onAttach overloads call this.
        if(!this.injected) {
            this.injected = true;
            ((CodeInputFragment_GeneratedInjector)this.generatedComponent()).injectCodeInputFragment(((CodeInputFragment)this));
        }
    }

    @Override  // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        j_2 wrapper = this.contextWrapper;
        boolean z = true;
        // Reattaching to a different activity fails this check, so a retained fragment is
        // rejected.
        if(wrapper != null && i.b(wrapper) != activity) {
            z = false;
        }

        e_2.n(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
        // Views inflated by this fragment receive a context wrapper tied to it.
        return inflater.cloneInContext(new j_2(inflater, this));
    }

    public final void initContextWrapper() {
        // The wrapper is created once. disableGetContextFix is taken from the first base context
        // seen.
        if(this.contextWrapper == null) {
            this.contextWrapper = new j_2(super.getContext(), this);
            this.disableGetContextFix = d_2.w(super.getContext());
        }
    }
}
