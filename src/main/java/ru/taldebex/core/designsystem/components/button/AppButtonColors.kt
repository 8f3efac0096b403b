package ru.taldebex.core.designsystem.components.button

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color

/**
 * Button color slot: the [container] color and the [content] color drawn on it.
 */
@Stable
@Immutable
public data class AppButtonColors(
    val container: Color,
    val content: Color,
)
