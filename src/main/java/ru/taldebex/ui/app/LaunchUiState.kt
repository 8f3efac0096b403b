/*
 * Launch screen state: the current phase (System by default) and the chosen route, which stays
 * null until routing finishes.
 */
package ru.taldebex.ui.app

data class LaunchUiState(
    val phase: LaunchPhase = LaunchPhase.System,
    val route: LaunchRoute? = null,
)
