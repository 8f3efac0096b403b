/*
 * Starts collecting the screen view model's effect flow into a TalraNexEffectCollector built from
 * the fragment, controller, coroutine scope, UI state, sheet state, position and list state.
 * create copies the captured values into a new instance and keeps the incoming value as scope, and
 * e casts its arguments, calls create and runs invokeSuspend. invokeSuspend is a resumable state
 * machine keyed by label: step 0 builds the collector and calls collect, and step 1 handles the
 * resume after collect.
 */
package app.talranex

import app.ui.actions.j0_2

import d7.q

import app.ui.compose3.u3_2

import ru.taldebex.ui.talranex.TalraNexController
import ru.taldebex.ui.talranex.TalraNexEffectCollector
import ru.taldebex.ui.talranex.TalraNexFragment

import se.z_2

import u0.u0_2

import zf.y_2

// Collects the office map view model's effects for the screen.
class EffectCollectLambda(
    val fragment: TalraNexFragment,
    val controller: TalraNexController,
    val state: u0_2,
    val sheetState: u3_2,
    val position: Int,
    val listState: j0_2,
    completion: we.d_2,
) : ye.i(2, completion), gf.e_2 {
    /**
     * Resume point: 0 on the first run and 1 once collect has been started; any other value
     * reaches the error branch.
     */
    var label: Int = 0
    /**
     * Holds the value passed to create until step 0 reads it as the collector's coroutine scope.
     */
    var scope: Any? = null

    override fun create(value: Any?, completion: we.d_2): we.d_2 {
        val itemPosition = position
        val items = listState
        val lambda = EffectCollectLambda(fragment, controller, state, sheetState, itemPosition, items, completion)
        lambda.scope = value
        return lambda
    }

    override fun e(value: Any?, completion: Any?): Any? =
        (create(value as y_2, completion as we.d_2) as EffectCollectLambda).invokeSuspend(z_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                se.a_2.e(result)
                val coroutineScope = this.scope as y_2
                val owner = fragment
                val effects: cg.i = owner.getViewModel().getEffects()
                val itemPosition = position
                val items = listState
                val mapController = controller
                val uiState = state
                val sheet = sheetState
                val collector = TalraNexEffectCollector(owner, mapController, coroutineScope, uiState, sheet, itemPosition, items)
                // Cleared before suspending, once the collector holds the scope.
                this.scope = null
                // Set before collect so that a resume lands in branch 1 and does not start a
                // second collection.
                label = 1
                val value = effects.collect(collector, this)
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
