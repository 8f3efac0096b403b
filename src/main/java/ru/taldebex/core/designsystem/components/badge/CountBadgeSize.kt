package ru.taldebex.core.designsystem.components.badge

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of [CountBadge]: the smallest side and the side padding of a two-character label.
 */
enum class CountBadgeSize(val minSize: Dp, val horizontalPadding: Dp) {
    Regular(minSize = 20.dp, horizontalPadding = 6.dp),
}
