/*
 * Holds the chat's shared state streams. The constructor seeds a mutable state reference with a
 * Sender built from SectionDefaults.DEFAULT, true and false, and exposes it read-only through a
 * Flow2 wrapper. It also creates a separate event reference that starts at null.
 * LoadChatContinuation writes latestState, which is volatile so readers on other threads see each
 * new snapshot.
 */
package app.chat;

import app.chat.flow.AtomicRef;
import app.chat.flow.Flow2;
import app.chat.flow.FlowCollector2;
import providers.TimeZoneProvider;
import scheduling.CoroutineDispatcher;
import sections.SectionDefaults;

public final class ChatStore {

    public final TimeZoneProvider repository;
    public final AtomicRef stateFlow;
    public final Flow2 readOnlyState;
    public final AtomicRef eventFlow;

    public volatile ChatSnapshot latestState;

    public ChatStore(TimeZoneProvider repository, CoroutineDispatcher dispatcher) {
        this.repository = repository;
        Sender initial = new Sender(SectionDefaults.DEFAULT, true, false);
        AtomicRef state = FlowCollector2.create(initial);
        stateFlow = state;
        Flow2 readOnly = new Flow2(state);
        readOnlyState = readOnly;
        AtomicRef events = FlowCollector2.create(null);
        eventFlow = events;
    }
}
