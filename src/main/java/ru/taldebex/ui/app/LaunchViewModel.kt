/*
 * Chooses the app's first screen, once per view model instance. If the device has just become
 * unlocked, it only switches the phase so the system splash takes over. Otherwise a coroutine
 * waits for storage, reads sign-in and onboarding status, resolves a route and replaces the
 * navigation root with that screen.
 */
package ru.taldebex.ui.app

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import com.github.terrakok.cicerone.Router
import timber.log.Timber
import ru.taldebex.BuildConfig
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.model.data.storage.KeyValueStorage
import ru.taldebex.model.data.storage.OnboardingStorage
import ru.taldebex.navigation.Screens

class LaunchViewModel(
    private val keyValueStorage: KeyValueStorage,
    private val onboardingStorage: OnboardingStorage,
    private val authRepository: AuthRepository,
    private val router: Router,
) : BaseViewModel<LaunchUiState, Nothing>(LaunchUiState()) {

    /**
     * A second onCreate call returns at once, so routing is never launched twice.
     */
    private var started = false

    fun onCreate(
        becameUnlocked: Boolean,
        demoMode: Boolean = BuildConfig.DEMO,
    ) {
        if (started) return
        started = true
        if (becameUnlocked) {
            setState { copy(phase = LaunchPhase.HandoffToSystemSplash) }
        } else {
            viewModelScope.launch { route(demoMode) }
        }
    }

    private suspend fun route(demoMode: Boolean) {
        // A failed readiness wait is only logged, and routing goes on with whatever the storages
        // report. Cancellation is rethrown so the coroutine stops when viewModelScope is
        // cancelled.
        runCatching { keyValueStorage.awaitReady() }
            .onFailure { error ->
                if (error is CancellationException) throw error
                Timber.e(error)
            }
        val signedIn = authRepository.isSignedIn
        // Signing in also persists onboarding as completed, so the stored flag is true from then
        // on.
        if (signedIn) onboardingStorage.markCompleted()
        // Short-circuits: for a signed-in user the onboarding flag is not read, and the value is
        // true.
        val onboardingCompleted = signedIn || onboardingStorage.isCompleted()
        val target = resolveLaunchRoute(demoMode, signedIn, onboardingCompleted)
        router.newRootScreen(
            when (target) {
                LaunchRoute.Onboarding -> Screens.onboardingScreen
                LaunchRoute.Auth -> Screens.authFlowScreen
                LaunchRoute.Main -> Screens.mainFlowScreen
            },
        )
        // The route and the Done phase reach the state only after the new root screen has been
        // requested.
        setState { copy(phase = LaunchPhase.Done, route = target) }
    }
}
