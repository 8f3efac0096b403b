/*
 * Downloads an account's receipt and shows either the file or the error.
 */
package ru.taldebex.ui.main

import app.either.Left
import app.either.Success
import ru.taldebex.core.model.accounts.Account

internal suspend fun MainViewModel.receiptDownloadAction(account: Account, receipt: ReceiptRowUi) {
    try {
        when (val result = receiptDownloader.download(accountId = account.oid, row = receipt)) {
            is Success -> sendEffect(MainSideEffect.ShowFile(result.value))
            is Left -> showError(result.value)
        }
    } finally {
        // This is in finally, so the downloading marker clears even on exceptions or cancellation.
        setState { copy(statementDownloadingRow = null) }
    }
}
