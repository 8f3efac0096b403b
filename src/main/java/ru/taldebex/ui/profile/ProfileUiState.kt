/*
 * Holds everything the profile screen renders: editable name and email, derived phone and
 * initials, the save gate, a loading flag, and flags for the diagnostics report dialogs.
 */
package ru.taldebex.ui.profile

import ru.taldebex.core.text.TextResource

data class ProfileUiState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phoneFormatted: String? = null,
    val initials: String = "",
    val canSave: Boolean = false,
    val loading: Boolean = false,
    val appVersion: TextResource = TextResource.Raw(""),
    val reportInProgress: Boolean = false,
    val reportConsentVisible: Boolean = false,
    val reportErrorVisible: Boolean = false,
)
