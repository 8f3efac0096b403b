/*
 * Renders one lazy-list item on the meters screen, and kind picks what it shows: 0 gives the
 * load-failure block that calls onRetry, and any other value gives a centred text button that
 * calls onMissCounter. Both handlers come from the MetersActions passed in, so the caller's
 * actions decide what retry and skip do.
 */
package app.meters

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.ui.meters.MetersActions
import ru.taldebex.ui.meters.MetersLoadFailed

class MetersContentLambda(
    private val actions: MetersActions,
    private val kind: Int,
) {

    // kind 0 — блок ошибки загрузки, иначе — кнопка «пропустить счётчик».
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (kind) {
            0 -> MetersLoadFailed(
                onRetry = actions.onRetry,
            )

            else -> Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The "missCounter" tag lets Compose UI tests find this button, and the vertical
                // padding spaces it inside the full-width centred box.
                AppTextButton(
                    text = stringResource(R.string.meters_miss_counter),
                    onClick = actions.onMissCounter,
                    modifier = Modifier
                        .padding(vertical = AppSpacing.space8)
                        .testTag(tag = "missCounter"),
                )
            }
        }
    }
}
