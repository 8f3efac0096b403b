/*
 * Serves as the dispose step of a Compose DisposableEffect for several kinds of resource. The
 * constructor pairs a kind code with a target, and dispose casts the target to the type that code
 * implies and releases it. A target that does not match its kind fails the cast with
 * ClassCastException.
 */
package app.ui.compose2;

import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

import app.compose.ui.Timeouts;
import app.logging.Logger;
import app.pager.PagerCallback;
import app.pager.PagerObserver;
import app.pager.SurveyColors;
import app.random.ActivityLauncher;
import app.scope.ScopeHolder;
import app.ui.compose3.ModalDialog;
import app.window.DialogWrapper;
import app.window.PopupLayout;

import kotlin.Unit;

import ru.tmtka.itpc.android.R;

public final class DisposableAdapter implements DisposableEffectResult {
    /**
     * Codes 0 to 8 each select one cleanup; any other value falls to the ModalDialog branch.
     */
    public final int kind;
    public final Object target;

    public DisposableAdapter(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void dispose() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActivityLauncher activityLauncher = ((LauncherOwner) obj).launcher;
                // unit stays null only when no launcher was set, which turns a missing launcher
                // into a log message rather than an exception.
                Unit unit = null;
                if (activityLauncher != null) {
                    activityLauncher.unregister();
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    Logger.log("Launcher has not been initialized");
                    return;
                }
                return;
            case 1:
                ((BackPressCallback) obj).remove();
                return;
            case 2:
                ((PagerCallback) obj).listener = null;
                return;
            case 3:
                ((PagerObserver) obj).onPageSelectedListener = null;
                return;
            case 4:
                SurveyColors surveyColors = (SurveyColors) obj;
                // The size is read once before the loop, so removeAt runs exactly that many times
                // even as the list shrinks.
                int size = surveyColors.stars.size();
                for (int index = 0; index < size; index++) {
                    surveyColors.removeAt();
                }
                return;
            case 5:
                // The dialog is dismissed before its layout's composition is disposed; the default
                // branch does the same for ModalDialog.
                DialogWrapper dialogWrapper = (DialogWrapper) obj;
                dialogWrapper.dismiss();
                dialogWrapper.dialogLayout.disposeComposition();
                return;
            case 6:
                // The composition is disposed and the lifecycle owner tag cleared before the view
                // leaves the window manager; removeViewImmediate detaches it synchronously.
                PopupLayout popupLayout = (PopupLayout) obj;
                popupLayout.disposeComposition();
                popupLayout.setTag(R.id.view_tree_lifecycle_owner, null);
                WindowManager windowManager = popupLayout.windowManager;
                windowManager.removeViewImmediate(popupLayout);
                return;
            case 7:
                ((Timeouts) obj).callback.invoke();
                return;
            case 8:
                ((ScopeHolder) obj).release();
                return;
            default:
                ModalDialog modalDialog = (ModalDialog) obj;
                modalDialog.dismiss();
                modalDialog.dialogLayout.disposeComposition();
                return;
        }
    }
}
