/*
 * Dispatches view clicks to one of several actions chosen by a kind code, casting the stored
 * target to the type that code needs. Kind 0 asks the activity's update manager to complete an
 * update by posting work to the install context's handler; kind 2 clears an input field; kind 3
 * defers to a ScreenController; other codes toggle password masking on a text view while keeping
 * the cursor.
 */
package app.ui.handlers;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.install.InstallException;
import app.playcore.InstallContext;
import app.playcore.PlayLogger;
import app.screens.ScreenStack;
import app.textfield.ScreenController;
import app.textfield.SendResult;
import app.textfield.TextInputController;
import app.utils.CompleteUpdateRunnable;
import app.utils.UpdateManager;
import app.utils.UpdateManagerImpl;
import app.utils.UpdateService;

import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import ru.taldebex.ui.app.AppActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Codes 0 to 3 pick a branch; every other value goes to the password toggle.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppActivity appActivity = (AppActivity) obj;
                UpdateManager appUpdateManager = appActivity.appUpdateManager;
                // Nothing happens when the activity has no update manager.
                if (appUpdateManager != null) {
                    // Complete the downloaded update through the update service.
                    UpdateManagerImpl updateManagerImpl = (UpdateManagerImpl) appUpdateManager;
                    UpdateService updateService = updateManagerImpl.service;
                    String packageName = updateManagerImpl.context.getPackageName();
                    InstallContext installContext = updateService.installContext;
                    // Without an install context the request fails at once: an error is logged
                    // only when PlayCore logging at priority 6 is enabled, and an InstallException
                    // with code -9 is handed to a4_2.v.
                    if (installContext == null) {
                        PlayLogger logger = UpdateService.logger;
                        Object[] args = {-9};
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", args));
                        }
                        a4_2.v(new InstallException(-9));
                    } else {
                        UpdateService.logger.info("completeUpdate(%s)", packageName);
                        // One TaskCompletionSource is shared by both runnables: the kind-1
                        // runnable built with the service and package name is wrapped in a kind-2
                        // runnable built with the install context, and only the outer one is
                        // posted to that context's handler.
                        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                        CompleteUpdateRunnable completeUpdate = new CompleteUpdateRunnable(updateService, taskCompletionSource, taskCompletionSource, packageName, 1);
                        CompleteUpdateRunnable postedTask = new CompleteUpdateRunnable(installContext, taskCompletionSource, taskCompletionSource, completeUpdate, 2);
                        installContext.handler().post(postedTask);
                    }
                }
                return;
            case 1:
                ((ScreenStack) obj).dropAll();
                throw null;
            case 2:
                TextInputController textInputController = (TextInputController) obj;
                EditText editText = textInputController.view;
                // The text is cleared only when the field holds Editable text, but notifyCleared
                // runs whenever the view exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    textInputController.notifyCleared();
                    return;
                }
                return;
            case 3:
                ((ScreenController) obj).handleClick();
                return;
            default:
                SendResult sendResult = (SendResult) obj;
                TextView textView2 = sendResult.view;
                if (textView2 != null) {
                    // The selection end is taken before the transformation changes and restored
                    // afterwards; getSelectionEnd gives -1 when there is no selection, and then
                    // the cursor is left alone.
                    int selectionEnd = textView2.getSelectionEnd();
                    boolean z = false;
                    // The field counts as masked only when its transformation method is a
                    // PasswordTransformationMethod; masked fields become plain, and all others
                    // become masked.
                    if (sendResult.view != null && (sendResult.view.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        z = true;
                    }
                    if (z) {
                        sendResult.view.setTransformationMethod(null);
                    } else {
                        sendResult.view.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        sendResult.view.setSelection(selectionEnd);
                    }
                    sendResult.notifyChanged();
                    return;
                }
                return;
        }
    }
}
