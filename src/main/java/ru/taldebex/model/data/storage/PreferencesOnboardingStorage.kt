/*
 * Keeps one onboarding-completed flag in SharedPreferences and reads or writes it on the given
 * dispatcher. The store lambda is called on every access, so the preferences are fetched on that
 * dispatcher too.
 */
package ru.taldebex.model.data.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PreferencesOnboardingStorage(
    private val store: () -> SharedPreferences,
    private val dispatcher: CoroutineDispatcher,
) : OnboardingStorage {
    override suspend fun isCompleted(): Boolean = withContext(dispatcher) {
        // A missing key reads as false, so a fresh install counts as not completed.
        store().getBoolean(KEY_COMPLETED, false)
    }

    override suspend fun markCompleted() {
        withContext(dispatcher) {
            // With the default arguments, androidx edit applies the change asynchronously and does
            // not wait for the disk write.
            store().edit { putBoolean(KEY_COMPLETED, true) }
        }
    }

    companion object {
        const val FILE = "onboarding"
        const val KEY_COMPLETED = "completed"
    }
}
