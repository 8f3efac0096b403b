/*
 * Receives Play Core install state updates for an AppActivity and hands each one to a new kind-0
 * UpdateStateHandler, which shows the complete-update snackbar when the status matches.
 */
package app.ui.handlers;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import ru.taldebex.ui.app.AppActivity;

public final class AppActivityUpdateListener implements InstallStateUpdatedListener {
    public final AppActivity activity;

    public AppActivityUpdateListener(AppActivity appActivity) {
        this.activity = appActivity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        new UpdateStateHandler(activity, 0).invoke(state);
    }
}
