/*
 * Reacts to Play Core app update callbacks for an AppActivity, selected by kind. Kind 0 takes an
 * InstallState and pops up the complete-update snackbar when the install status is 11. Other kinds
 * take an AppUpdateInfo and, when availability is 2, register the activity's install state
 * listener and start a flexible update flow. Both return Unit.
 */
package app.ui.handlers;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.taldebex.ui.app.AppActivity;

import timber.log.Timber;

public final class UpdateStateHandler implements Function1 {
    public final int kind;
    public final AppActivity activity;

    public UpdateStateHandler(AppActivity appActivity, int i) {
        this.kind = i;
        this.activity = appActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                InstallState updateStateEvent = (InstallState) obj;
                if (updateStateEvent.installStatus() == 11) {
                    this.activity.popupSnackbarForCompleteUpdate();
                }
                return Unit.INSTANCE;
            default:
                AppUpdateInfo updateStateEvent2 = (AppUpdateInfo) obj;
                if (updateStateEvent2.updateAvailability() == 2) {
                    AppUpdateManager appUpdateManager = this.activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        AppActivityUpdateListener listener = this.activity.installStateListener;
                        AppUpdateManager updateManagerImpl = appUpdateManager;
                        // The listener is registered, under a lock on the manager, before the flow
                        // starts, so install state updates from that flow reach
                        // AppActivityUpdateListener.
                        synchronized (updateManagerImpl) {
                            updateManagerImpl.registerListener(listener);
                        }
                    }
                    // The review prompt is told an update started even when no update manager is
                    // set.
                    this.activity.getReviewPrompt().onUpdateStarted();
                    try {
                        AppUpdateManager appUpdateManager2 = this.activity.appUpdateManager;
                        if (appUpdateManager2 != null) {
                            int requestCode = this.activity.updateRequestCode;
                            // The flow is started for a result with the activity's
                            // updateRequestCode; a SendIntentException is logged through Timber
                            // and otherwise ignored.
                            appUpdateManager2.startUpdateFlowForResult(updateStateEvent2, AppUpdateType.FLEXIBLE, this.activity, requestCode);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        Timber.e(e);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
