package ru.taldebex.core.designsystem.components.badge

/**
 * The colours and icon of [StatusLabel].
 */
enum class StatusLabelStyle {
    Success,
    Warning,
    Error,
    Info,
    Neutral,
}
