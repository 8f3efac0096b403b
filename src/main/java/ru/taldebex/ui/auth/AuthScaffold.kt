/*
 * Shared building blocks for the auth screens. AuthPushedScreen stacks a top bar over a scrolling,
 * centered content column and overlays a blocking loader. The subtitle, the error dialog and the
 * policy opener reuse the theme, string resources and one horizontal inset, so the auth screens
 * look consistent.
 */
package ru.taldebex.ui.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.dialog.AppAlertDialog
import ru.taldebex.core.designsystem.components.state.BlockingLoader
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.ui.global.launchExternal

/**
 * Horizontal inset for the auth form. With 32 dp on each side, the text is 64 dp narrower than the
 * screen.
 */
internal val authFormInset = 32.dp

@Composable
internal fun AuthPushedScreen(
    title: String,
    onBack: () -> Unit,
    blocking: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The same color fills the screen and the top bar container, so the bar does not stand out
    // from the content.
    val background = AppTheme.colors.backgroundElevated
    Box(Modifier.fillMaxSize().background(background).semantics { }) {
        Column(Modifier.fillMaxSize()) {
            AppTopBar(title = title, onNavigationClick = onBack, containerColor = background)
            Column(
                Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(top = AppSpacing.space24, bottom = AppSpacing.space16),
                verticalArrangement = Arrangement.spacedBy(AppSpacing.space20),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) { content() }
        }
        // As the last child of the Box, the loader is drawn over both the top bar and the content.
        BlockingLoader(blocking)
    }
}

@Composable
internal fun AuthSubtitle(text: String) = Text(
    text = text, modifier = Modifier.fillMaxWidth().padding(horizontal = authFormInset),
    style = AppTheme.typography.body, color = AppTheme.colors.textSecondary, textAlign = TextAlign.Center,
)

@Composable
internal fun AuthErrorDialog(message: String, onDismiss: () -> Unit) = AppAlertDialog(
    title = stringResource(R.string.error_dialog_title),
    message = message,
    confirmText = stringResource(R.string.auth_ok),
    onConfirm = onDismiss,
    onDismiss = onDismiss,
)

/**
 * The intent carries FLAG_ACTIVITY_NEW_TASK because the receiver may be any Context. Starting an
 * activity from a non-activity context requires that flag.
 */
internal fun Context.openPolicy() {
    launchExternal("policy") {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/privacy-policy/"),
            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
