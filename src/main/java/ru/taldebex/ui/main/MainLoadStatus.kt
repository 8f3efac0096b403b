/*
 * Draws the two error cards of the main screen. One is a full, centred card for when the profile
 * never loaded, and the other is a compact plain row for when a refresh failed but older data is
 * still on screen. Both are stateless and only forward the tap to the onRetry they are given, so
 * retrying and then hiding the card is up to the caller. Each adds its own test tag from
 * MainTestTags on top of the modifier passed in.
 */
package ru.taldebex.ui.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppTextButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

/** The profile could not be loaded at all: a full card with a retry button. */
@Composable
fun ProfileFailedCard(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier comes first in the chain, so fillMaxWidth and the test tag are always
    // added on top of whatever it already holds.
    AppCard(modifier = modifier.fillMaxWidth().testTag(MainTestTags.PROFILE_FAILED)) {
        // Horizontal centring lines up the title, subtitle and button on one axis.
        // TextAlign.Center below also centres the wrapped lines inside each text.
        Column(
            modifier = Modifier.fillMaxWidth().padding(AppSpacing.space16),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // This top padding adds to the column's own padding, so the title sits lower than the
            // subtitle and button sit from their neighbours.
            Text(
                text = stringResource(R.string.main_profile_failed_title),
                modifier = Modifier.padding(top = AppSpacing.space16),
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title3,
            )
            Text(
                text = stringResource(R.string.main_profile_failed_subtitle),
                modifier = Modifier.padding(top = AppSpacing.space8),
                color = AppTheme.colors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.footnoteMedium,
            )
            // The button only invokes onRetry. It neither disables itself nor shows progress, so
            // each repeated tap calls onRetry again.
            AppButton(
                text = stringResource(R.string.main_profile_failed_retry),
                onClick = onRetry,
                modifier = Modifier.padding(top = AppSpacing.space24),
            )
        }
    }
}

/** A refresh failed while older data is still shown: a plain warning row with a retry action. */
@Composable
fun RefreshFailedCard(onRetry: () -> Unit, modifier: Modifier = Modifier) {
    // Plain style is passed here, whereas ProfileFailedCard keeps AppCard's default style.
    AppCard(
        modifier = modifier.fillMaxWidth().testTag(MainTestTags.REFRESH_FAILED),
        style = AppCardStyle.Plain,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppSpacing.space12),
            horizontalArrangement = Arrangement.spacedBy(AppSpacing.space12),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription makes the icon decorative for accessibility. The title
            // text beside it carries the meaning.
            Icon(
                painter = painterResource(AppIcons.warning),
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = AppTheme.colors.warning,
            )
            // weight(1f) gives both texts all the width left after the icon and the button. Long
            // strings therefore wrap here instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space2),
            ) {
                Text(
                    text = stringResource(R.string.main_refresh_failed_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.footnoteSemibold,
                )
                Text(
                    text = stringResource(R.string.main_refresh_failed_subtitle),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.footnoteMedium,
                )
            }
            // The action uses the same warning colour as the icon. The fixed 36 dp height keeps
            // the row compact.
            AppTextButton(
                text = stringResource(R.string.main_refresh_action),
                onClick = onRetry,
                modifier = Modifier.height(36.dp),
                textStyle = AppTheme.typography.footnoteSemibold,
                color = AppTheme.colors.warning,
            )
        }
    }
}
