package ru.taldebex.ui.main

/** Итог проверки ожидающего СБП-платежа. */
enum class SbpCheckResult {
    Succeeded,
    Failed,
    Abandoned,
    Pending,
}
