/*
 * Bundles one Compose TextStyle per named text role, from display amounts through titles, body and
 * captions to the navigation title, into a single immutable value.
 */
package ru.taldebex.core.designsystem.theme

import androidx.compose.ui.text.TextStyle

/**
 * No parameter has a default, so every one of the 27 styles must be given; copy can swap one style
 * and keep the rest.
 */
data class AppTypography(
    val displayAmount: TextStyle,
    val displayCurrency: TextStyle,
    val largeTitle: TextStyle,
    val largeTitleMedium: TextStyle,
    val largeTitleRegular: TextStyle,
    val title1Bold: TextStyle,
    val title1: TextStyle,
    val title2Bold: TextStyle,
    val title2: TextStyle,
    val title3Bold: TextStyle,
    val title3Semibold: TextStyle,
    val title3: TextStyle,
    val bodyBold: TextStyle,
    val bodySemibold: TextStyle,
    val bodyMedium: TextStyle,
    val body: TextStyle,
    val subheadlineMedium: TextStyle,
    val subheadline: TextStyle,
    val footnoteBold: TextStyle,
    val footnoteSemibold: TextStyle,
    val footnoteMedium: TextStyle,
    val footnote: TextStyle,
    val captionSemibold: TextStyle,
    val caption: TextStyle,
    val caption2Bold: TextStyle,
    val caption2Medium: TextStyle,
    val navTitle: TextStyle
)
