/*
 * Packs several unrelated zero-argument callbacks into one lambda type: the constructor stores
 * three untyped slots and an integer kind, and invoke picks a branch by kind and casts each slot
 * to the type that branch needs. The slots must match the kind they were built with, or a
 * ClassCastException is thrown at call time rather than at construction. Branches return a
 * computed value, Unit or true depending on kind, so callers must know which kind they hold.
 */
package app.ui.actions

import android.view.View
import app.ui.actions.e_2
import app.ui.actions.j0_2
import app.ui.actions.l_2
import app.ui.actions.o_2
import app.pager.g1_2
import app.pager.r0_2
import f2.b1_2
import f2.p0_2
import f2.q0_2
import kotlin.jvm.internal.Lambda
import n1.t0_2
import nb.t1_2
import app.ui.compose3.c2
import app.ui.compose3.u3_2
import app.ui.compose3.v3
import u0.u0_2
import app.gesture.y1_2

class ActionRunner(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), gf.a_2 {

    /**
     * Fixes kind to 2, the bring-into-view branch; boundsProvider must also be a Lambda subclass,
     * because it is cast to one here.
     */
    constructor(node: f0.g_2?, coordinator: b1_2?, boundsProvider: gf.a_2?) :
        this(node, coordinator, boundsProvider as Lambda<*>?, 2)

