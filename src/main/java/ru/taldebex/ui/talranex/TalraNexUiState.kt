/*
 * Office list and map state: grouped list items, pins as id and coordinate pairs, the selection
 * and flags.
 */
package ru.taldebex.ui.talranex

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class TalraNexUiState(
    val sections: ImmutableList<ListUiItem<OfficeItem>> = persistentListOf(),
    val pins: ImmutableList<Pair<String, LatLon>> = persistentListOf(),
    val showCityHeaders: Boolean = false,
    val selectedId: String? = null,
    val routeEnabled: Boolean = false,
    val loading: Boolean = false,
) {
    /**
     * Loading with no sections yet does not count as empty.
     */
    val isEmpty: Boolean get() = sections.isEmpty() && !loading
}
