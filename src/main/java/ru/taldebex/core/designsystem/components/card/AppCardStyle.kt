package ru.taldebex.core.designsystem.components.card

/**
 * The look of [AppCard]: rounding and border.
 */
enum class AppCardStyle {
    Content,
    Plain,
    Account,
    Form,
}
