/*
 * Packs state position, offset passed through MathUtils.clamp with bounds ±0.5, and size into
 * Values; scope is unused.
 */
package app.animation

import app.collections.Values
import app.math.MathUtils

object OffsetClampFunction : (Any?, OffsetState) -> Any? {
  override fun invoke(scope: Any?, state: OffsetState): Any? =
    Values.of(state.position, MathUtils.clamp(state.offset, -0.5f, 0.5f), state.size)
}
