/*
 * Fills a relation map by handing it, together with a connection fixed at construction, to the
 * cache. Type 0 goes to loadEchoes and any other value goes to loadAttachments, and Unit is
 * returned.
 */
package app.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RelationLoader implements Function1 {
    public final int type;

    public final MessageCache cache;

    public final v5.a_2 connection;

    public RelationLoader(MessageCache cache, v5.a_2 connection, int type) {
        this.type = type;
        this.cache = cache;
        this.connection = connection;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an s.m_2, or the cast throws ClassCastException.
        s.m_2 relationMap = (s.m_2) obj;
        switch (this.type) {
            case 0:
                this.cache.loadEchoes(this.connection, relationMap);
                return Unit.INSTANCE;
            default:
                this.cache.loadAttachments(this.connection, relationMap);
                return Unit.INSTANCE;
        }
    }
}
