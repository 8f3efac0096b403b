/*
 * Defines the one-off events the profile screen model emits: confirmation prompts, error text,
 * opening the network inspector, sharing a diagnostics file and opening store links.
 */
package ru.taldebex.ui.profile

import java.io.File
import ru.taldebex.core.text.TextResource

sealed interface ProfileSideEffect {
    data object ShowDeleteConfirm : ProfileSideEffect

    data object ShowLogoutConfirm : ProfileSideEffect

    data class ShowError(val text: TextResource) : ProfileSideEffect

    data object OpenNetworkInspector : ProfileSideEffect

    data class ShareReport(val file: File) : ProfileSideEffect

    /** Открыть страницу приложения в магазине по ссылкам [uris]. */
    data class OpenStore(val uris: List<String>) : ProfileSideEffect
}
