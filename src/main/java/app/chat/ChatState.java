/*
 * Mutable holder pairing a message list with a scheduler field.
 */
package app.chat;

import scheduling.Scheduler;

public final class ChatState {

    public MessageList messages;

    public Scheduler scrollState;
}
