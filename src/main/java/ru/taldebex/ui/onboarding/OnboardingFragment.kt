/*
 * Hosts OnboardingScreen in a Hilt fragment, feeding it the view model's state collected with
 * lifecycle awareness and forwarding back presses to the view model.
 */
package ru.taldebex.ui.onboarding

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import dagger.hilt.android.AndroidEntryPoint
import ru.taldebex.core.designsystem.theme.AppTheme

@AndroidEntryPoint
class OnboardingFragment : ComposeFragment() {
    override val screenName = "onboarding"
    private val viewModel by viewModels<OnboardingViewModel>()

    @Composable
    override fun statusBarBackground() = AppTheme.colors.backgroundElevated

    override fun onBackPressed() = viewModel.onBackPressed()

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        // Remembered per view model, so the actions object stays the same across recompositions
        // instead of being rebuilt each time.
        val actions = remember(viewModel) { OnboardingActions(viewModel::onStart) }
        OnboardingScreen(state, actions)
    }
}
