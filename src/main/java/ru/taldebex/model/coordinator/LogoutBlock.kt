package ru.taldebex.model.coordinator

import kotlinx.coroutines.CoroutineScope

/**
 * Body of [AppLogoutCoordinator.invoke]: signs the user out and clears everything kept for them.
 * The push token is removed first, while the session still authorises the request; then the
 * support chat, the tokens, the stored data, the loaded account summaries, the analytics and crash
 * reporter identity and the pending review prompt are cleared.
 */
class LogoutBlock(private val coordinator: AppLogoutCoordinator) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(coordinator) {
            pushTokenRegistrar.unregister()
            supportChat.reset()
            authRepository.clearAuthData()
            keyValueStorage.clear()
            accountSummaryRepository.clear()
            analyticsIdentity.reset()
            crashReporter.setUserId(null)
            reviewPrompt.clearPending()
        }
    }
}
