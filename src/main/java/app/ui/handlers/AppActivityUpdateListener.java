package app.ui.handlers;

import app.install.InstallStateUpdatedListener;

import ru.taldebex.ui.app.AppActivity;

/**
 * Install state listener tied to the activity. It is registered with the update manager when an
 * update starts.
 */
public final class AppActivityUpdateListener implements InstallStateUpdatedListener {
    public final AppActivity activity;

    public AppActivityUpdateListener(AppActivity appActivity) {
        this.activity = appActivity;
    }
}
