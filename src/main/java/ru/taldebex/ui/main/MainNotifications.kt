/*
 * Shows notifications as a swipeable card. NotificationsCard builds a horizontal pager with one
 * page per notification and hands each one to NotificationItem. NotificationItem colors the text
 * by the notification's level and shows a close button that passes that notification back to the
 * caller through onAction. The text itself goes through LinkifiedText, which turns each web
 * address found in it into a clickable link in the theme's accent color.
 */
package ru.taldebex.ui.main

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

@Composable
fun NotificationsCard(
    notifications: ImmutableList<NotificationUi>,
    onAction: (NotificationUi) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each notification is shown as its own page.
    val pagerState = rememberPagerState(pageCount = { notifications.size })
    AppCard(
        modifier = modifier.fillMaxWidth(),
        style = AppCardStyle.Plain,
    ) {
        // Indexing with page stays in range because the pager only asks for pages below the page
        // count.
        HorizontalPager(state = pagerState) { page ->
            NotificationItem(notification = notifications[page], onClick = onAction)
        }
    }
}

@Composable
fun LinkifiedText(
    text: String,
    color: Color,
    modifier: Modifier,
) {
    val linkColor = AppTheme.colors.accent
    // Keyed on text and linkColor, so the annotated string is rebuilt only when either of them
    // changes, for example when a theme change alters the accent color.
    val annotatedString = remember(text, linkColor) {
        buildAnnotatedString {
            val matcher = Patterns.WEB_URL.matcher(text)
            var lastEnd = 0
            // Each match appends the plain text since the previous match and then the link. For
            // example, a match spanning 4 to 15 first appends characters 0 to 3 as plain text,
            // then the link, and sets lastEnd to 15.
            while (matcher.find()) {
                append(text.substring(lastEnd, matcher.start()))
                val url = matcher.group()
                // Links without a scheme are opened over https.
                val fullUrl =
                    if (!url.startsWith("http://") && !url.startsWith("https://")) "https://$url" else url
                withLink(
                    LinkAnnotation.Url(
                        url = fullUrl,
                        styles = TextLinkStyles(style = SpanStyle(color = linkColor)),
                    )
                ) {
                    // The visible text stays exactly as matched. Only the link target gets the
                    // added scheme.
                    append(url)
                }
                lastEnd = matcher.end()
            }
            // Appends whatever follows the last match. If nothing matched, lastEnd is still 0, so
            // the whole text is appended once.
            append(text.substring(lastEnd))
        }
    }
    Text(
        text = annotatedString,
        color = color,
        style = AppTheme.typography.subheadlineMedium,
        modifier = modifier,
    )
}

@Composable
fun NotificationItem(
    notification: NotificationUi,
    onClick: (NotificationUi) -> Unit,
) {
    val accentColor = AppTheme.colors
    val shape = RoundedCornerShape(AppTheme.shapes.lg)
    val levelColor = when (notification.level) {
        NotificationLevel.Critical -> accentColor.danger
        NotificationLevel.Warning -> accentColor.warning
        NotificationLevel.Normal -> accentColor.textPrimary
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(accentColor.backgroundSubtle.copy(alpha = 0.5f), shape)
            .border(1.dp, accentColor.backgroundSubtle, shape)
            .padding(
                start = AppSpacing.space18,
                top = AppSpacing.space18,
                bottom = AppSpacing.space18,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(AppSpacing.space4),
    ) {
        LinkifiedText(
            text = notification.text,
            color = levelColor,
            modifier = Modifier.weight(1F),
        )

        IconButton(
            onClick = { onClick(notification) },
            modifier = Modifier
                .padding(end = AppSpacing.space4)
                .size(32.dp),
        ) {
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = accentColor.accent,
            )
        }
    }
}
