/*
 * Context wrapper for an x_2 fragment that answers layout inflater requests with an inflater
 * cloned into itself, and forwards every other service lookup to the base context. Both
 * constructors register an ObserverAdapter, built with 4 and this wrapper, on the fragment's
 * lifecycle.
 */
package app.viewmodel;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import app.navigation.ObserverAdapter;
import x4.x_2;

public final class InflaterContextWrapper extends ContextWrapper {
    /**
     * Created on the first layout_inflater request and reused for every request after it.
     */
    public LayoutInflater clonedInflater;
    /**
     * Source inflater: passed in by the first constructor, or fetched from the base context on
     * first use when the second constructor left it null.
     */
    public LayoutInflater inflater;

    public InflaterContextWrapper(LayoutInflater inflater, x_2 fragment) {
        super(inflater.getContext());
        ObserverAdapter observer = new ObserverAdapter(4, this);
        this.inflater = inflater;
        fragment.getLifecycle().a(observer);
    }

    public InflaterContextWrapper(Context base, x_2 fragment) {
        super(base);
        ObserverAdapter observer = new ObserverAdapter(4, this);
        this.inflater = null;
        fragment.getLifecycle().a(observer);
    }

    // Layout inflater requests get an inflater cloned into this context.
    @Override
    public final Object getSystemService(String name) {
        // The string "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        if (!"layout_inflater".equals(name)) {
            return this.getBaseContext().getSystemService(name);
        } else {
            if (this.clonedInflater == null) {
                if (this.inflater == null) {
                    this.inflater = (LayoutInflater)this.getBaseContext()
                             .getSystemService("layout_inflater");
                }

                // cloneInContext(this) makes inflated views hold this wrapper as their context, so
                // their service lookups come back through this method.
                this.clonedInflater = this.inflater.cloneInContext(this);
            }

            return this.clonedInflater;
        }
    }
}
