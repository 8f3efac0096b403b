/*
 * Keeps a shared flow's subscriber count as the newest entry of the inherited ring buffer.
 * getValue reads that entry under the lock. addCount reads it, adds the delta and passes the sum
 * to h while still holding the lock, so two addCount calls cannot interleave between the read and
 * the write.
 */
package app.flow2;

import app.chat.flow.h1_2;
import app.chat.flow.x0_2;
import kotlinx.coroutines.channels.BufferOverflow;

public final class SubscriptionCounter extends x0_2 implements h1_2 {
    public SubscriptionCounter(int i, int i2, BufferOverflow bufferOverflow) {
        super(i, i2, bufferOverflow);
    }

    @Override
    public final Object getValue() {
        Integer num;
        synchronized (this) {
            Object[] buffer = A;
            buffer.getClass();
            // Last value written to the ring buffer.
            num = ((Number) buffer[(int) (B + (int) (o() + D - B) - 1L) & buffer.length - 1]).intValue();
        }
        return num;
    }

    public final void addCount(int value) {
        synchronized (this) {
            Object[] buffer = A;
            buffer.getClass();
            int iIntValue = ((Number) buffer[(int) (B + (int) (o() + D - B) - 1L) & buffer.length - 1]).intValue();
            h(iIntValue + value);
        }
    }
}
