/*
 * Runs one suspend call on a sheet state, chosen by kind, as a two-step state machine: label 0
 * makes the call and label 1 handles the resume after it. Kinds 1 and 8 move the anchored state
 * inside sheetState to Expanded with a velocity read from that state. Kind 6 targets
 * PartiallyExpanded when the anchors contain it and Expanded otherwise. Kinds 3, 5 and 7 call c on
 * the sheet state, and every other kind calls e. create keeps kinds 0 to 8 and turns any other
 * kind into 9, which goes to the final branch.
 */
package app.talranex

import d7.q

import app.ui.compose3.u3_2
import app.ui.compose3.v3

import se.z_2

import zf.y_2

// Suspend block that drives a bottom sheet; kind picks the action.
class SheetStateLambda(
    val sheetState: u3_2,
    completion: we.d_2,
    val kind: Int,
) : ye.i(2, completion), gf.e_2 {
    /**
     * 0 before the call and 1 after it; any other value reaches the error branch and returns null.
     */
    var label: Int = 0

    override fun create(value: Any?, completion: we.d_2): we.d_2 =
        when (kind) {
            in 0..8 -> SheetStateLambda(sheetState, completion, kind)
            else -> SheetStateLambda(sheetState, completion, 9)
        }

    override fun e(value: Any?, completion: Any?): Any? =
        (create(value as y_2, completion as we.d_2) as SheetStateLambda).invokeSuspend(z_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            1, 8 -> {
                // Animate the sheet to Expanded with its last drag velocity
                var outcome: Any? = z_2.a
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        // Set before the call so that a resume goes to branch 1 instead of
                        // starting the animation again.
                        label = 1
                        val anchoredState: r0.o_2 = sheetState.c
                        val velocity = anchoredState.k.h()
                        val value = androidx.compose.material3.internal.a_2.b(anchoredState, v3.Expanded, velocity, this)
                        val suspended = xe.a_2.COROUTINE_SUSPENDED
                        // Yields the suspension marker only when the call returned it. Any other
                        // value is replaced by outcome, so the call's own result is dropped. For
                        // example, if value is the marker, the inner if gives value, which
                        // matches, and outcome becomes the marker.
                        if ((if (value !== suspended) outcome else value) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        q.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            6 -> {
                // Open the sheet half way when it has that anchor, fully otherwise
                var outcome: Any? = z_2.a
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        label = 1
                        val sheet = sheetState
                        // Anchors are read from the anchored state at the moment the block runs,
                        // and only their keys are checked.
                        val anchors: Map<*, *> = sheet.c.d().a
                        val partial = v3.PartiallyExpanded
                        // If the map has no PartiallyExpanded key, for example when only Expanded
                        // is present, the target falls back to Expanded.
                        val value = u3_2.a(sheet, if (!anchors.containsKey(partial)) v3.Expanded else partial, this)
                        val suspended = xe.a_2.COROUTINE_SUSPENDED
                        if ((if (value !== suspended) outcome else value) === suspended) {
                            outcome = suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        q.q("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                }
                return outcome
            }
            3, 5, 7 -> {
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        label = 1
                        val value = sheetState.c(this)
                        val suspended = xe.a_2.COROUTINE_SUSPENDED
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return z_2.a
            }
            else -> {
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        label = 1
                        val value = sheetState.e(this)
                        val suspended = xe.a_2.COROUTINE_SUSPENDED
                        if (value === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    else -> {
                        q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return z_2.a
            }
        }
    }
}
