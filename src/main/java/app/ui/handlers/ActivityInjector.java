/*
 * Runs setup when an activity's context becomes available, chosen by kind: kind 0 triggers Hilt
 * injection on the activity, which must then be a Hilt_AppActivity, and any other kind performs
 * AppCompat delegate setup.
 */
package app.ui.handlers;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AppCompatActivity;

import app.activity.OnContextAvailableListener;
import app.appcompat.AppDelegate;

import ru.taldebex.ui.app.Hilt_AppActivity;

public final class ActivityInjector implements OnContextAvailableListener {
    public final int kind;
    public final AppCompatActivity activity;

    public ActivityInjector(AppCompatActivity appCompatActivity, int i) {
        this.kind = i;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivity componentActivity) {
        switch (this.kind) {
            case 0:
                ((Hilt_AppActivity) this.activity).inject();
                return;
            default:
                AppCompatActivity appCompatActivity = this.activity;
                AppDelegate delegate = appCompatActivity.getDelegate();
                // The view factory is installed, saved state under "androidx:appcompat" consumed,
                // and then day/night applied, in that order.
                delegate.installViewFactory();
                appCompatActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.applyDayNight();
                return;
        }
    }
}
