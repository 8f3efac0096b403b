package ru.taldebex.core.data.diagnostics

/** App-level inputs for the header of a diagnostics report. */
data class DiagnosticsHeader(
    val appVersion: String,
    val buildType: String,
    val pseudonymousId: String?,
    val loggedIn: Boolean,
    val accounts: List<String>,
    val pushRegistered: Boolean,
)
