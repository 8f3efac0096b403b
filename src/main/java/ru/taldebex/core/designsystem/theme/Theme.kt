package ru.taldebex.core.designsystem.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

/**
 * A missing darkTheme is resolved during composition, so it can differ from one composition to
 * the next. Only the colours depend on darkTheme. Typography always uses the default set, and a
 * new AppShapes is built on every run of the body.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit,
) {
    val appColors = if (darkTheme) DarkColors else LightColors
    CompositionLocalProvider(
        LocalColors provides appColors,
        LocalTypography provides DefaultTypography,
        LocalShapes provides AppShapes(),
    ) {
        // The scheme is rebuilt only when colors changed, so the copy runs once per distinct
        // colors value. isLight alone picks the base scheme that the accent, background, text
        // and danger colors are copied onto.
        val colorScheme = remember(appColors) {
            val base = if (appColors.isLight) lightColorScheme() else darkColorScheme()
            base.copy(
                primary = appColors.accent,
                onPrimary = appColors.onAccent,
                primaryContainer = appColors.accentContainer,
                onPrimaryContainer = appColors.accent,
                secondary = appColors.accent,
                onSecondary = appColors.onAccent,
                background = appColors.backgroundBase,
                onBackground = appColors.textPrimary,
                surface = appColors.backgroundElevated,
                onSurface = appColors.textPrimary,
                surfaceVariant = appColors.backgroundSubtle,
                onSurfaceVariant = appColors.textSecondary,
                surfaceTint = appColors.backgroundElevated,
                error = appColors.danger,
                onError = Color.White,
                errorContainer = appColors.dangerContainer,
                onErrorContainer = appColors.danger,
                outline = appColors.border,
                outlineVariant = appColors.separator,
                scrim = appColors.scrim,
                surfaceContainer = appColors.backgroundElevated,
                surfaceContainerHigh = appColors.backgroundElevated,
                surfaceContainerHighest = appColors.backgroundElevated,
                surfaceContainerLow = appColors.backgroundElevated,
                surfaceContainerLowest = appColors.backgroundElevated,
            )
        }
        MaterialTheme(colorScheme = colorScheme, typography = materialTypography, content = content)
    }
}
