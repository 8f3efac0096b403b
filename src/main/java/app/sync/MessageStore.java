/*
 * Builds a result for one conversation id by passing to m1_2.l the database, false, the table
 * names messages and conversations, and a QueryTask made from the id and 1.
 */
package app.sync;

import androidx.datastore.preferences.protobuf.m1_2;

import app.database.QueryTask;

public final class MessageStore {
    public final m5.s_2 database;
    public final RowMapper rowMapper = new RowMapper(2);

    public MessageStore(m5.s_2 database) {
        this.database = database;
    }

    public final o5.j_2 observeConversation(long id) {
        String[] tables = {"messages", "conversations"};
        QueryTask queryTask = new QueryTask(id, 1);
        return m1_2.l(this.database, false, tables, queryTask);
    }
}
