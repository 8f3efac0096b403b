/*
 * Holds every color role of the theme as one value, with isLight marking whether the palette is a
 * light one.
 */
package ru.taldebex.core.designsystem.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
data class AppColors(
    val accent: Color,
    val onAccent: Color,
    val accentContainer: Color,
    val backgroundBase: Color,
    val backgroundElevated: Color,
    val backgroundSubtle: Color,
    val border: Color,
    val separator: Color,
    val textPrimary: Color,
    val textSecondary: Color,
    val textPlaceholder: Color,
    val danger: Color,
    val dangerContainer: Color,
    val success: Color,
    val successContainer: Color,
    val successText: Color,
    val neutralText: Color,
    val warningText: Color,
    val warning: Color,
    val warningContainer: Color,
    val scrim: Color,
    val isLight: Boolean,
)
