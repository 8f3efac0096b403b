/*
 * Updates one conversations row, chosen by id, with a new inbox and status, while the three
 * timestamps can only move forward. Invoked with a connection object, it prepares the statement
 * and fills its six placeholders from the fields. It then runs the statement, closes it in a
 * finally block whatever happens, and returns what f5_2.v gives for that connection as
 * changedRows.
 */
package app.sync;

import com.google.android.gms.internal.measurement.f5_2;

import kotlin.jvm.functions.Function1;

public final class ConversationStatusUpdate implements Function1 {
    public final long agentLastSeenAt;
    public final long contactLastSeenAt;
    public final long conversationId;
    public final long inboxId;
    public final long lastActivityAt;
    public final String status;

    public ConversationStatusUpdate(long inboxId, long contactLastSeenAt, long agentLastSeenAt, long lastActivityAt, long conversationId, String status) {
        this.inboxId = inboxId;
        this.status = status;
        this.contactLastSeenAt = contactLastSeenAt;
        this.agentLastSeenAt = agentLastSeenAt;
        this.lastActivityAt = lastActivityAt;
        this.conversationId = conversationId;
    }

    @Override
    public final Object invoke(Object obj) {
        v5.a_2 connection = (v5.a_2) obj;
        // MAX keeps the later of the stored and new values. For example, a stored
        // contactLastSeenAt of 500 with a new 300 stays 500, and a new 700 writes 700. inboxId and
        // status are overwritten every time.
        v5.c_2 statement = connection.U("UPDATE conversations SET inboxId = ?, status = ?, contactLastSeenAt = MAX(contactLastSeenAt, ?), agentLastSeenAt = MAX(agentLastSeenAt, ?), lastActivityAt = MAX(lastActivityAt, ?) WHERE id = ?");
        int changedRows;
        try {
            // Positions 1 to 6 follow the placeholder order in the SQL, not the parameter order of
            // the constructor.
            statement.e(this.inboxId, 1);
            statement.D(2, this.status);
            statement.e(this.contactLastSeenAt, 3);
            statement.e(this.agentLastSeenAt, 4);
            statement.e(this.lastActivityAt, 5);
            statement.e(this.conversationId, 6);
            statement.N();
            changedRows = f5_2.v(connection);
        } finally {
            statement.close();
        }
        return changedRows;
    }
}
