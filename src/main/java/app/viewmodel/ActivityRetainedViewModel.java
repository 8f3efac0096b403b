/*
 * ViewModel holding an ActivityRetainedComponent. When it is cleared, it casts the result of
 * n8.d_2.q on that component to ActivityRetainedLifecycleEntryPoint, casts the returned lifecycle
 * to jd.h_2 and calls a() on it.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;

import ru.taldebex.ActivityRetainedComponent;

public final class ActivityRetainedViewModel extends ViewModel {
    public final ActivityRetainedComponent componentSource;
    public final c4.f_2 helper;

    public ActivityRetainedViewModel(ActivityRetainedComponent componentSource, c4.f_2 helper) {
        this.componentSource = componentSource;
        this.helper = helper;
    }

    @Override
    public final void onCleared() {
        // The superclass clearing runs first, before the lifecycle is notified.
        super.onCleared();
        ActivityRetainedLifecycleEntryPoint entryPoint = (ActivityRetainedLifecycleEntryPoint) n8.d_2.q(
                ActivityRetainedLifecycleEntryPoint.class, this.componentSource);
        ((jd.h_2) entryPoint.getActivityRetainedLifecycle()).a();
    }
}
