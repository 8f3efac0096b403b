/*
 * SyncAction that carries a single Session as its event.
 */
package app.attributes;

import app.session2.Session;

public final class EventAction implements SyncAction {
    public final Session event;

    public EventAction(Session session) {
        this.event = session;
    }
}
