/*
 * Passes pointer input to a DragObserver: kind 0 sends the packed start point to onDragStart, and
 * any other kind sends the position change of a PointerChange to onDragDelta.
 */
package app.ui.support

import app.functions.Func1
import app.lang.UnitValue
import app.ui.geometry.Point
import app.ui.pointer.PointerChange
import app.ui.pointer.PointerChanges
import kotlin.jvm.internal.Lambda

/**
 * Forwards drag start points (kind 0) or drag deltas (other kinds) to a [DragObserver].
 */
class PointerEventLambda(val observer: DragObserver, val kind: Int) : Lambda<Any?>(1), Func1 {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val point = (value as Point).packedValue
                observer.onDragStart(point)
                return UnitValue.INSTANCE
            }
            else -> {
                val change = value as PointerChange
                val delta = PointerChanges.positionChange(change, false)
                observer.onDragDelta(delta)
                // The change is consumed only after its delta has been read and delivered.
                change.consume()
                return UnitValue.INSTANCE
            }
        }
    }
}
