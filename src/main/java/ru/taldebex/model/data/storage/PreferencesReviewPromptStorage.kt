/*
 * Stores the review prompt state as separate SharedPreferences keys and rebuilds it from them. The
 * store lambda is called for each load and save, and both run on the given dispatcher. save writes
 * every field of the state, and load reads each field back, so a saved state comes back as it was.
 * Nullable fields are kept as missing keys, and enums are kept as their wire strings.
 */
package ru.taldebex.model.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.taldebex.review.NeverAgainReason
import ru.taldebex.review.PendingSuccess
import ru.taldebex.review.ReviewPromptState
import ru.taldebex.review.ReviewTrigger

class PreferencesReviewPromptStorage(
    private val store: () -> SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
) : ReviewPromptStorage {

    /**
     * Absent values are stored as missing keys. A stored trigger or reason that matches no entry
     * reads back as none; without a trigger there is no pending success.
     */
    override suspend fun load(): ReviewPromptState = withContext(dispatcher) {
        val prefs = store()
        // The trigger is resolved first because it decides whether the other two pending keys are
        // read at all.
        val trigger = ReviewTrigger.entries.firstOrNull { it.wire == prefs.getString(KEY_PENDING_TRIGGER, null) }
        ReviewPromptState(
            requestedVersionCode = prefs.getInt(KEY_REQUESTED_VERSION, -1)
                .takeIf { it != -1 },
            neverAgain = NeverAgainReason.entries.firstOrNull { it.wire == prefs.getString(KEY_NEVER_AGAIN, null) },
            successCount = prefs.getInt(KEY_SUCCESS_COUNT, 0),
            pending = trigger?.let {
                // If the trigger is present but the other keys are missing, the time reads as 0
                // and the process id reads as an empty string.
                PendingSuccess(it, prefs.getLong(KEY_PENDING_AT, 0L), prefs.getString(KEY_PENDING_PROCESS, null).orEmpty())
            },
            lastShownMs = prefs.getLong(KEY_LAST_SHOWN, -1L)
                .takeIf { it != -1L },
        )
    }

    override suspend fun save(state: ReviewPromptState) {
        withContext(dispatcher) {
            // All puts and removes go through one editor, so they are applied together.
            store().edit {
                // The count is always written and never removed, and load reads a missing count as
                // 0.
                putInt(KEY_SUCCESS_COUNT, state.successCount)
                // Missing values are removed instead of stored
                state.requestedVersionCode.let {
                    if (it == null) remove(KEY_REQUESTED_VERSION) else putInt(KEY_REQUESTED_VERSION, it)
                }
                state.neverAgain.let {
                    if (it == null) remove(KEY_NEVER_AGAIN) else putString(KEY_NEVER_AGAIN, it.wire)
                }
                // The three pending keys are written or removed together, so load sees either a
                // full pending entry or none.
                state.pending.let {
                    if (it == null) {
                        remove(KEY_PENDING_TRIGGER)
                        remove(KEY_PENDING_AT)
                        remove(KEY_PENDING_PROCESS)
                    } else {
                        putString(KEY_PENDING_TRIGGER, it.trigger.wire)
                        putLong(KEY_PENDING_AT, it.atMs)
                        putString(KEY_PENDING_PROCESS, it.processId)
                    }
                }
                state.lastShownMs.let {
                    if (it == null) remove(KEY_LAST_SHOWN) else putLong(KEY_LAST_SHOWN, it)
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
        const val KEY_LAST_SHOWN = "last_shown_at"
    }
}
