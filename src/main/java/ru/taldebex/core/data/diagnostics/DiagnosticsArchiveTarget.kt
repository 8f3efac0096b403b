package ru.taldebex.core.data.diagnostics

/**
 * Where a diagnostics archive goes. Each target writes into its own cache subdirectory under
 * `diagnostics/`, so clearing one target leaves the others alone; null writes into `diagnostics/`
 * itself.
 */
enum class DiagnosticsArchiveTarget(val subdirectory: String?) {
    /** An archive handed to the system share sheet. */
    SHARE("share"),
}
