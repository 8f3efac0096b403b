/*
 * Corner radius scale in dp, from xs at 6 up to xl at 24, plus radii for chips and account cards.
 */
package ru.taldebex.core.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class AppShapes(
    val xs: Dp = 6.dp,
    val sm: Dp = 10.dp,
    val md: Dp = 12.dp,
    val lg: Dp = 20.dp,
    val xl: Dp = 24.dp,
    val chip: Dp = 26.dp,
    val accountCard: Dp = 27.dp,
)
