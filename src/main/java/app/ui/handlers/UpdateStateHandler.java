package app.ui.handlers;

import android.content.IntentSender;

import app.logging.AppLog;
import app.utils.UpdateManager;
import app.utils.UpdateManagerImpl;
import app.utils.UpdateStateEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.taldebex.ui.app.AppActivity;

/**
 * kind 0 handles install state events. Any other kind handles update availability events for the
 * same activity.
 */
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
                UpdateStateEvent updateStateEvent = (UpdateStateEvent) obj;
                // Only install status 11 shows the snackbar that offers to finish the update.
                // Other statuses are ignored.
                if (updateStateEvent.installStatus == 11) {
                    this.activity.popupSnackbarForCompleteUpdate();
                }
                return Unit.INSTANCE;
            default:
                UpdateStateEvent updateStateEvent2 = (UpdateStateEvent) obj;
                // Only status 2 starts an update. The install listener is registered first, under
                // the manager's lock, before the flow starts.
                if (updateStateEvent2.status == 2) {
                    UpdateManager appUpdateManager = this.activity.appUpdateManager;
                    if (appUpdateManager != null) {
                        AppActivityUpdateListener listener = this.activity.installStateListener;
                        UpdateManagerImpl updateManagerImpl = (UpdateManagerImpl) appUpdateManager;
                        synchronized (updateManagerImpl) {
                            updateManagerImpl.listenerRegistry.register(listener);
                        }
                    }
                    this.activity.getReviewPrompt().onUpdateStarted();
                    // A SendIntentException here is only logged. By then the review prompt has
                    // already been told the update started.
                    try {
                        UpdateManager appUpdateManager2 = this.activity.appUpdateManager;
                        if (appUpdateManager2 != null) {
                            int requestCode = this.activity.updateRequestCode;
                            ((UpdateManagerImpl) appUpdateManager2).startUpdate(updateStateEvent2, this.activity, requestCode);
                        }
                    } catch (IntentSender.SendIntentException e) {
                        AppLog.instance.e(e);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
