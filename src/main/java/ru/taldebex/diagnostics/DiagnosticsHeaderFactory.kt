package ru.taldebex.diagnostics

import app.either.Result
import java.io.File
import kotlinx.coroutines.withContext
import ru.taldebex.BuildConfig
import ru.taldebex.core.analytics.PseudonymousId
import ru.taldebex.core.coroutines.DispatchersProvider
import ru.taldebex.core.data.diagnostics.DiagnosticsArchiveTarget
import ru.taldebex.core.data.diagnostics.DiagnosticsHeader
import ru.taldebex.core.data.profile.repository.ProfileRepository
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.core.model.DefaultError
import ru.taldebex.core.network.auth.AuthSession
import timber.log.Timber

/**
 * Собирает заголовок отчёта диагностики: версия, тип сборки, псевдоним пользователя, вход,
 * счета и регистрация push-токена.
 */
class DiagnosticsHeaderFactory(
    val sessionManager: AuthSession,
    val userRepository: ProfileRepository,
    private val dispatchers: DispatchersProvider,
) {

    suspend operator fun invoke(): DiagnosticsHeader = withContext(dispatchers.io()) {
        val hasSession = sessionManager.hasSession()
        // The cached profile is read only while a session exists. If reading fails, only the
        // exception class is logged and the header is built without a profile.
        val profile = if (hasSession) {
            runCatching { userRepository.cachedProfile() }
                .onFailure { t ->
                    Timber.domain(LogDomain.APP).w("diagnostics: cached profile unavailable: %s", t::class.simpleName)
                }
                .getOrNull()
        } else null

        // An empty id is treated the same as no id.
        val userIdHash = profile?.id
            ?.takeIf { it.isNotEmpty() }
            ?.let { PseudonymousId.of(it).value }

        DiagnosticsHeader(
            appVersion = "2.9.26 (149)",
            buildType = BuildConfig.BUILD_TYPE,
            pseudonymousId = userIdHash,
            loggedIn = hasSession,
            accounts = profile?.accounts.orEmpty().map { account -> account.oid.toString() },
            pushRegistered = userRepository.pushTokenRegistered,
        )
    }
}

/** Собирает архив диагностики с заголовком от [factory]. */
suspend fun BuildDiagnosticsArchiveUseCase.buildWith(
    factory: DiagnosticsHeaderFactory,
    target: DiagnosticsArchiveTarget = DiagnosticsArchiveTarget.SHARE,
): Result<DefaultError, File> = this(factory(), target)
