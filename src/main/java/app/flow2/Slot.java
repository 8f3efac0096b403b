/*
 * Base for subscriber slots that a flow claims with tryAllocate and releases with freeLocked.
 */
package app.flow2;

import kotlin.coroutines.Continuation;

public abstract class Slot {
    public abstract boolean tryAllocate(AbstractSharedFlow flow);

    public abstract Continuation[] freeLocked(AbstractSharedFlow flow);
}
