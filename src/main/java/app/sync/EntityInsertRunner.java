/*
 * Hands a list of entities and the given connection to one of three queue fields of MessageCache,
 * chosen by type, and returns Unit.
 */
package app.sync;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EntityInsertRunner implements Function1 {
    public final int type;

    public final MessageCache cache;

    public final List entities;

    public EntityInsertRunner(MessageCache cache, List entities, int type) {
        this.type = type;
        this.cache = cache;
        this.entities = entities;
    }

    @Override
    public final Object invoke(Object obj) {
        v5.a_2 connection = (v5.a_2) obj;
        // A type of 0 selects attachmentsQueue and 1 selects messagesQueue. Every other value,
        // negatives included, falls to echoesQueue.
        switch (this.type) {
            case 0:
                this.cache.attachmentsQueue.L(connection, this.entities);
                return Unit.INSTANCE;
            case 1:
                this.cache.messagesQueue.L(connection, this.entities);
                return Unit.INSTANCE;
            default:
                this.cache.echoesQueue.L(connection, this.entities);
                return Unit.INSTANCE;
        }
    }
}
