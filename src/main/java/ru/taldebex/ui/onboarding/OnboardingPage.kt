/*
 * Content of one onboarding pager page: a drawable, a title and a subtitle.
 */
package ru.taldebex.ui.onboarding

import androidx.annotation.DrawableRes
import ru.taldebex.core.text.TextResource

data class OnboardingPage(
    @field:DrawableRes val image: Int,
    val title: TextResource,
    val subtitle: TextResource,
)
