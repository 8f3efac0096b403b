/*
 * Lazily builds and caches the FragmentCImpl component for one x_2 fragment, using the same
 * double-checked locking on a volatile field as the activity manager. createComponent needs a
 * non-null host and checks through o8.e_2.n that the host is an nd.c_2. It then casts the result
 * of n8.d_2.q on the host to FragmentEntryPoint and copies the builder's singleton, retained and
 * activity components into a new FragmentCImpl. findActivityContext is a separate static helper.
 */
package app.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import ru.taldebex.FragmentCImpl;
import ru.taldebex.FragmentComponentBuilder;
import x4.x_2;

public final class FragmentComponentManager implements nd.b_2 {
    public volatile FragmentCImpl component;
    public final Object lock;
    public final x_2 fragment;

    public FragmentComponentManager(x_2 fragment) {
        this.lock = new Object();
        this.fragment = fragment;
    }

    /**
     * Peels ContextWrapper layers until it reaches an Activity or a context that is not a wrapper,
     * and returns that context. For example, wrapper(wrapper(activity)) yields the activity, and a
     * plain context comes back unchanged.
     */
    public static final Context findActivityContext(Context context) {
        Context ctx = context;

        while (ctx instanceof ContextWrapper && !(ctx instanceof Activity)) {
            ctx = ((ContextWrapper)ctx).getBaseContext();
        }

        return ctx;
    }

    public final FragmentCImpl createComponent() {
        // The host must be present, so the component can only be created once the fragment is
        // attached.
        if (this.fragment.getHost() != null) {
            o8.e_2.n(
                    this.fragment.getHost() instanceof nd.c_2,
                    "Hilt Fragments must be attached to an @AndroidEntryPoint Activity. Found: %s",
                    this.fragment.getHost().getClass());
            FragmentEntryPoint entryPoint = (FragmentEntryPoint) n8.d_2.q(
                    FragmentEntryPoint.class, this.fragment.getHost());
            FragmentComponentBuilder builder = (FragmentComponentBuilder) entryPoint.fragmentComponentBuilder();
            return new FragmentCImpl(builder.singletonComponent, builder.activityRetainedComponent,
                    builder.activityComponent);
        } else {
            o1.d_2.f("Hilt Fragments must be attached before creating the component.");
            return null;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.component == null) {
            Object localLock = this.lock;
            synchronized (localLock) {
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }
}
