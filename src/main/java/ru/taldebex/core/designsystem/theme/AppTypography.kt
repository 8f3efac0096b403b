package ru.taldebex.core.designsystem.theme

import o2.i0_2

/**
 * All slots share one type, so swapped positional arguments still compile; pass them by name. None
 * have defaults, so every slot is required.
 */
data class AppTypography(
    val displayAmount: i0_2,
    val displayCurrency: i0_2,
    val largeTitle: i0_2,
    val largeTitleMedium: i0_2,
    val largeTitleRegular: i0_2,
    val title1Bold: i0_2,
    val title1: i0_2,
    val title2Bold: i0_2,
    val title2: i0_2,
    val title3Bold: i0_2,
    val title3Semibold: i0_2,
    val title3: i0_2,
    val bodyBold: i0_2,
    val bodySemibold: i0_2,
    val bodyMedium: i0_2,
    val body: i0_2,
    val subheadlineMedium: i0_2,
    val subheadline: i0_2,
    val footnoteBold: i0_2,
    val footnoteSemibold: i0_2,
    val footnoteMedium: i0_2,
    val footnote: i0_2,
    val captionSemibold: i0_2,
    val caption: i0_2,
    val caption2Bold: i0_2,
    val caption2Medium: i0_2,
    val navTitle: i0_2
)
