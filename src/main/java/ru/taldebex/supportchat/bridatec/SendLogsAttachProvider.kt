package ru.taldebex.supportchat.bridatec

import app.either.Success
import bridatec.ActionProvider
import bridatec.FileEntry
import bridatec.Outcome
import bridatec.ProvideContext
import bridatec.ProvidedFiles
import bridatec.ProviderFailed
import ru.taldebex.R
import ru.taldebex.core.domain.diagnostics.BuildDiagnosticsArchiveUseCase
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.diagnostics.DiagnosticsHeaderFactory
import ru.taldebex.diagnostics.buildWith
import ru.taldebex.model.system.ResourceManager
import timber.log.Timber

/**
 * The chat's "send logs" attachment: builds the diagnostics archive and hands it to the chat as one
 * file with a caption. The archive is deleted once the chat has sent it.
 */
class SendLogsAttachProvider(
    private val archiveUseCase: BuildDiagnosticsArchiveUseCase,
    private val headerFactory: DiagnosticsHeaderFactory,
    private val resourceManager: ResourceManager,
) : ActionProvider {

    override suspend fun provide(context: ProvideContext): Outcome {
        val result = archiveUseCase.buildWith(headerFactory)
        if (result !is Success) {
            Timber.domain(LogDomain.CHAT).w("send logs: archive not built")
            return ProviderFailed(R.string.chat_send_logs_failed)
        }
        val archive = result.value
        context.onRelease { archive.delete() }
        return ProvidedFiles(listOf(FileEntry(archive, resourceManager.getString(R.string.chat_send_logs_caption))))
    }
}
