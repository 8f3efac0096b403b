/*
 * Suspend lambda that performs one read through DiagnosticsRepository. Kind 0 reads with a kind-0
 * DiagnosticsReadBlock and the message "read failed". Any other kind uses a kind-1 block and
 * "lastExit read failed". invoke makes a fresh copy through create and starts it. invokeSuspend is
 * a two-state machine: label 0 starts the read, and label 1 returns the value delivered when the
 * read resumes.
 */
package app.lambdas

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import kotlinx.coroutines.CoroutineScope

class DiagnosticsReadCoroutine(
    val repository: DiagnosticsRepository,
    completion: Continuation<Any?>?,
    val kind: Int,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the read starts, 1 once it has been started; any other value reaches
     * the error branch.
     */
    var label = 0

    /**
     * The scope argument is ignored. Kind 0 is copied as 0 and every other kind becomes 1, so kind
     * 5 yields a copy with kind 1 that behaves the same.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0 -> DiagnosticsReadCoroutine(repository, completion as Continuation<Any?>, 0)
            else -> DiagnosticsReadCoroutine(repository, completion as Continuation<Any?>, 1)
        }
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Runs on a new instance, so its label starts at 0 and this object's state is never
        // advanced.
        return (create(p1, p2) as DiagnosticsReadCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                when (label) {
                    0 -> {
                        // The incoming result goes through se.a_2.e before the read starts, and
                        // again on resume before being returned.
                        se.a_2.e(result)
                        // The label is set before the call, so if the read suspends, the later
                        // resume re-enters with label 1 and returns the delivered result.
                        label = 1
                        val r = DiagnosticsReadBlock(repository, 0)
                        val out = repository.read("read failed", r, this)
                        // Passing COROUTINE_SUSPENDED up tells the caller the value will arrive
                        // later through resume.
                        if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return out
                    }
                    1 -> {
                        se.a_2.e(result)
                        return result
                    }
                    else -> {
                        // Reached only when label is neither 0 nor 1; after d7.q.q the branch
                        // returns null.
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                when (label) {
                    0 -> {
                        se.a_2.e(result)
                        label = 1
                        val r = DiagnosticsReadBlock(repository, 1)
                        val out = repository.read("lastExit read failed", r, this)
                        if (out === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        return out
                    }
                    1 -> {
                        se.a_2.e(result)
                        return result
                    }
                    else -> {
                        d7.q.q("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }
}
