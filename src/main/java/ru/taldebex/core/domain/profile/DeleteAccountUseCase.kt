/*
 * Deletes the account through the profile repository and returns that call's result as it is; a
 * Left skips the diagnostics cleanup.
 */
package ru.taldebex.core.domain.profile

import app.either.Result
import app.either.Success
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.model.DefaultError

/**
 * Удаление аккаунта. Диагностику чистим, только когда сервер подтвердил удаление.
 */
class DeleteAccountUseCase(
    private val profileRepository: ProfileRepository,
    private val diagnosticsRepository: DiagnosticsRepository,
) {

    suspend operator fun invoke(): Result<DefaultError, Unit> {
        val result = profileRepository.deleteAccount()
        if (result is Success) {
            // Whether clearAll succeeds has no effect on the returned result.
            diagnosticsRepository.clearAll()
        }
        return result
    }
}
