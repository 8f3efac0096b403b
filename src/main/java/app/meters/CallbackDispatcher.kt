/*
 * Bundles three unrelated callbacks into one function object, and mode chooses which one runs; the
 * meaning of the five captured values depends on the mode. Mode 0 is a touch listener that drags
 * an animated offset: touch down stops the running animation and records an anchor, each move
 * snaps to a target measured from that anchor, and release or cancel springs the offset back
 * inside the card bounds. Mode 1 registers a TalraNexReadyCallback with the map delegate. Any
 * other mode feeds the accounts list to a lazy list scope.
 */
package app.meters

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.talranex.TalraNexReadyCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import ru.taldebex.ui.talranex.TalraNexController
import ru.taldebex.ui.talranex.`OfficesMapKt$OfficesMap_AFY4PWA$lambda$11$lambda$10$$inlined$onDispose$1`
import ru.taldebex.ui.sortaccounts.`SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$1`
import ru.taldebex.ui.sortaccounts.`SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$2`
import ru.taldebex.ui.sortaccounts.`SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$3`
import ru.taldebex.ui.sortaccounts.`SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$4`
import sortaccounts.SortAccountsState

/**
 * Each branch casts the captured values to its own types, so a value of the wrong type for the
 * mode fails with ClassCastException when invoked.
 */
class CallbackDispatcher(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                val anchor = first as LongPair
                val animatable = second as v.d_2
                val scope = third as CoroutineScope
                val view = fourth as View
                val density = fifth as b3.b_2
                val event = p1 as MotionEvent

                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        // Both the down position and the offset at this moment are kept, because
                        // every later move is measured from this pair rather than from the
                        // previous event.
                        anchor.downPosition = d8.h_2.c(event.rawX, event.rawY)
                        anchor.startOffset = (animatable.d() as m1.c_2).a
                        scope.launch { ResetOffsetAnimation(animatable, 0).run() }
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val newCenter = d8.h_2.c(event.rawX, event.rawY)
                        // The target is rebuilt on each move from the fixed anchor through
                        // m1.c_2.h and m1.c_2.i, then applied with a snap rather than an
                        // animation.
                        val delta = m1.c_2.h(newCenter, anchor.downPosition)
                        val targetOffset = m1.c_2.i(anchor.startOffset, delta)
                        scope.launch { MoveToPositionAnimation(animatable, targetOffset, 0).run() }
                        return true
                    }

                    // Release and cancel both use CardMoveAnimation mode 1, which clamps the
                    // offset into the card bounds; every path of this mode returns true, so the
                    // event is always consumed.
                    MotionEvent.ACTION_UP,
                    MotionEvent.ACTION_CANCEL -> {
                        scope.launch { CardMoveAnimation(view, density, animatable, 1).run() }
                    }

                    else -> return true
                }
                return true
            }

            1 -> {
                val mapView = first as n8.c_2
                val controller = second as TalraNexController
                val firstState = third as u0.u0_2
                val secondState = fourth as u0.u0_2
                val thirdState = fifth as u0.u0_2

                // The same mapRef goes to both the ready callback and the returned dispose object,
                // so whatever the callback stores there is visible when disposing.
                val mapRef = kotlin.jvm.internal.u_2()
                val callback = TalraNexReadyCallback(mapRef, controller, firstState, secondState, thirdState)
                val result: Any?
                if (Looper.getMainLooper() == Looper.myLooper()) {
                    // Hand the callback over right away when the delegate exists, otherwise queue it.
                    val mapDelegate = mapView.t
                    val lifecycleDelegate = mapDelegate.a
                    if (lifecycleDelegate != null) {
                        (lifecycleDelegate as n8.j_2).k(callback)
                    } else {
                        mapDelegate.g.add(callback)
                    }
                    result = `OfficesMapKt$OfficesMap_AFY4PWA$lambda$11$lambda$10$$inlined$onDispose$1`(
                        mapRef,
                        controller
                    )
                } else {
                    // Off the main thread nothing is registered, and null is returned after d7.q.q
                    // is called with the message.
                    d7.q.q("getMapAsync() must be called on the main thread")
                    result = null
                }
                return result
            }

            else -> {
                val accounts = first as List<*>
                val state = second as SortAccountsState
                val feedback = third as v1.a_2
                val firstState = fourth as u0.u0_2
                val secondState = fifth as u0.u0_2
                val listScope = p1 as c0.z_2

                val keySelector = qk.KeySelector(19)
                val contentType = `SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$1`.INSTANCE
                // The size is read once, so the item count passed on is the list length at the
                // moment of this call.
                val size = accounts.size
                val keys = `SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$2`(
                    keySelector,
                    accounts
                )
                val contentTypes = `SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$3`(
                    contentType,
                    accounts
                )
                val itemContent = `SortAccountsScreenKt$SortList$lambda$14$lambda$13$$inlined$items$default$4`(
                    accounts,
                    state,
                    feedback,
                    firstState,
                    secondState
                )
                // The item content captures the list, sort state, feedback and two states, and is
                // wrapped by c1.b_2 before it goes with the size, keys and content types to
                // c0.l_2.m.
                val content = c1.b_2(-632812321, itemContent, true)
                (listScope as c0.l_2).m(size, keys, contentTypes, content)
                return Unit
            }
        }
    }

}
