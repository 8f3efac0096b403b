/*
 * Runs as one coroutine block: a missing receipts folder or a failed download ends it with a Left,
 * and only a successful download reaches saveFile.
 */
package ru.taldebex.domain.receipt

import app.either.Left
import app.either.Result
import app.either.Success
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import ru.taldebex.core.model.DefaultError

/**
 * Body of [DownloadPdfUseCase.invoke]: downloads the PDF of receipt [ticket] of account [account]
 * and saves it as `<ticket>.pdf` in the receipts folder.
 */
class DownloadPdfBlock(
    private val useCase: DownloadPdfUseCase,
    private val ticket: Long,
    private val account: Long,
) : suspend (CoroutineScope) -> Result<DefaultError, File> {

    override suspend fun invoke(scope: CoroutineScope): Result<DefaultError, File> {
        val dir = DownloadPdfUseCase.receiptsDirectory(useCase)
            ?: return Left(DefaultError.Storage(IOException("no folder for receipts")))
        // The repository takes the account before the ticket, the reverse of this class's
        // constructor order.
        return when (val result = useCase.receiptRepository.downloadPdf(account, ticket)) {
            is Left -> Left(result.value)
            is Success -> {
                // The file name uses only the ticket, so the same ticket from two accounts maps to
                // one path.
                @Suppress("UNCHECKED_CAST")
                DownloadPdfUseCase.saveFile(useCase, result.value, File(dir, "$ticket.pdf")) as Result<DefaultError, File>
            }
        }
    }
}
