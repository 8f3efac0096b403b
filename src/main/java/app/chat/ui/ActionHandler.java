/*
 * Serves as a one-argument callback for the chat screen, and the kind value picks its behaviour,
 * with each branch acting on the same ChatViewModel. Kind 0 takes an EffectScope, restarts the
 * sync coroutine when needed and returns a StateHolder. Kinds 1 and 2 pass a Uri to setAttachment.
 * Any other kind forwards a Boolean permission result.
 */
package app.chat.ui;

import android.net.Uri;

import androidx.lifecycle.ViewModelKt;

import app.chat.ChatSyncCoroutine;
import app.chat.ChatViewModel;

import app.minotro.DefaultValueProvider;

import app.flow.EffectScope;

import kotlin.Unit;

import coroutines.CoroutineBuilders;
import coroutines.Job;

import kotlin.jvm.functions.Function1;

public final class ActionHandler implements Function1 {
    public final ChatViewModel $viewModel;
    public final int kind;

    public ActionHandler(ChatViewModel chatViewModel, int i) {
        this.kind = i;
        this.$viewModel = chatViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                EffectScope effectScope = (EffectScope) obj;
                ChatViewModel chatViewModel = this.$viewModel;
                Job job = chatViewModel.job;
                // start syncing again unless a sync job is still running
                if (job == null || !job.isActive()) {
                    // The new Job is stored back on the view model, so the next call sees it as
                    // active and does not launch a second sync.
                    chatViewModel.job = CoroutineBuilders.launch(ViewModelKt.getViewModelScope(chatViewModel), null, null, new ChatSyncCoroutine(chatViewModel, null, 3), 3);
                }
                return new StateHolder(effectScope, chatViewModel);
            case 1:
                Uri uri = (Uri) obj;
                this.$viewModel.setAttachment(uri, null, new DefaultValueProvider(17));
                return Unit.INSTANCE;
            case 2:
                Uri uri2 = (Uri) obj;
                this.$viewModel.setAttachment(uri2, null, new DefaultValueProvider(17));
                return Unit.INSTANCE;
            default:
                this.$viewModel.onCameraPermissionResult(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
    }
}
