/*
 * Logs a user in by requesting a token from the auth repository with the literal "password" as
 * first argument, stores the returned data on success and passes any Left through unchanged.
 */
package ru.taldebex.core.domain.auth

import app.either.Left
import app.either.Result
import app.either.Success
import ru.taldebex.core.analytics.LoginMethod
import ru.taldebex.core.data.auth.repository.AuthRepository
import ru.taldebex.core.model.DefaultError

class LoginSupportUseCase(
    private val authRepository: AuthRepository,
) {
    suspend operator fun invoke(
        username: String,
        password: String,
        method: LoginMethod,
    ): Result<DefaultError, Unit> {
        return when (val result = authRepository.getToken("password", username, password)) {
            is Success -> {
                // Saving only on Success leaves stored auth data untouched when the request fails.
                authRepository.saveAuthData(result.value)
                Success(Unit)
            }
            is Left -> Left(result.value)
        }
    }
}
