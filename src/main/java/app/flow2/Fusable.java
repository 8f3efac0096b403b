/*
 * Flow that fuse can rebuild with a given coroutine context, buffer capacity and overflow policy.
 */
package app.flow2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

public interface Fusable extends Flow {
  Flow fuse(
      CoroutineContext context, int bufferCapacity, BufferOverflow onBufferOverflow);
}
