/*
 * Declares the effects the main screen can request from the UI: showing a message, a file, account
 * actions or a removal confirmation; opening a map, URL or support chat; reporting an SBP success
 * or failure; and requesting a review.
 */
package ru.taldebex.ui.main

import java.io.File

import ru.taldebex.core.text.TextResource
import ru.taldebex.review.ReviewTrigger

sealed interface MainSideEffect {
    data class ShowMessage(val text: TextResource) : MainSideEffect
    data class ShowFile(val file: File) : MainSideEffect
    data class OpenMap(val address: String) : MainSideEffect
    data class OpenUrl(val url: String) : MainSideEffect
    data class ShowAccountActions(
        val title: TextResource,
        val address: String?
    ) : MainSideEffect

    data class ShowRemoveConfirm(
        val title: TextResource,
        val message: TextResource
    ) : MainSideEffect

    data object OpenSupportChat : MainSideEffect
    data object ShowSbpSuccess : MainSideEffect
    data object ShowSbpFailed : MainSideEffect
    data class RequestReview(val trigger: ReviewTrigger) : MainSideEffect
}
