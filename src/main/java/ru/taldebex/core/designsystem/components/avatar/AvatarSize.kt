package ru.taldebex.core.designsystem.components.avatar

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Size of [AppAvatar]: the circle's side and the font size of the initials.
 */
enum class AvatarSize(val dimension: Dp, val fontSize: Dp) {
    Large(dimension = 80.dp, fontSize = 32.dp),
    Middle(dimension = 56.dp, fontSize = 22.dp),
    Small(dimension = 40.dp, fontSize = 16.dp),
}
