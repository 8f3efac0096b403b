/*
 * Keeps a reference to the chat view model given at construction.
 */
package app.chat.ui;

import app.chat.ChatViewModel;

import app.flow.FlowSource;

public final class StateHolder {
    public final ChatViewModel viewModel;

    public StateHolder(FlowSource flowSource, ChatViewModel chatViewModel) {
        this.viewModel = chatViewModel;
    }
}
