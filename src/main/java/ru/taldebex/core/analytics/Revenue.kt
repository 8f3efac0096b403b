package ru.taldebex.core.analytics

/** Optional commerce attribution attached to an analytics payload. */
data class Revenue(
    val amount: Double,
    val currency: String,
    val transactionId: String?,
    val isConfirmed: Boolean,
)
