/*
 * A one-argument callback bound to a ClipboardController and a Survey item that posts survey
 * changes to the controller's view model. Mode 0 takes an Integer rating and any other mode takes
 * a String comment. Both wrap an updater in a ChatUpdateAction keyed by the survey's message id
 * and pass it to setState. The item is cast to Survey, so any other entry type throws
 * ClassCastException.
 */
package app.chat;

import app.actions.ActionHandler;
import app.chat.ui.ClipboardController;
import app.main.MainStateUpdater;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateUpdate implements Function1 {

    // 0: rating selected, otherwise: comment entered
    public final int kind;

    public final ClipboardController stateHolder;

    public final ChatItem item;

    public StateUpdate(ClipboardController clipboardController, ChatItem item, int i) {
        this.kind = i;
        this.stateHolder = clipboardController;
        this.item = item;
    }

    @Override 
    public final Object invoke(Object p) {
        switch (this.kind) {
            case 0:
                int rating = (Integer) p;
                long j = ((Survey) this.item).messageId;
                ChatViewModel chatViewModel = this.stateHolder.viewModel;
                // Only ratings 1 to 5 are posted; 0 or 6 leave the state untouched and still
                // return Unit.
                if (1 <= rating && rating < 6) {
                    chatViewModel.setState(new ChatUpdateAction(j, new MainStateUpdater(rating, 2)));
                }
                return Unit.INSTANCE;
            default:
                String comment = (String) p;
                // A null comment throws NullPointerException here before anything is posted.
                comment.getClass();
                long j2 = ((Survey) this.item).messageId;
                ClipboardController clipboardController = this.stateHolder;
                clipboardController.getClass();
                comment.getClass();
                ChatViewModel chatViewModel2 = clipboardController.viewModel;
                chatViewModel2.setState(new ChatUpdateAction(j2, new ActionHandler(comment, 15)));
                return Unit.INSTANCE;
        }
    }
}
