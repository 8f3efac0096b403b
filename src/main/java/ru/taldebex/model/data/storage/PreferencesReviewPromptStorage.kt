package ru.taldebex.model.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.taldebex.review.ReviewPromptState

class PreferencesReviewPromptStorage(
    private val store: () -> SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
) : ReviewPromptStorage {

    /**
     * Absent pending values are stored as missing keys and read through a -1 default, so a stored
     * -1 also reads back as null.
     */
    override suspend fun load(): ReviewPromptState = withContext(dispatcher) {
        val prefs = store()
        ReviewPromptState(
            neverAgain = prefs.getBoolean(KEY_NEVER_AGAIN, false),
            successfulProcessCount = prefs.getInt(KEY_SUCCESS_COUNT, 0),
            lastRequestedVersionCode = prefs.getLong(KEY_REQUESTED_VERSION, -1L),
            pendingProcessId = prefs.getInt(KEY_PENDING_PROCESS, -1)
                .takeIf { it != -1 },
            pendingRequestedAtMillis = prefs.getLong(KEY_PENDING_AT, -1L)
                .takeIf { it != -1L },
            pendingTriggerProcessId = prefs.getInt(KEY_PENDING_TRIGGER, -1)
                .takeIf { it != -1 },
        )
    }

    override suspend fun save(state: ReviewPromptState) {
        withContext(dispatcher) {
            store().edit {
                putBoolean(KEY_NEVER_AGAIN, state.neverAgain)
                putInt(KEY_SUCCESS_COUNT, state.successfulProcessCount)
                putLong(KEY_REQUESTED_VERSION, state.lastRequestedVersionCode)
                // Missing pending values are removed instead of stored
                state.pendingProcessId.let {
                    if (it == null) remove(KEY_PENDING_PROCESS) else putInt(KEY_PENDING_PROCESS, it)
                }
                state.pendingRequestedAtMillis.let {
                    if (it == null) remove(KEY_PENDING_AT) else putLong(KEY_PENDING_AT, it)
                }
                state.pendingTriggerProcessId.let {
                    if (it == null) remove(KEY_PENDING_TRIGGER) else putInt(KEY_PENDING_TRIGGER, it)
                }
            }
        }
    }

    companion object {
        const val FILE = "review_prompt"
        const val KEY_NEVER_AGAIN = "never_again"
        const val KEY_SUCCESS_COUNT = "success_count"
        const val KEY_REQUESTED_VERSION = "requested_version_code"
        const val KEY_PENDING_PROCESS = "pending_process"
        const val KEY_PENDING_AT = "pending_at"
        const val KEY_PENDING_TRIGGER = "pending_trigger"
    }
}
