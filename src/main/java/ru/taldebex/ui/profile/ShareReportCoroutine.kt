/*
 * Builds the diagnostics archive with the header factory and clears the share-report loading flag
 * either way, emitting a ShareReport effect only on success.
 */
package ru.taldebex.ui.profile

import app.either.Left
import app.either.Success
import ru.taldebex.diagnostics.buildWith

internal suspend fun ProfileViewModel.shareReport() {
    when (val result = diagnosticsArchive.buildWith(diagnosticsHeaderFactory)) {
        is Success -> {
            setState { copy(isShareReportLoading = false) }
            sendEffect(ProfileSideEffect.ShareReport(result.value))
        }
        is Left -> {
            setState { copy(isShareReportLoading = false) }
        }
    }
}
