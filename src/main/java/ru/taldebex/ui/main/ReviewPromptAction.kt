/*
 * Requests a review only when the prompt's claim returns a non-null trigger.
 */
package ru.taldebex.ui.main

internal suspend fun MainViewModel.reviewPromptAction(forced: Boolean) {
    reviewPrompt.claim(forced = forced)?.let { sendEffect(MainSideEffect.RequestReview(it)) }
}
