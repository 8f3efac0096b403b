/*
 * Adapts an Animator to PointerEventSource, forwarding each fling to flingWithCallback with a
 * ScrollStep built from this adapter and scope.
 */
package app.animation

import app.gestures.PointerEventSource
import app.gestures.ScrollingScope
import app.scrollcallback.ScrollStep
import app.snapping.Animator

class SuspendScrollAdapter(@JvmField val owner: Animator, @JvmField val delegate: PagerController) : PointerEventSource {
  override suspend fun fling(pointerInput: ScrollingScope, dt: Float): Float {
    return owner.flingWithCallback(pointerInput, dt, ScrollStep(this, pointerInput))
  }
}
