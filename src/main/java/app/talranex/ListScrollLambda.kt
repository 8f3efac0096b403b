/*
 * Runs one of three suspend actions, chosen by kind, each as a resumable state machine in
 * invokeSuspend. Kind 0 waits on a flow read from the list state until ItemIndexPredicate accepts
 * it, then calls f on the list state with index and offset. Kind 1 suspends twice through
 * u0.d_2.F(context).y and then calls a on the requester. Any other kind calls l on the list state
 * taken from its target. create rebuilds an instance of the same kind from the saved fields, and e
 * casts its arguments, creates an instance and runs it.
 */
package app.talranex

import app.ui.actions.j0_2

import app.chat.flow.y0_2

import d7.q

import se.z_2

import zf.y_2

// Suspend block that scrolls a list or brings an item into view; kind picks the action.
class ListScrollLambda : ye.i, gf.e_2 {
    /**
     * Resume point for kinds 0 and 2; kind 1 uses it to keep the loop bound across suspensions.
     */
    var label: Int = 0
    /**
     * Fixed at construction: the second constructor always sets 1, and create maps every kind
     * other than 0 and 1 to 2.
     */
    val kind: Int
    val target: Any?
    var index: Int = 0
    var offset: Int = 0

    constructor(target: Any?, index: Int, offset: Int, completion: we.d_2, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.index = index
        this.offset = offset
    }

    /**
     * index and offset stay 0 here, so kind 1 starts at resume point 0.
     */
    constructor(requester: f0.c_2, completion: we.d_2) : super(2, completion) {
        this.kind = 1
        this.target = requester
    }

    override fun create(value: Any?, completion: we.d_2): we.d_2 =
        when (kind) {
            0 -> ListScrollLambda(target as j0_2, index, offset, completion, 0)
            // Any kind other than 0 or 1 is rebuilt as kind 2, and its target must then be an
            // sk.a_2.
            1 -> ListScrollLambda(target as f0.c_2, completion)
            else -> ListScrollLambda(target as sk.a_2, index, offset, completion, 2)
        }

    override fun e(value: Any?, completion: Any?): Any? =
        (create(value as y_2, completion as we.d_2) as ListScrollLambda).invokeSuspend(z_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Wait until the list state satisfies the index check, then jump to the item
                val targetIndex = index
                val listState = target as j0_2
                val suspended = xe.a_2.COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        val flow: cg.k_2 = u0.d_2.S(ListStateReader(listState, 0))
                        val predicate = ItemIndexPredicate(targetIndex, null)
                        // Set before waiting so that a resume skips the wait and goes straight to
                        // the scroll.
                        label = 1
                        if (y0_2.m(flow, predicate, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> se.a_2.e(result)
                    2 -> {
                        se.a_2.e(result)
                        return z_2.a
                    }
                    else -> {
                        q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached after the wait returns without suspending and also on a resume with
                // label 1. Label 2 marks that only the final call is left.
                val scrollOffset = offset
                label = 2
                if (listState.f(targetIndex, scrollOffset, this) === suspended) {
                    return suspended
                }
                return z_2.a
            }
            1 -> {
                // Here offset holds the resume point, label the frame count and index the frame counter
                var frameCount: Int
                var frame: Int
                when (offset) {
                    0 -> {
                        se.a_2.e(result)
                        frame = 0
                        // With a bound of 2 the loop suspends for frame 0 and frame 1, then calls
                        // the requester.
                        frameCount = 2
                    }
                    1 -> {
                        val savedFrame = index
                        // The bound comes back from label and the counter from index. The counter
                        // is advanced by one because the suspension happened before frame++ ran.
                        // For example, suspending with index 0 resumes at frame 1, and suspending
                        // with index 1 resumes at frame 2, which ends the loop.
                        frameCount = label
                        se.a_2.e(result)
                        frame = savedFrame + 1
                    }
                    2 -> {
                        se.a_2.e(result)
                        return z_2.a
                    }
                    else -> {
                        q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val suspended = xe.a_2.COROUTINE_SUSPENDED
                while (true) {
                    if (frame >= frameCount) {
                        val requester = target as f0.c_2
                        // With resume point 2, a resume after the requester call only finishes.
                        offset = 2
                        if (requester.a(null, this) === suspended) {
                            return suspended
                        }
                        break
                    }
                    val frameCallback = lk.c_2(20)
                    // Bound, counter and resume point 1 are saved in fields before suspending,
                    // because the locals are lost when the suspension marker is returned.
                    label = frameCount
                    index = frame
                    offset = 1
                    if (u0.d_2.F(context).y(frameCallback, this) === suspended) {
                        return suspended
                    }
                    frame++
                }
                return z_2.a
            }
            else -> {
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        // Kind 2 reads the list state from the target's a field and calls l with
                        // the stored index and offset. Label 1 is the resume after that call.
                        val listState: j0_2 = (target as sk.a_2).a
                        val scrollIndex = index
                        val scrollOffset = offset
                        label = 1
                        val value = listState.l(scrollIndex, scrollOffset, this)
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
