package ru.taldebex.ui.onboarding

import androidx.lifecycle.viewModelScope
import com.github.terrakok.cicerone.Router
import kotlinx.coroutines.launch
import ru.taldebex.core.mvvm.BaseViewModel
import ru.taldebex.model.data.storage.OnboardingStorage
import ru.taldebex.navigation.Screens

class OnboardingViewModel(
    private val onboardingStorage: OnboardingStorage,
    private val flowRouter: Router,
) : BaseViewModel<OnboardingUiState, Nothing>(OnboardingUiState()) {
    private var started = false

    /**
     * Guards against repeated calls, e.g. a double tap. The flag is set before launching and never
     * cleared, so the task launches at most once per ViewModel instance.
     */
    fun onStart() {
        // The start action runs only once
        if (started) return
        started = true
        // Onboarding is stored as seen before the sign-in flow replaces it, so the next launch
        // goes straight to sign-in.
        viewModelScope.launch {
            onboardingStorage.markCompleted()
            flowRouter.newRootScreen(Screens.authFlowScreen)
        }
    }

    /**
     * Calls finishChain directly; nothing is saved first.
     */
    fun onBackPressed() {
        flowRouter.finishChain()
    }
}
