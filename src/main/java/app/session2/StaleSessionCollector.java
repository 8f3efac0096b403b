/*
 * Feeds a StaleSessionMonitor from one of two sources chosen by mode: mode 0 receives numeric
 * statuses, and every other mode receives event-name strings. Either branch may call
 * monitor.schedule, and both return Unit without suspending.
 */
package app.session2;

import app.cable.CableEventNames;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StaleSessionCollector implements FlowCollector {
    public final int mode;
    public final StaleSessionMonitor monitor;

    public StaleSessionCollector(app.session2.StaleSessionMonitor monitor, int mode) {
        this.mode = mode;
        this.monitor = monitor;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                int status = ((Number)value).intValue();
                app.session2.StaleSessionMonitor monitor = this.monitor;
                // A status below 3 re-arms the flag. At 3 or above, it schedules only on the first
                // such value after a healthy one: the sequence 1, 3, 4, 2, 5 schedules at 3 and 5
                // but not at 4.
                if (status < 3) {
                    monitor.confirmedHealthy = true;
                } else if (monitor.confirmedHealthy) {
                    monitor.confirmedHealthy = false;
                    monitor.schedule("missed_confirms");
                }
                return Unit.INSTANCE;
            default:
                // Any mode other than 0 casts the value to String, so a non-String value there
                // throws ClassCastException.
                String eventName = (String)value;
                // Event names outside the known list are reported as "other".
                this.monitor.schedule("cable_disconnect_".concat(!CollectionsKt.contains((Iterable)CableEventNames.NAMES, eventName) ? "other" : eventName));
                return Unit.INSTANCE;
        }
    }
}
