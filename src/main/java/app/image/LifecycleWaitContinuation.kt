/*
 * Continuation state that keeps a lifecycle and a reference across suspension; on resume it stores
 * the result, sets label's top bit and re-enters za.b_2.j with itself.
 */
package app.image

import androidx.lifecycle.p_2
import kotlin.jvm.internal.y_2

internal class LifecycleWaitContinuation(completion: we.d_2) : ye.c_2(completion) {
    var lifecycle: p_2? = null
    var resultRef: y_2? = null

    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return za.b_2.j(null, this)
    }
}
