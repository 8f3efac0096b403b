package ru.taldebex.analytics

import kotlinx.coroutines.CoroutineScope
import ru.taldebex.core.analytics.PseudonymousId

/**
 * The profile collector of [IdentityCoordinator.start]: each profile, the cached one first, sets
 * the user id of analytics and of the crash reporter. Only the one-way hash of the profile id is
 * passed on; a profile without an id clears it.
 */
class IdentityCollectBlock(private val coordinator: IdentityCoordinator) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        coordinator.observeProfileUseCase.withCached().collect { profile ->
            val id = profile.id.takeIf { it.isNotEmpty() }?.let { PseudonymousId.of(it).value }
            coordinator.analyticsIdentity.setUserId_xZ8kHIQ(id)
            coordinator.crashReporter.setUserId(id)
        }
    }
}
