package ru.taldebex.ui.main

import ru.taldebex.R
import ru.taldebex.core.text.TextResource
import te.Collection2
import tf.IdLookup
import uf.SectionDefaults

/**
 * Immutable UI state of the main screen: the profile, its sections and their content.
 */
data class MainUiState(
    val userName: TextResource = TextResource.Res(R.string.profile_title),
    val profileLoading: Boolean = true,
    val profileFailed: Boolean = false,
    val refreshFailed: Boolean = false,
    val pages: IdLookup = SectionDefaults.empty,
    val selectedIndex: Int = 0,
    val accountsListOpen: Boolean = false,
    val notifications: IdLookup = SectionDefaults.empty,
    val readings: ReadingsUi = ReadingsUi.Skeleton,
    val receipts: ReceiptsUi? = null,
    val receiptsSheet: ReceiptsSheet = ReceiptsSheet.Closed,
    val receiptsLoading: Boolean = true,
    val ticketLoadingId: Long? = null,
    val unreadCount: Int = 0,
    val refreshing: Boolean = false,
    val sbpPending: Boolean = false,
    val blocking: Boolean = false,
) {
    // Computed once on construction; not part of equals/hashCode.
    val accountsListAvailable: Boolean = (pages as Collection2).size > 2
}
