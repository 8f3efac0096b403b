/*
 * Immutable meters screen state: loading, failure and sending flags beside the sections and an
 * optional input.
 */
package ru.taldebex.ui.meters

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

data class MetersUiState(
    val loading: Boolean = true,
    val loadFailed: Boolean = false,
    val sections: ImmutableList<MeterSection> = persistentListOf(),
    val canSend: Boolean = false,
    val sending: Boolean = false,
    val input: MeterInputState? = null,
) {
    /**
     * Empty only when a finished, non-failed load left no sections.
     */
    val isEmpty: Boolean
        get() = !loading && !loadFailed && sections.isEmpty()
}
