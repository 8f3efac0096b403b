/*
 * Renders the account sorting screen: the view model's state is collected as Compose state and
 * passed, with callbacks bound to the view model, to SortAccountsScreen; back presses also go to
 * the view model.
 */
package ru.taldebex.ui.sortaccounts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SortAccountsFragment : Hilt_SortAccountsFragment() {

    private val viewModel: SortAccountsViewModel by viewModels()
    override val screenName: String get() = "sort_accounts"

    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    @Composable
    override fun Content() {
        val state by viewModel.state.collectAsState()

        // Keyed on the view model, so every state-driven recomposition reuses one actions object
        // instead of building new callbacks.
        val actions = remember(viewModel) {
            SortAccountsActions(
                viewModel::onClose,
                viewModel::onApply,
                viewModel::onReorder
            )
        }

        SortAccountsScreen(
            state = state,
            actions = actions
        )
    }
}
