/*
 * Downloads a receipt PDF through the use case and reports the outcome to analytics, then hands
 * back the result unchanged. Both events carry the row's type and monthsAgo, and only the failure
 * event adds the error, converted by the error mapper.
 */
package ru.taldebex.ui.main

import java.io.File
import app.either.Left
import app.either.Result
import app.either.Success
import ru.taldebex.core.analytics.AnalyticsEvent
import ru.taldebex.core.analytics.AnalyticsTracker
import ru.taldebex.core.analytics.ErrorInfoMapper
import ru.taldebex.core.model.DefaultError
import ru.taldebex.domain.receipt.DownloadPdfUseCase

/**
 * Скачивает PDF квитанции и шлёт событие аналитики: `ReceiptDownloaded` при успехе и
 * `ReceiptDownloadFailed` при ошибке (ошибка переводится через [ErrorInfoMapper]).
 */
class ReceiptDownloader(
    private val downloadUseCase: DownloadPdfUseCase,
    private val errorMapper: ErrorInfoMapper,
    private val analytics: AnalyticsTracker,
) {
    /**
     * Возвращает локальный файл PDF или ошибку.
     */
    suspend fun download(
        accountId: Long,
        row: ReceiptRowUi,
    ): Result<DefaultError, File> {
        // The use case needs only the account and the row's id; the row's other fields are used
        // just for analytics.
        val result = downloadUseCase(accountId, row.id)
        when (result) {
            is Success -> analytics.track(
                AnalyticsEvent.ReceiptDownloaded(
                    type = row.type,
                    monthsAgo = row.monthsAgo,
                ),
            )
            is Left -> analytics.track(
                AnalyticsEvent.ReceiptDownloadFailed(
                    type = row.type,
                    monthsAgo = row.monthsAgo,
                    error = errorMapper.map(result.value),
                ),
            )
        }
        // The result is returned as is, so the caller gets the same Success or Left that analytics
        // recorded.
        return result
    }
}
