/*
 * Holds the button icon sizes and builds container and content colour pairs from AppTheme. The
 * colour builders are composable because they read the current theme colours.
 */
package ru.taldebex.core.designsystem.components.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ru.taldebex.core.designsystem.theme.AppTheme

object AppButtonDefaults {
    /**
     * iconSize is used for an icon beside text and iconOnlySize for an icon-only button.
     */
    val iconSize: Dp = 20.dp
    val iconOnlySize: Dp = 28.dp

    @Composable
    fun danger(): AppButtonColors {
        return AppButtonColors(AppTheme.colors.dangerContainer, AppTheme.colors.danger)
    }

    @Composable
    fun primary(): AppButtonColors {
        return AppButtonColors(AppTheme.colors.accent, AppTheme.colors.onAccent)
    }

    /**
     * Puts accent in the second position, where primary puts it in the first.
     */
    @Composable
    fun secondary(): AppButtonColors {
        return AppButtonColors(AppTheme.colors.backgroundBase, AppTheme.colors.accent)
    }
}
