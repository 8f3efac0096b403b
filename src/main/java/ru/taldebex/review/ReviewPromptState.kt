package ru.taldebex.review

/**
 * The state of the review prompt.
 */
data class ReviewPromptState(
	/** The version code for which the review was already requested. */
	val requestedVersionCode: Int? = null,
	/** Why we will not ask again. */
	val neverAgain: NeverAgainReason? = null,
	/** Number of recorded successes. */
	val successCount: Int = 0,
	val pending: PendingSuccess? = null,
	/** When the prompt was last shown, epoch ms. */
	val lastShownMs: Long? = null,
)
