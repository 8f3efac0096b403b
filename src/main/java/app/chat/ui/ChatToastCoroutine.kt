/*
 * Runs as a suspend lambda that shows one fixed toast through ToastHost.show and completes once
 * that call returns. type picks the string: 0 shows bridatec_attach_failed, 2 shows
 * bridatec_copied, and 1 or any other value shows bridatec_open_failed. invoke creates a fresh
 * instance and starts it; label records whether the toast has already been requested, so a
 * suspended call resumes into the finishing branch.
 */
package app.chat.ui

import android.content.Context

import app.ui.compose.ToastHost

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

import ru.tmtka.itpc.android.R

/**
 * Shows a fixed toast message; [type] selects which string is shown.
 */
class ChatToastCoroutine(
    val host: ToastHost,
    val androidContext: Context,
    completion: Continuation<Any?>?,
    val type: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * 0 on the first pass, 1 once show has been called; any other value makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Each copy starts at label 0; any type other than 0, 1 or 2 is stored as 3, which
     * invokeSuspend handles through its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (type) {
            0 -> ChatToastCoroutine(host, androidContext, completion as Continuation<Any?>, 0)
            1 -> ChatToastCoroutine(host, androidContext, completion as Continuation<Any?>, 1)
            2 -> ChatToastCoroutine(host, androidContext, completion as Continuation<Any?>, 2)
            else -> ChatToastCoroutine(host, androidContext, completion as Continuation<Any?>, 3)
        }

    /**
     * Starts a fresh copy with a success Unit result, so each invocation runs from label 0
     * whatever this instance's own state is.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as ChatToastCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * label becomes 1 before show is called, so if show returns COROUTINE_SUSPENDED the resumed
     * call goes to branch 1, where getOrThrow rethrows a failed show or else the coroutine returns
     * Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val t = COROUTINE_SUSPENDED
        when (type) {
            0 -> {
                when (label) {
                    0 -> {
                        // A failed result is rethrown before any string is read.
                        result.getOrThrow()
                        val text = androidContext.getString(R.string.bridatec_attach_failed)
                        label = 1
                        if (ToastHost.show(host, text, this) == t) return t
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val text = androidContext.getString(R.string.bridatec_open_failed)
                        label = 1
                        if (ToastHost.show(host, text, this) == t) return t
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val text = androidContext.getString(R.string.bridatec_copied)
                        label = 1
                        if (ToastHost.show(host, text, this) == t) return t
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val text = androidContext.getString(R.string.bridatec_open_failed)
                        label = 1
                        if (ToastHost.show(host, text, this) == t) return t
                    }

                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
