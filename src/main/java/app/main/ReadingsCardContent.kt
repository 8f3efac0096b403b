/*
 * Draws a header row and a readings column inside a column supplied by the caller. The title and
 * send button in the header share one shimmer modifier. The readings column shows skeleton
 * placeholders, a delayed or failed notice, an empty notice, or a list of service cards separated
 * by dividers. onSend drives both the header button and every service card. onRetry serves the
 * delayed, failed and outdated notices. Every input is a private constructor value, and the class
 * holds no mutable state.
 */
package app.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.state.shimmer
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.main.ReadingRowSpacing
import ru.taldebex.ui.main.ReadingsDelayedOrFailed
import ru.taldebex.ui.main.ReadingsEmpty
import ru.taldebex.ui.main.ReadingsOutdated
import ru.taldebex.ui.main.ReadingsSkeleton
import ru.taldebex.ui.main.ReadingsUi
import ru.taldebex.ui.main.ServiceCard

/**
 * Readings card body: a header row with the send button, then the readings for the current state.
 */
internal class ReadingsCardContent(
    private val showShimmer: Boolean,
    private val onSend: () -> Unit,
    private val sendEnabled: Boolean,
    private val readings: ReadingsUi,
    private val onRetry: () -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val spacing = AppSpacing
        // The shimmer flag is applied to the header row only; the readings column below is not
        // wrapped in it.
        val shimmer = Modifier.fillMaxWidth().shimmer(showShimmer)
        Row(
            modifier = shimmer.padding(start = spacing.space16, top = spacing.space4, end = spacing.space8),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title fill the width left after the button is measured, which
            // pushes the button to the row's end.
            Text(
                text = stringResource(R.string.main_values),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                style = AppTheme.typography.title3,
            )
            // The button is disabled when sendEnabled is false; UI tests look it up by this
            // testTag string, so renaming the tag breaks them.
            AppTextButton(
                text = stringResource(R.string.main_send),
                onClick = onSend,
                modifier = Modifier.testTag("sendCounters"),
                style = AppTheme.typography.title3,
                enabled = sendEnabled,
            )
        }
        // spacedBy inserts ReadingRowSpacing between every direct child of this column, and the
        // bottom padding adds two spacing tokens together.
        Column(
            modifier = Modifier.padding(bottom = spacing.space8 + spacing.space12),
            verticalArrangement = Arrangement.spacedBy(ReadingRowSpacing),
        ) {
            when (readings) {
                // Each repetition emits a divider and a skeleton as separate children, so the
                // three rows make six children, with ReadingRowSpacing between each pair.
                ReadingsUi.Skeleton -> repeat(3) {
                    AppDivider()
                    ReadingsSkeleton()
                }
                // Delayed and Failed share one composable and differ only in their string
                // resources; both call onRetry.
                ReadingsUi.Delayed -> ReadingsDelayedOrFailed(
                    R.string.main_readings_delayed_title,
                    R.string.main_readings_delayed_subtitle,
                    R.string.main_readings_refresh,
                    onRetry,
                )
                ReadingsUi.Failed -> ReadingsDelayedOrFailed(
                    R.string.main_readings_failed_title,
                    R.string.main_readings_failed_subtitle,
                    R.string.main_readings_retry,
                    onRetry,
                )
                ReadingsUi.Empty -> ReadingsEmpty()
                is ReadingsUi.Content -> Column {
                    val content = readings
                    val services = content.services
                    // With an empty services list no divider or card is drawn, and only the
                    // outdated notice can appear.
                    services.forEachIndexed { index, service ->
                        AppDivider()
                        // The last card gets 0.dp unless an outdated notice follows it. For
                        // example, with three services and outdated false, indexes 0 and 1 get
                        // ReadingRowSpacing and index 2 gets 0.dp; with outdated true, all three
                        // get ReadingRowSpacing.
                        ServiceCard(
                            service,
                            onSend,
                            if (index == services.lastIndex && !content.outdated) 0.dp else ReadingRowSpacing,
                        )
                    }
                    // The outdated notice follows the last card and reuses onRetry.
                    if (content.outdated) ReadingsOutdated(onRetry)
                }
            }
        }
    }
}
