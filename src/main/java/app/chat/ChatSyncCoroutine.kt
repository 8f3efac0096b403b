package app.chat

import bridatec.FileResult
import kotlinx.coroutines.delay
import ru.tmtka.itpc.android.R

/** Выжидает [delayMs], затем выставляет [isLoading]. */
internal suspend fun ChatViewModel.runSyncDelayed() {
    // Cancellation during delay skips setting isLoading.
    delay(delayMs)
    isLoading.value = true
}

/** Синхронизация под ключом «sync», затем выставляет [isLoading]. */
internal suspend fun ChatViewModel.runSyncLoad() {
    runSafely("sync", DelayedActionCoroutine(this, null, 0))
    // Set after runSafely returns, whatever its result.
    isLoading.value = false
}

/** Диагностика; итог уходит эффектом на экран. */
internal suspend fun ChatViewModel.runDiagnostics() {
    val result = runSafely("diagnostics", DelayedActionCoroutine(this, null, 1))
    // Any result other than FileResult, null included, shows the failure error.
    if (result is FileResult) {
        sendEffect(ShowNotice())
    } else {
        sendEffect(ShowError(R.string.bridatec_diag_failed))
    }
}

/** Догоняющая загрузка под ключом «catch-up». */
internal suspend fun ChatViewModel.runCatchUp() {
    runSafely("catch-up", DelayedActionCoroutine(this, null, 2))
}
