package ru.taldebex.core.data.diagnostics

/** Point-in-time device and server facts for a diagnostics report. */
data class DiagnosticsFacts(
    val device: String,
    val locale: String,
    val timeZone: String,
    val deviceTime: String,
    val server: String,
    val apiHost: String,
    val environment: String,
    val lastExit: String?,
    val probe: String,
)
