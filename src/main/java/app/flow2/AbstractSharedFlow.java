/*
 * Manages a growable array of subscriber slots for a shared flow. allocateSlot and freeSlot update
 * the slot array, the live count and the next search index under the object's lock. Outside the
 * lock they adjust the optional SubscriptionCounter and resume the continuations that freeing a
 * slot returns. getSubscriptionCount creates that counter lazily and hands it the current slot
 * count through h, so later allocations and frees adjust it by plus or minus one.
 */
package app.flow2;

import java.util.Arrays;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.BufferOverflow;

public abstract class AbstractSharedFlow {
    /**
     * Array position where the next allocation starts its search.
     */
    public int nextIndex;
    /**
     * Number of slots currently allocated.
     */
    public int nSlots;
    public SubscriptionCounter subscriptionCount;
    public Slot[] slots;

    public abstract Slot newSlot();

    public abstract Slot[] newSlotArray();

    public final Slot allocateSlot() {
        SubscriptionCounter subscriptionCounter;
        Slot obj;
        synchronized (this) {
            Slot[] slotArr = this.slots;
            if (slotArr == null) {
                slotArr = newSlotArray();
                this.slots = slotArr;
            } else if (this.nSlots >= slotArr.length) {
                slotArr = (Slot[]) Arrays.copyOf(slotArr, slotArr.length * 2);
                this.slots = slotArr;
            }
            int i = this.nextIndex;
            // Walk the slots as a ring, starting at nextIndex, until one can be taken.
            while (true) {
                obj = slotArr[i];
                if (obj == null) {
                    obj = newSlot();
                    slotArr[i] = obj;
                }
                // Wraps to 0 past the end, so the search can start mid-array and still reach every
                // entry.
                i++;
                if (i >= slotArr.length) {
                    i = 0;
                }
                if (obj.tryAllocate(this)) {
                    break;
                }
            }
            this.nextIndex = i;
            this.nSlots++;
            subscriptionCounter = this.subscriptionCount;
        }
        // The counter is updated after the lock is released, from the value read inside it.
        if (subscriptionCounter != null) {
            subscriptionCounter.addCount(1);
        }
        return obj;
    }

    public final void freeSlot(Slot slot) {
        SubscriptionCounter subscriptionCounter;
        Continuation[] freeLocked;
        synchronized (this) {
            int i = this.nSlots - 1;
            this.nSlots = i;
            subscriptionCounter = this.subscriptionCount;
            // When the last slot is freed, the search restarts at index 0.
            if (i == 0) {
                this.nextIndex = 0;
            }
            slot.getClass();
            freeLocked = slot.freeLocked(this);
        }
        // Continuations are resumed outside the lock, and null entries are skipped.
        for (Continuation continuation : freeLocked) {
            if (continuation != null) {
                continuation.resumeWith(Unit.INSTANCE);
            }
        }
        if (subscriptionCounter != null) {
            subscriptionCounter.addCount(-1);
        }
    }

    public final SubscriptionCounter getSubscriptionCount() {
        synchronized (this) {
            SubscriptionCounter subscriptionCounter = this.subscriptionCount;
            if (subscriptionCounter != null) {
                return subscriptionCounter;
            }
            SubscriptionCounter subscriptionCounter2 = new SubscriptionCounter(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
            // The counter starts from however many slots already exist.
            subscriptionCounter2.h(this.nSlots);
            this.subscriptionCount = subscriptionCounter2;
            return subscriptionCounter2;
        }
    }
}
