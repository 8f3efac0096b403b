/*
 * Builds one of six objects on demand, each constructed with the shared Room database and chosen
 * by an integer kind fixed at construction. Because it implements Kotlin's Function0, each invoke
 * call creates a fresh instance rather than returning a cached one.
 */
package database;

import app.sync.CommandDataSource;
import app.sync.MessageCache;
import app.sync.MessageStore;
import app.sync.PendingMessageDao;
import app.sync.StateSyncer;
import app.sync.SyncRunner;

import kotlin.jvm.functions.Function0;

import io.github.galvador.bridatec.core.database.BridatecDatabase_Impl;

public final class DaoFactory implements Function0 {
    public final int kind;
    public final BridatecDatabase_Impl database;

    public DaoFactory(BridatecDatabase_Impl bridatecDatabase_Impl, int i) {
        this.kind = i;
        this.database = bridatecDatabase_Impl;
    }

    // Creates the DAO selected by kind for the database.
    @Override
    public final Object invoke() {
        // Kinds 0 to 4 map to fixed classes; every other value, including negatives, falls through
        // to SyncRunner.
        switch (kind) {
            case 0:
                return new MessageStore(this.database);
            case 1:
                return new MessageCache(this.database);
            case 2:
                return new PendingMessageDao(this.database);
            case 3:
                return new StateSyncer(this.database);
            case 4:
                return new CommandDataSource(this.database);
            default:
                return new SyncRunner(this.database);
        }
    }
}
