package ru.taldebex.core.designsystem.components.appbar

/**
 * The navigation icon at the start of [AppTopBar]: an arrow back or a cross.
 */
enum class AppTopBarNavigation {
    Back,
    Close,
}
