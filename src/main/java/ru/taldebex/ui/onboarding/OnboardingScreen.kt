/*
 * Renders the onboarding flow as a horizontal pager over the pages in the UI state, with page dots
 * and a single button below it. The button animates the pager forward one page. On the last page
 * the button swaps its label and test tag and calls onStart instead. The pager's current page
 * drives the dots, the button and a haptic tick on each page change. Font sizes are picked once
 * per screen height and passed down to every page, which turns them from dp into sp through the
 * current density.
 */
package ru.taldebex.ui.onboarding

import android.view.HapticFeedbackConstants
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.control.PagerDots
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.designsystem.theme.Roboto

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun OnboardingScreen(
    state: OnboardingUiState,
    actions: OnboardingActions,
) {
    val pages = state.pages
    val pagerState = rememberPagerState(pageCount = { pages.size })
    val coroutineScope = rememberCoroutineScope()
    val view = LocalView.current
    // Haptic feedback whenever the user switches to another page
    LaunchedEffect(pagerState) {
        // drop(1) skips the value emitted when collection starts, so the tick fires only on real
        // page changes and not when the screen first opens.
        snapshotFlow { pagerState.currentPage }
            .drop(1)
            .collect { view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP) }
    }
    val screenHeightDp = LocalConfiguration.current.screenHeightDp
    // Recomputed only when the configuration reports a different screen height.
    val textSizes =
        remember(screenHeightDp) {
            onboardingTextSizes(
                screenHeightDp.dp,
            )
        }
    // With three pages, only index 2 counts as last. With no pages the comparison is against -1,
    // so it stays false.
    val isLastPage = pagerState.currentPage == pages.size - 1

    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(AppTheme.colors.backgroundElevated)
                .semantics { testTagsAsResourceId = true },
    ) {
        // weight(1f) gives the pager all the height left over after the dots and the button.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.weight(1f),
        ) { page ->
            PageContent(
                page = pages[page],
                textSizes = textSizes,
            )
        }
        PagerDots(
            count = pages.size,
            selectedIndex = pagerState.currentPage,
            modifier =
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 10.dp),
        )
        AppButton(
            text =
                stringResource(
                    if (isLastPage) R.string.onboarding_start else R.string.onboarding_next,
                ),
            onClick = {
                if (isLastPage) {
                    actions.onStart()
                } else {
                    coroutineScope.launch {
                        // Reads currentPage at click time. This branch runs only when not on the
                        // last page, so the target index stays within the page count.
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = AppSpacing.space24,
                        end = AppSpacing.space24,
                        top = AppSpacing.space24,
                    )
                    .testTag(if (isLastPage) "onboardingStart" else "onboardingNext"),
        )
    }
}

/**
 * Lays out one page: the image fills the remaining height, with the title and subtitle stacked
 * beneath it, padded 24 on each side.
 */
@Composable
private fun PageContent(
    page: OnboardingPage,
    textSizes: OnboardingTextSizes,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Styles are remembered per size pair and density. toSp undoes the user's font scale, so the
    // text keeps the chosen size in dp whatever the system font-size setting is.
    val titleStyle =
        remember(textSizes, density) {
            TextStyle(
                fontSize = with(density) { textSizes.title.toSp() },
                fontWeight = FontWeight.Bold,
                fontFamily = Roboto,
            )
        }
    val subtitleStyle =
        remember(textSizes, density) {
            TextStyle(
                fontSize = with(density) { textSizes.subtitle.toSp() },
                fontWeight = FontWeight.Normal,
                fontFamily = Roboto,
            )
        }
    Column(modifier = Modifier.fillMaxSize()) {
        // Fit scales the image to the width and remaining height without cropping. A null
        // description marks it as decorative for accessibility.
        Image(
            painter = painterResource(page.image),
            contentDescription = null,
            modifier =
                Modifier
                    .fillMaxWidth()
                    .weight(1f),
            contentScale = ContentScale.Fit,
        )
        Text(
            text = page.title.resolve(context),
            color = AppTheme.colors.textPrimary,
            style = titleStyle,
            modifier =
                Modifier.padding(
                    start = AppSpacing.space24,
                    end = AppSpacing.space24,
                    top = AppSpacing.space8,
                ),
        )
        Text(
            text = page.subtitle.resolve(context),
            color = AppTheme.colors.textPrimary,
            style = subtitleStyle,
            modifier =
                Modifier.padding(
                    start = AppSpacing.space24,
                    end = AppSpacing.space24,
                    top = AppSpacing.space12,
                ),
        )
    }
}

/**
 * Bands by height: below 568dp gives 32/17, 568 to under 667 gives 28/17, 926 and up gives 48/23,
 * and the rest gives 42/21. For example, an 800dp screen fails all three checks and gets a 42dp
 * title and a 21dp subtitle.
 */
fun onboardingTextSizes(screenHeight: Dp): OnboardingTextSizes =
    when {
        screenHeight < 568.dp -> OnboardingTextSizes(32.dp, 17.dp)
        screenHeight < 667.dp -> OnboardingTextSizes(28.dp, 17.dp)
        screenHeight >= 926.dp -> OnboardingTextSizes(48.dp, 23.dp)
        else -> OnboardingTextSizes(42.dp, 21.dp)
    }
