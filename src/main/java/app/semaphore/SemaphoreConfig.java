/*
 * Static settings and marker objects for the coroutine semaphore. The spin limit and segment size
 * come from b_2.l under kotlinx.coroutines.semaphore property names, alongside four named l_2
 * markers.
 */
package app.semaphore;

import aa.l_2;

import context.b_2;

public abstract class SemaphoreConfig {
    public static final int MAX_SPIN_CYCLES;
    public static final l_2 PERMIT;
    public static final l_2 TAKEN;
    public static final l_2 BROKEN;
    public static final l_2 CANCELLED;
    public static final int SEGMENT_SIZE;

    static {
        MAX_SPIN_CYCLES = b_2.l("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 12);
        PERMIT = new l_2(1, "PERMIT", false);
        TAKEN = new l_2(1, "TAKEN", false);
        BROKEN = new l_2(1, "BROKEN", false);
        // CANCELLED is the marker that SemaphoreSegment.h writes into a slot.
        CANCELLED = new l_2(1, "CANCELLED", false);
        SEGMENT_SIZE = b_2.l("kotlinx.coroutines.semaphore.segmentSize", 16, 12);
    }
}
