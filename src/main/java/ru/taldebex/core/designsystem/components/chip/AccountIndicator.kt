package ru.taldebex.core.designsystem.components.chip

/**
 * What an account chip paints in its left slot: the state of the account's balance.
 */
enum class AccountIndicator {
    Danger,
    Accent,
    Warning,
    Success,
    Neutral,
}
