/*
 * One segment of the semaphore's slot storage: an atomic array of SEGMENT_SIZE slots. g() reports
 * that same size, and h() marks a slot with the CANCELLED marker.
 */
package app.semaphore;

import context.r_2;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends r_2 {

    public final AtomicReferenceArray e = new AtomicReferenceArray(SemaphoreConfig.SEGMENT_SIZE);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int g() {
        return SemaphoreConfig.SEGMENT_SIZE;
    }

    @Override
    public final void h(int i, we.h_2 element) {
        // mark the slot as cancelled
        aa.l_2 cancelled = SemaphoreConfig.CANCELLED;
        // The marker is written before i() is called, so i() runs with the slot already set.
        e.set(i, cancelled);
        i();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + c + ", hashCode=" + hashCode() + "]";
    }
}
