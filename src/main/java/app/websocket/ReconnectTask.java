/*
 * Callable task with two unrelated behaviours, chosen by branch; branch is fixed by whichever
 * constructor ran. The four fields are untyped Object slots that invoke casts back. Branch 0 sets
 * an AtomicBoolean, touches a WatchdogTimer with the stored time and cancels the h field of a
 * gh.g_2. Branch 1 calls j on the transport's ref with the supplier's current value. When INFO
 * logging is enabled, it then logs the conversation count, message count and elapsed milliseconds
 * for a batch list, and it returns a FileResult.
 */
package app.websocket;

import app.logging.LogCategory;
import app.logging.Logger;
import app.sync.ConversationBatch;
import app.sync.Transport;
import app.watchdog.WatchdogTimer;
import bridatec.FileResult;
import bridatec.LogLevel;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ReconnectTask implements gf.a_2 {
    public final int branch;
    public final Object state;
    public final Object owner;
    public final long startTime;
    public final Object job;

    /**
     * Branch 0: state holds the flag, owner holds the timer and job holds the gh.g_2 object.
     */
    public ReconnectTask(AtomicBoolean fired, WatchdogTimer timer, long startTime, gh.g_2 socket) {
        this.branch = 0;
        this.state = fired;
        this.owner = timer;
        this.startTime = startTime;
        this.job = socket;
    }

    /**
     * Branch 1: the transport goes into state and the trigger into owner, the reverse of what the
     * names suggest; invoke casts them back to match.
     */
    public ReconnectTask(
            Transport owner,
            String trigger,
            List batches,
            long startedAt) {
        this.branch = 1;
        this.state = owner;
        this.owner = trigger;
        this.job = batches;
        this.startTime = startedAt;
    }

    @Override
    public final Object invoke() {
        int branch = this.branch;
        se.z_2 unit = se.z_2.a;
        long duration = this.startTime;
        Object mode = this.job;
        Object managerState = this.owner;
        Object state = this.state;
        switch (branch) {
            case 0:
                ((AtomicBoolean)state).set(true);
                WatchdogTimer.touch((WatchdogTimer)managerState, duration);
                ((gh.g_2)mode).h.cancel();
                return unit;
            default:
                Transport transport = (Transport) state;
                String managerTag = (String) managerState;
                List batch = (List) mode;
                transport.ref.j(transport.supplier.invoke());
                LogLevel level = LogLevel.INFO;
                if (Logger.isLoggable(level)) {
                    String msg = "<log message failed>";
                    try {
                        int batchSize = batch.size();
                        Iterator iterator = batch.iterator();
                        int messageCount = 0;
                        // Sums the messages across all batches; for example, batches of 3 and 5
                        // messages give conv=2 and msg=8.
                        while (iterator.hasNext()) {
                            messageCount += ((ConversationBatch)iterator.next()).messages.size();
                        }
                        // Elapsed time is the supplier read again now, minus startedAt; for
                        // example, a start of 1000 and a reading of 1250 give ms=250.
                        msg = "trigger=" + managerTag + " mode=messages conv=" + batchSize + " msg=" + messageCount
                                + " -> ok ms=" + (((Number) transport.supplier.invoke()).longValue() - duration);
                    } catch (Exception e) {
                        // the placeholder message is logged instead
                    }
                    Logger.log(level, LogCategory.SYNC, null, msg);
                }
                return new FileResult(unit);
        }
    }
}
