package app.random

import kotlin.random.Random

/**
 * The bound 2_147_418_112 plus 65_536 equals Int.MAX_VALUE + 1, so the sum never overflows.
 */
object RandomPortSupplier : () -> Int {
  // Random value in 65536..Int.MAX_VALUE.
  override fun invoke(): Int =
    Random.nextInt(2_147_418_112) + 65_536
}
