package ru.taldebex.ui.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppTextButton

/**
 * The bar's save button: active only once the form differs from the loaded profile and no
 * request is running.
 */
@Composable
internal fun ProfileAppBarActions(
    actions: ProfileActions,
    state: ProfileUiState,
) {
    AppTextButton(
        text = stringResource(R.string.profile_save),
        onClick = actions.onSave,
        enabled = state.canSave && !state.loading,
        modifier = Modifier.testTag("profileSave"),
    )
}
