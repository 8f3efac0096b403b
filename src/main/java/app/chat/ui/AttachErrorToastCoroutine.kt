/*
 * Runs as a suspend lambda that resolves a toast text from a string resource and hands it to
 * ToastHost.show, suspending until that call completes. The variant chooses the source: 0 reads
 * the message id from a ShowNotice effect, 1 uses the fixed bridatec_diag_sent string, and any
 * other value reads a ShowHostError id and falls back to a fixed string. invoke builds a fresh
 * copy through create and starts it, and label carries the resume point across a suspension.
 */
package app.chat.ui

import android.content.Context
import android.content.res.Resources

import app.chat.AttachmentEffect
import app.chat.ShowHostError
import app.chat.ShowNotice
import app.chat.logging.LogCategory
import app.chat.logging.Logger
import app.ui.compose.ToastHost
import bridatec.LogLevel

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

import ru.tmtka.itpc.android.R

/**
 * Shows a toast message derived from an attachment effect; [variant] selects the message source.
 */
class AttachErrorToastCoroutine(
    val host: ToastHost,
    val androidContext: Context,
    val effect: AttachmentEffect,
    completion: Continuation<Any?>?,
    val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Resume point of the state machine: 0 before the toast is requested, 1 after; any other value
     * makes invokeSuspend throw.
     */
    var label: Int = 0

    /**
     * Copies the captured fields into a new instance whose label starts at 0; a variant other than
     * 0 or 1 is stored as 2, which invokeSuspend handles through the same else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            0 -> AttachErrorToastCoroutine(host, androidContext, effect, completion as Continuation<Any?>, 0)
            1 -> AttachErrorToastCoroutine(host, androidContext, effect, completion as Continuation<Any?>, 1)
            else -> AttachErrorToastCoroutine(host, androidContext, effect, completion as Continuation<Any?>, 2)
        }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as AttachErrorToastCoroutine).invokeSuspend(Result.success(Unit))

    /**
     * On the first pass label is set to 1 before show is called, so that if show returns
     * COROUTINE_SUSPENDED the later resume lands in branch 1, where getOrThrow rethrows any
     * failure from show and otherwise the coroutine finishes with Unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val t = COROUTINE_SUSPENDED
        when (variant) {
            0 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // The cast throws ClassCastException if variant 0 is started with an
                        // effect that is not a ShowNotice.
                        val text = androidContext.getString((effect as ShowNotice).message)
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
                        val text = androidContext.getString(R.string.bridatec_diag_sent)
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
                        val resId = (effect as ShowHostError).message
                        // The effect may carry an id that is not a string resource; fall back to a generic message.
                        val text = try {
                            androidContext.getString(resId)
                        } catch (e: Resources.NotFoundException) {
                            // The level check skips the log call entirely when WARN is off.
                            if (Logger.isEnabled(LogLevel.WARN)) {
                                Logger.log(LogLevel.WARN, LogCategory.UI, null, "attach message is not a string resource")
                            }
                            androidContext.getString(R.string.bridatec_attach_prepare_failed)
                        }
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
