/*
 * Resolves host names on a pool of daemon threads, capping each lookup at 5000 ms, and builds
 * okhttp clients that report to a TimingEventListener. resolveHost turns timeouts and lookup
 * failures into UnknownHostException and rethrows it without a throws clause. buildClient first
 * applies the optional onConfigure callback and then overwrites the settings it needs, so those
 * fixed values win over anything the callback set.
 */
package app.bridatec;

import app.retry.ContentCommitListener;
import callbacks.LogSink;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * dns lookups + okhttp clients for the diagnostics probes
 * every lookup runs on a daemon thread and is bounded by [resolveTimeoutMillis]
 */
public final class DnsResolver {
    /** upper bound (ms) on any single host lookup */
    public final long resolveTimeoutMillis;
    public final ExecutorService executor;
    public final rg.m_2 baseDns;

    public final TimeMillisFunction clientBuilder;
    public final long maxTimeoutSeconds;
    public final long initialTimeoutSeconds;
    public final gf.c_2 onConfigure;

    public DnsResolver(final gf.c_2 onConfigure) {
        this.baseDns = rg.o_2.q_2;
        this.clientBuilder = TimeMillisFunction.instance;
        this.initialTimeoutSeconds = 5L;
        this.maxTimeoutSeconds = 15L;
        this.resolveTimeoutMillis = 5000L;
        this.onConfigure = onConfigure;
        // Cached pool: threads are created on demand and reused. ProbeThreadFactory kind 0 makes
        // them daemon threads named cw-probe-dns, so a stuck lookup does not keep the JVM alive.
        ExecutorService executor = Executors.newCachedThreadPool(new ProbeThreadFactory(0));
        this.executor = executor;
    }

    public static final List resolveHost(DnsResolver resolver, String host) {
        try {
            // The PageRefresher task performs the lookup, and its result is cast to List
            // unchecked.
            Future future = resolver.executor.submit(new PageRefresher(resolver, 0, host));
            try {
                Object obj = future.get(resolver.resolveTimeoutMillis, TimeUnit.MILLISECONDS);
                return (List) obj;
            } catch (TimeoutException e) {
                // cancel(true) interrupts the worker thread; the caller gets
                // UnknownHostException("DNS timeout") with the TimeoutException as its cause, for
                // example after 5000 ms with no answer.
                future.cancel(true);
                UnknownHostException unknownHostException = new UnknownHostException("DNS timeout");
                unknownHostException.initCause(e);
                throw unknownHostException;
            } catch (ExecutionException e2) {
                Throwable cause = e2.getCause();
                // The lookup's own UnknownHostException is rethrown as is; any other cause is
                // wrapped in an UnknownHostException without a message.
                if (cause instanceof UnknownHostException) {
                    throw (UnknownHostException) cause;
                }
                UnknownHostException unknownHostException2 = new UnknownHostException();
                unknownHostException2.initCause(cause);
                throw unknownHostException2;
            }
        } catch (Throwable thrown) {
            // Catches everything above, including InterruptedException from get, and rethrows it
            // unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /** builds an okhttp client wired with the timing listener + fixed timeouts */
    public rg.f0_2 buildClient(TimingEventListener timing){
        final rg.e0_2 builder = new rg.e0_2();
        final gf.c_2 configure = onConfigure;
        if(configure != null) configure.invoke(builder);
        // Runs after onConfigure, so whatever the callback left in c and d is discarded.
        builder.c.clear();
        builder.d.clear();
        final LogSink dns = new LogSink(this, 9, timing);
        // D is cleared only when the new LogSink is not equal to the current l; then l is
        // replaced.
        if (!dns.equals(builder.l)) {
            builder.D = null;
        }
        builder.l = dns;
        builder.b = new q4.a_2(0, 1L, TimeUnit.SECONDS);
        builder.e = new ContentCommitListener(28, timing);
        builder.i = false;
        builder.f = false;
        {
            // y and z take the 5-second initial value and x takes the 15-second maximum, each
            // converted by sg.g_2.b with TimeUnit.SECONDS; they are set last so onConfigure cannot
            // change them.
            final long connectTimeout = sg.g_2.b(initialTimeoutSeconds, TimeUnit.SECONDS);
            builder.y = connectTimeout;
        }
        {
            final long readTimeout = sg.g_2.b(initialTimeoutSeconds, TimeUnit.SECONDS);
            builder.z = readTimeout;
        }
        {
            final long writeTimeout = sg.g_2.b(maxTimeoutSeconds, TimeUnit.SECONDS);
            builder.x = writeTimeout;
        }
        return new rg.f0_2(builder);
    }

    /** rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
