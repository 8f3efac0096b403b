package ru.taldebex.ui.meters;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.yalantis.ucrop.UCropActivity;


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
                OnApplyWindowInsetsListener listener = CropInsetsFix::padToSystemBars;
                // The listener is set before insets are requested again, so the reapplied insets
                // reach it.
                ViewCompat.setOnApplyWindowInsetsListener(content, listener);
                ViewCompat.requestApplyInsets(content);
            }
        }
    }

    /**
     * Keeps uCrop's screen clear of the system bars: the content view is padded by their insets.
     */
    private static WindowInsetsCompat padToSystemBars(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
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