    /**
     * Any kind outside 0 to 8 falls through to the else branch, which expects first to be a y.i.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val content = (first as u0.c0_2).value as l_2
                val state = second as j0_2
                // The scope is built from the current value of state.d.e together with content, so
                // each call uses whatever value that holder has at that moment.
                val scope = g1_2((state.d.e as r0_2).value as nf.d_2, content)
                o_2(state, content, third as e_2, scope)
            }
            // Both holders are read and third is invoked on every call, so the result reflects
            // their values at call time and not at construction.
            1 -> e0.r_2(
                (first as u0_2).value as gf.g_2,
                (second as u0_2).value as gf.c_2,
                ((third as gf.a_2).invoke() as Number).toInt()
            )
            2 -> {
                val node = first as f0.g_2
                var result: Any? = null
                // The result stays null in two cases: when v0 yields no rect, and when the content
                // node's O equals 0L, where d7.q.q is called with the message instead.
                val rect = f0.g_2.v0(node, second as b1_2, third as gf.a_2)
                if (rect != null) {
                    val contentNode = node.G
                    if (!b3.j_2.a(contentNode.O, 0L)) {
                        // flips the sign bit of each packed 32-bit half
                        result = rect.h(contentNode.z0(rect, contentNode.O) xor -0x7fffffff80000000L)
                    } else {
                        d7.q.q("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                }
                result
            }
            3 -> {
                val layoutState = third as f2.m0_2
                val measureDelegate = first as f2.j0_2
                val owner = measureDelegate.R
                // First pass over the children: each saves its A into z, then A is reset to
                // Int.MAX_VALUE so that placement can overwrite it; children with B at 2 move to
                // 3.
                owner.j = 0
                val children = owner.a.v()
                val childCount = children.v
                if (childCount > 0) {
                    val items = children.t
                    var index = 0
                    do {
                        val child = (items[index] as f2.e0_2).Q.s
                        child.z = child.A
                        child.A = Int.MAX_VALUE
                        if (child.B == 2) {
                            child.B = 3
                        }
                    } while (++index < childCount)
                }
                val firstRoot = owner.a
                val root = owner.a
                val alignmentChildren = firstRoot.v()
                val alignmentCount = alignmentChildren.v
                if (alignmentCount > 0) {
                    val items = alignmentChildren.t
                    var index = 0
                    do {
                        val child = (items[index] as f2.e0_2).Q.s
                        // Every child's K.d flag is cleared before placement, so only children
                        // that set it again during n() keep it.
                        child.K.d = false
                    } while (++index < alignmentCount)
                }
                val lookahead: p0_2? = measureDelegate.k().e0
                if (lookahead != null) {
                    // The parent lookahead's A flag is copied onto every child lookahead before
                    // placement, and it is set back to false after n() returns.
                    val placingFlag = lookahead.A
                    val nodes = layoutState.a.n() as w0.a_2
                    val nodeCount = nodes.t.v
                    for (i in 0 until nodeCount) {
                        val childLookahead: p0_2? = ((nodes.get(i) as f2.e0_2).P.d as b1_2).D0()
                        if (childLookahead != null) {
                            childLookahead.A = placingFlag
                        }
                    }
                }
                (second as q0_2).o0().n()
                if (measureDelegate.k().e0 != null) {
                    val nodes = layoutState.a.n() as w0.a_2
                    val nodeCount = nodes.t.v
                    for (i in 0 until nodeCount) {
                        val childLookahead: p0_2? = ((nodes.get(i) as f2.e0_2).P.d as b1_2).D0()
                        if (childLookahead != null) {
                            childLookahead.A = false
                        }
                    }
                }
                val placedChildren = root.v()
                val placedCount = placedChildren.v
                if (placedCount > 0) {
                    val items = placedChildren.t
                    var index = 0
                    do {
                        val child = (items[index] as f2.e0_2).Q.s
                        val previous = child.z
                        val current = child.A
                        // Calls j0 only on children whose A still holds the reset marker after
                        // placement but held another value before; for example, z = 3 and A =
                        // Int.MAX_VALUE calls it, while z = A = Int.MAX_VALUE does not.
                        if (previous != current && current == Int.MAX_VALUE) {
                            child.j0()
                        }
                    } while (++index < placedCount)
                }
                val finalChildren = root.v()
                val finalCount = finalChildren.v
                if (finalCount > 0) {
                    val items = finalChildren.t
                    var index = 0
                    do {
                        val child = (items[index] as f2.e0_2).Q.s
                        val alignmentState = child.K
                        // Copies d into e, so the flags set during this pass become the stored
                        // state for the next one.
                        alignmentState.e = alignmentState.d
                    } while (++index < finalCount)
                }
                Unit
            }
            4 -> {
                val coordinator = first as b1_2
                val canvas = second as n1.t_2
                val layer = third as q1.b_2
                val companionValue: n1.q0_2 = b1_2.Y
                coordinator.z0(canvas, layer)
                Unit
            }
            5 -> {
                val view: View = first as g2.a_2
                // Removes the attach-state listener from the view, then removes third from the
                // collection that t1_2.r returns for the same view.
                view.removeOnAttachStateChangeListener(second as a9.b_2)
                val listener = third as d7.q
                t1_2.r(view).a.remove(listener)
                Unit
            }
            6 -> {
                val sheetState = first as u3_2
                // Acts only when the sheet state's c.d callback accepts Hidden; r is then called
                // on the object returned by u, with a c2 built from the state and third.
                if (sheetState.c.d.invoke(v3.Hidden) as Boolean) {
                    zf.b0_2.u(second as eg.d_2, null, null, jk.a_2(sheetState, null, 7), 3)
                        .r(c2(sheetState, third as gf.a_2, 0))
                }
                Unit
            }
            7 -> {
                // Returns true whether or not c.d accepts Expanded.
                if ((first as u3_2).c.d.invoke(v3.Expanded) as Boolean) {
                    zf.b0_2.u(second as eg.d_2, null, null, jk.a_2(third as u3_2, null, 8), 3)
                }
                true
            }
            8 -> {
                val outlineRef = first as kotlin.jvm.internal.y_2
                val shape: t0_2 = (second as w.h_2).J
                val scope = third as f2.g0_2
                // The outline is computed from shape.g with the value taken from scope.t.u, the
                // layout direction and the scope itself, and it is stored into the reference's t.
                outlineRef.t = shape.g(scope.t.u.I(), scope.layoutDirection, scope)
                Unit
            }
            else -> {
                val contentNode = first as y.i
                val requests = contentNode.K
                // Handles pending requests from the end of the vector backwards, resuming each one
                // while its bounds pass x0; a request whose bounds come back null is resumed
                // without the check.
                while (true) {
                    val queue = requests.a
                    if (!queue.n()) {
                        break
                    }
                    // If m() is true at this point, o1.d_2.m is called and invoke returns null,
                    // skipping the viewport and y1_2 updates below.
                    if (queue.m()) {
                        o1.d_2.m("MutableVector is empty.")
                        return null
                    }
                    // The last request is inspected first, and p then takes it out of the vector
                    // at that same index before its continuation b is resumed with Unit.
                    val lastIndex = queue.v - 1
                    val bounds = (queue.t[lastIndex] as y.h_2).a.invoke() as m1.d_2?
                    // stop at the first request whose bounds are not yet fully visible
                    if (if (bounds == null) false else !contentNode.x0(bounds, contentNode.O)) {
                        break
                    }
                    (queue.p(queue.v - 1) as y.h_2).b.resumeWith(Result.success(Unit))
                }
                // N is cleared only once the viewport from w0 is non-null and passes x0 against O.
                if (contentNode.N) {
                    val viewport = contentNode.w0()
                    if (viewport != null && contentNode.x0(viewport, contentNode.O)) {
                        contentNode.N = false
                    }
                }
                (second as y1_2).e = y.i.v0(contentNode, third as y.d_2)
                Unit
            }
        }
    }
}
