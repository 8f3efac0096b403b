package app.semaphore

import app.semaphore.l_2

/** Factory for a semaphore segment. */
object SemaphoreSegmentCreator : (Long, l_2?) -> l_2 {
  /**
   * This builds the same segment as SemaphoreSegmentFactory: id, a nullable prev and 0.
   */
  override fun invoke(
      id: Long,
      prev: l_2?,
  ): l_2 = l_2(id, prev, 0)
}
