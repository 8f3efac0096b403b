/*
 * Builds a diagnostics archive through the repository within 25 seconds and wraps the outcome in a
 * Result: the file on success, or a Storage error on timeout or on any other exception.
 */
package ru.taldebex.core.domain.diagnostics

import app.either.Left
import app.either.Result
import app.either.Success
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.withTimeoutOrNull
import ru.taldebex.core.data.diagnostics.DiagnosticsArchiveTarget
import ru.taldebex.core.data.diagnostics.DiagnosticsHeader
import ru.taldebex.core.data.diagnostics.DiagnosticsRepository
import ru.taldebex.core.model.DefaultError

/**
 * Собирает архив диагностики с ограничением по времени.
 */
class BuildDiagnosticsArchiveUseCase(
    private val diagnosticsRepository: DiagnosticsRepository,
) {

    suspend operator fun invoke(
        header: DiagnosticsHeader,
        target: DiagnosticsArchiveTarget = DiagnosticsArchiveTarget.SHARE,
    ): Result<DefaultError, File> {
        return try {
            val file = withTimeoutOrNull(TIMEOUT_MS) {
                diagnosticsRepository.buildArchive(header, target)
            }
            if (file != null) {
                Success(file)
            } else {
                // withTimeoutOrNull yields null once 25_000 ms pass, so null becomes a
                // TimeoutException that carries the limit in its message.
                Left(DefaultError.Storage(TimeoutException("diagnostics archive > ${TIMEOUT_MS}ms")))
            }
        } catch (throwable: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the next
            // clause would turn a cancelled caller into a Storage error.
            throw throwable
        } catch (throwable: Exception) {
            Left(DefaultError.Storage(throwable))
        }
    }

    private companion object {
        // Верхняя граница времени сборки архива.
        const val TIMEOUT_MS = 25_000L
    }
}
