/*
 * Creates daemon threads for the lookup executors, named cw-probe-dns for kind 0 and
 * server-probe-dns for any other kind. As daemons, pending lookups never keep the JVM running.
 */
package app.bridatec;

import java.util.concurrent.ThreadFactory;

/** daemon thread factory for the dns probe executors */
public final class ProbeThreadFactory implements ThreadFactory {
    public final int kind;
    public ProbeThreadFactory(final int kind){ this.kind = kind; }
    @Override
    public final Thread newThread( final Runnable r ) {
        switch(kind){
            case 0: {
                final Thread t = new Thread(r, "cw-probe-dns");
                t.setDaemon(true);
                return t;
            }
            default: {
                final Thread t = new Thread(r, "server-probe-dns");
                t.setDaemon(true);
                return t;
            }
        }
    }
}
