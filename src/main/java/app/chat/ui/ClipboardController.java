/*
 * Gathers the chat screen's user actions around the view model, two launchers, context, coroutine
 * scope and snackbar host state that the composable passes in when it builds this object. Text
 * edits start a SessionCoroutine through b0_2.u. Remote attachments send an OpenFile effect.
 * clearError swaps in a copied state with compare-and-set. copyToClipboard writes plain text and,
 * on older platform levels, shows its own confirmation.
 */
package app.chat.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import androidx.lifecycle.t0_2;

import app.chat.AttachmentUi;
import app.chat.ChatUiState;
import app.chat.ChatViewModel;
import app.chat.OpenFile;
import app.tasks.SessionCoroutine;

import app.chat.flow.j1_2;

import app.ui.compose3.b4_2;

import zf.b0_2;

public final class ClipboardController {
    public final Context context;
    public final ChatViewModel viewModel;
    public final kotlin.jvm.functions.Function0 onNavigate;
    public final c.k_2 permissionLauncher;
    public final c.k_2 galleryLauncher;
    public final eg.d_2 scope;
    public final b4_2 hostState;

    public ClipboardController(kotlin.jvm.functions.Function0 function0, ChatViewModel chatViewModel, c.k_2 launcherCallback,
                               c.k_2 launcherCallback2, Context context, eg.d_2 coroutineScope,
                               b4_2 snackbarHostState) {
        this.onNavigate = function0;
        this.viewModel = chatViewModel;
        this.permissionLauncher = launcherCallback;
        this.galleryLauncher = launcherCallback2;
        this.context = context;
        this.scope = coroutineScope;
        this.hostState = snackbarHostState;
    }

    public final void updateText(String str) {
        ChatViewModel chatViewModel = this.viewModel;
        // The coroutine runs in a scope obtained from the view model through t0_2.i, not in the
        // held scope.
        b0_2.u(t0_2.i(chatViewModel), null, null, new SessionCoroutine(chatViewModel, str, null, 29), 3);
    }

    public final void handleEvent(AttachmentUi attachmentUi) {
        // Attachments flagged as local stop here, so only non-local ones produce an OpenFile
        // effect carrying their source.
        if (attachmentUi.isLocal) {
            return;
        }
        this.viewModel.sendEffect(new OpenFile(attachmentUi.source));
    }

    public final void clearError() {
        j1_2 state = this.viewModel.state;
        Object current;
        ChatUiState chatUiState;
        // Update the state in the view model
        do {
            // The value is read again on every pass. If state.i rejects the swap because the value
            // changed after the read, the loop rebuilds the copy from the newer state and retries.
            current = state.getValue();
            chatUiState = (ChatUiState) current;
        } while (!state.i(current, ChatUiState.copyWithDefaults(chatUiState, null, null, false, false, null, false, false, false, null, null, null, 15871)));
    }

    public final void copyToClipboard(String str) {
        Context context = this.context;
        Object systemService = context.getSystemService("clipboard");
        ((android.content.ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText((CharSequence) null, str));
        // From API 33 on, the platform shows its own copy confirmation, so the coroutine that
        // shows one through the host state is launched only below that level.
        if (Build.VERSION.SDK_INT < 33) {
            ChatToastCoroutine toastCoroutine = new ChatToastCoroutine(this.hostState, context, null, 2);
            b0_2.u(this.scope, null, null, toastCoroutine, 3);
        }
    }
}
