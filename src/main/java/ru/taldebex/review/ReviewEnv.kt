/*
 * A per-call snapshot of install, session and process facts that claim passes to the policy
 * together with the stored state.
 */
package ru.taldebex.review

internal data class ReviewEnv(
    val versionCode: Int,
    val installer: String?,
    val firstInstallMs: Long,
    val processId: String,
    val failedThisProcess: Boolean,
    val updateStartedThisProcess: Boolean,
    val attemptedThisProcess: Boolean,
    val signedIn: Boolean,
    val demo: Boolean,
    val mainIdle: Boolean,
)
