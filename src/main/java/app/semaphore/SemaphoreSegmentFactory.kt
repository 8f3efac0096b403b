package app.semaphore

import app.semaphore.l_2

/** Factory for a semaphore segment. */
object SemaphoreSegmentFactory : (Long, l_2?) -> l_2 {
  /**
   * Every new segment gets 0 as its third argument, and prev may be null.
   */
  override fun invoke(
    id: Long,
    prev: l_2?,
  ): l_2 = l_2(id, prev, 0)
}
