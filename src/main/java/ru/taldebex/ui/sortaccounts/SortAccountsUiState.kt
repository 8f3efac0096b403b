/*
 * Holds the rows the sort screen shows, empty by default.
 */
package ru.taldebex.ui.sortaccounts

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class SortAccountsUiState(
	val rows: ImmutableList<SortAccountRow> = persistentListOf(),
)
