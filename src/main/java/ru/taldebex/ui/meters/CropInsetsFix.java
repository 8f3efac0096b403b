package ru.taldebex.ui.meters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import app.ui.InsetsListener;

import com.yalantis.ucrop.UCropActivity;

import app.viewparent.i0_2;
import app.viewparent.k0_2;
import app.viewparent.s0_2;

import java.util.WeakHashMap;

/**
 * Lifecycle hook that sets a window-insets listener on the content view of uCrop's
 * UCropActivity when it starts and requests the insets to be applied again.
 */
public final class CropInsetsFix implements Application.ActivityLifecycleCallbacks {
    public static final int $stable = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Only uCrop's activity is touched; every other activity passes through unchanged.
        if (activity instanceof UCropActivity) {
            View content = ((UCropActivity) activity).getWindow().getDecorView().findViewById(android.R.id.content);
            // If the content view cannot be found, nothing is registered.
            if (content != null) {
                InsetsListener listener = new InsetsListener(23);
                WeakHashMap animatorMap = s0_2.a;
                // The listener is set before insets are requested again, so the reapplied insets
                // reach it.
                k0_2.k(content, listener);
                i0_2.c(content);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
