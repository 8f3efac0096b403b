/*
 * One FlowCollector whose emit picks a behaviour by caseIndex, with first, second and third
 * holding that case's state. Case 0 drops values while a predicate holds, case 3 restarts a job
 * for each value, case 2 throttles logout, and case 1 and the default case hand the value on. Ref
 * holders stored in these fields keep their state between emit calls. The types each constructor
 * stores must match the casts in emit, or emit throws ClassCastException.
 */
package app.chat.flow

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ru.taldebex.BuildConfig
import ru.taldebex.core.analytics.LogoutTrigger
import ru.taldebex.ui.global.ErrorHandler

class LogoutCollector : FlowCollector<Any?> {

    val caseIndex: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(downstream: FlowCollector<Any?>, context: CoroutineContext) {
        caseIndex = 1
        first = context
        second = eg.b_2.m(context)
        third = androidx.lifecycle.i0_2(9, downstream, null)
    }

    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        caseIndex = 0
        first = matched
        second = downstream
        third = predicate
    }

    /**
     * Cases 2, 3 and any higher index can only be built through this constructor, which stores its
     * arguments without checking them.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                // Once the predicate has failed, every value is passed through
                val matched = first as Ref.BooleanRef
                if (matched.element) {
                    (second as FlowCollector<Any?>).emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Boolean
                // While the predicate returns true the value is dropped. For example, with the
                // predicate it < 3 and input 1, 4, 2: 1 is dropped, 4 sets matched and is emitted,
                // and 2 then passes straight through.
                if (predicate(value)) {
                    return
                }
                matched.element = true
                (second as FlowCollector<Any?>).emit(value)
            }

            1 -> {
                dg.c_2.c(first as CoroutineContext, value, second, third as androidx.lifecycle.i0_2)
            }

            2 -> throttledLogout(value as Pair<*, *>)

            3 -> {
                // Cancel the previous job and wait for it before starting the next one
                val jobRef = first as Ref.ObjectRef<Job?>
                val previousJob = jobRef.element
                if (previousJob != null) {
                    previousJob.cancel(r0.c_2())
                    previousJob.join()
                }
                val scope = second as CoroutineScope
                val block = third as suspend (Any?) -> Unit
                // UNDISPATCHED starts the block in the emitting coroutine and runs it until its
                // first suspension. The job is stored so the next emit can cancel it.
                jobRef.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    block(value)
                }
            }

            else -> {
                // A non-Boolean value throws here. When the value is true, first receives the
                // stored function's result for source.c() and source.d's value; when it is false,
                // first receives false and the function is not called.
                val booleanValue = value as Boolean
                val source = second as v.e1_2
                (first as u0.e1_2).setValue(
                    if (booleanValue)
                        ((third as u0.u0_2).getValue() as Function2<Any?, Any?, Any?>)
                            .invoke(source.c(), source.d.getValue()) as Boolean
                    else false
                )
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun throttledLogout(pair: Pair<*, *>) {
        val errorHandler = first as ErrorHandler
        val lastMillis = second as Ref.LongRef
        val lastForcedLogoutMillis = third as Ref.ObjectRef<Long?>
        // Ограничение: не чаще 1 раза в 50 мс на выход из аккаунта
        val trigger = pair.first as LogoutTrigger
        val userId = pair.second as Int?
        val now = (errorHandler.resourceProvider.invoke() as Number).toLong()
        if (now - lastMillis.element < 50L) return
        lastMillis.element = now

        // Ограничение: не чаще 1 раза в 5 сек
        val allow = lastForcedLogoutMillis.element.let {
            // A null stamp means no forced logout has been reported yet. For example, a report at
            // 2000 and now 6500 gives 4500 < 5000, so nothing is reported, but logout below still
            // runs.
            it == null || now - it >= 5000L
        }

        if (!BuildConfig.DEMO && allow) {
            lastForcedLogoutMillis.element = now
            errorHandler.reportForcedLogout(trigger, userId)
        }
        errorHandler.logout()
        // Reading the clock again makes the 50 ms window start after logout returns rather than
        // when the request arrived.
        lastMillis.element = (errorHandler.resourceProvider.invoke() as Number).toLong()
    }
}
