package ru.taldebex.core.domain.auth

import either.Result
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.model.DefaultError

class LoginSupportUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(
        username: String,
        password: String,
        deviceId: String,
    ): Result<DefaultError, Unit> {
        return when (val result = authRepository.getToken(username, password, deviceId)) {
            is Result.Success -> {
                // Auth data is saved only after a successful token request; on error nothing is
                // stored and the error is returned unchanged.
                authRepository.saveAuthData(result.value)
                Result.Success(Unit)
            }
            is Result.Error -> result
        }
    }
}
