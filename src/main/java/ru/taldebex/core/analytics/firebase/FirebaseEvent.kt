package ru.taldebex.core.analytics.firebase

/** Platform-agnostic target model. Contains **no** Firebase SDK types. */
data class FirebaseEvent(
    val name: String,
    val params: List<Pair<String, Any>> = emptyList(),
)
