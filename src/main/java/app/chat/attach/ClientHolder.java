/*
 * Immutable wrapper that carries one Session, set once at construction.
 */
package app.chat.attach;

import app.session2.Session;

public final class ClientHolder {
    public final Session handle;

    public ClientHolder(Session session) {
        this.handle = session;
    }
}
