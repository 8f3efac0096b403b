package app.ui.support

import app.functions.Func0
import app.lang.UnitValue
import kotlin.jvm.internal.Lambda

/**
 * Ends (kind 0) or cancels (other kinds) a drag on a [DragObserver].
 */
class FocusCallbackLambda(val observer: DragObserver, val kind: Int) : Lambda<Any?>(0), Func0 {

    /**
     * Kind 0 reports a normal stop. Every other kind reports a cancel, so an unknown kind counts
     * as cancellation.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                observer.onDragStop()
                return UnitValue.INSTANCE
            }
            else -> {
                observer.onCancel()
                return UnitValue.INSTANCE
            }
        }
    }
}
