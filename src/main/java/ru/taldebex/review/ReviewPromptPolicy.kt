package ru.taldebex.review

/**
 * Decides whether to ask for a rating at all. Depends on nothing Android.
 */
object ReviewPromptPolicy {

	/** Successes needed before a prompt. */
	const val MIN_SUCCESSES = 2

	/** Minimum time since the first install: seven days. */
	val MIN_INSTALL_AGE_MS = 7 * 24 * 60 * 60 * 1000L

	internal fun decide(state: ReviewPromptState, env: ReviewEnv, nowMs: Long): ReviewDecision {
		val pending = state.pending
		// The first matching branch wins, so the order decides which reason is reported.
		val reason = when {
			state.neverAgain != null -> SkipReason.NEVER_AGAIN
			state.requestedVersionCode == env.versionCode -> SkipReason.ALREADY_THIS_VERSION
			env.installer != "com.android.vending" -> SkipReason.NOT_PLAY
			// An install made three days ago gives 259_200_000 ms, which is below 604_800_000 ms.
			nowMs - env.firstInstallMs < MIN_INSTALL_AGE_MS -> SkipReason.INSTALL_TOO_FRESH
			state.successCount < MIN_SUCCESSES -> SkipReason.FEW_SUCCESSES
			pending == null -> SkipReason.NO_PENDING
			env.failedThisProcess -> SkipReason.FAILED_THIS_PROCESS
			env.updateStartedThisProcess -> SkipReason.UPDATE_STARTED
			env.attemptedThisProcess -> SkipReason.ATTEMPTED_THIS_PROCESS
			!env.signedIn || env.demo -> SkipReason.NO_SESSION
			!env.mainIdle -> SkipReason.MAIN_BUSY
			// pending is non-null here because the NO_PENDING branch comes earlier.
			pending.processId != env.processId -> SkipReason.PENDING_OTHER_PROCESS
			else -> null
		}
		if (reason == null) {
			// A null reason is only reached past the NO_PENDING branch, so this never throws.
			return ReviewDecision.Show(requireNotNull(pending).trigger)
		}
		return ReviewDecision.Skip(reason)
	}
}
