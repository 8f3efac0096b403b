/*
 * Title and subtitle font sizes in dp, converted to sp when rendered.
 */
package ru.taldebex.ui.onboarding

import androidx.compose.ui.unit.Dp

data class OnboardingTextSizes(
    val title: Dp,
    val subtitle: Dp,
)
