/*
 * Adapts one of five targets to a FlowCollector by casting each emitted value and passing it to
 * the target method chosen by kind. Kind 0 applies the LastSeenSyncer enable toggle inline rather
 * than calling the method. getFunctionDelegate exposes the same method as a bound reference, and
 * equals and hashCode compare through that reference. As a result, any collector that is also a
 * FunctionAdapter and resolves to the same bound method counts as equal.
 */
package app.lastseen

import coil.compose.AsyncImagePainter
import kotlinx.coroutines.flow.FlowCollector
import ru.taldebex.core.data.profile.repository.AccountSummaryRepository
import ru.taldebex.core.model.profile.UserProfile
import ru.taldebex.ui.main.MainViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.FunctionAdapter

/**
 * Collector that hands every emitted value to a method of [target]; [kind] selects the method.
 */
class ForwardingCallback(
    private val kind: Int,
    private val target: Any,
) : FlowCollector<Any?>, FunctionAdapter {

    @Suppress("UNCHECKED_CAST")
    override fun getFunctionDelegate(): Function<*> = when (kind) {
        0 -> (target as LastSeenSyncer)::onForegroundChanged
        1 -> (target as AccountSummaryRepository)::applyDebts
        2 -> (target as MainViewModel)::applyProfile
        3 -> (target as AsyncImagePainter)::updateState
        else -> (target as AtomicReference<Any?>)::set
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val enabled = value as Boolean
                val repo = target as LastSeenSyncer
                var reschedule = false
                synchronized(repo.lock) {
                    // Emitting the value the syncer already holds returns from emit at once, so
                    // repeated equal values change nothing.
                    if (repo.enabled == enabled) return
                    repo.enabled = enabled
                    if (!enabled) {
                        repo.retryJob?.cancel()
                        repo.retryJob = null
                    } else {
                        repo.retryCount = 0
                    }
                    // The decision is taken under the lock, but rescheduleAll runs only after the
                    // lock is released. Rescheduling happens only when switching to enabled with
                    // pending entries; for example, false then true with one pending entry resets
                    // retryCount to 0 and reschedules.
                    reschedule = enabled && repo.pendingLastSeen.isNotEmpty()
                }
                if (reschedule) {
                    repo.rescheduleAll()
                }
            }
            1 -> {
                val debtMap = value as Map<Long, Double>
                val repo = target as AccountSummaryRepository
                repo.applyDebts(debtMap)
            }
            2 -> {
                val profile = value as UserProfile
                val vm = target as MainViewModel
                vm.applyProfile(profile)
            }
            3 -> {
                val state = value as AsyncImagePainter.State
                val painter = target as AsyncImagePainter
                painter.updateState(state)
            }
            else -> {
                // Any kind other than 0 to 3 lands here. A target of another type fails at the
                // cast.
                val cell = target as AtomicReference<Any?>
                cell.set(value)
            }
        }
    }

    /**
     * Equality depends only on the resolved delegate, so two instances with the same kind and an
     * equal target compare equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
