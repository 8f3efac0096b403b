package ru.taldebex.ui.main

import ru.taldebex.R
import ru.taldebex.core.text.TextResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/**
 * Immutable UI state of the main screen: the profile, its sections and their content.
 */
data class MainUiState(
    val userName: TextResource = TextResource.Res(R.string.profile_title),
    val profileLoading: Boolean = true,
    val profileFailed: Boolean = false,
    val refreshFailed: Boolean = false,
    val pages: ImmutableList<AccountPage> = persistentListOf(),
    val selectedIndex: Int = 0,
    val accountsListOpen: Boolean = false,
    val notifications: ImmutableList<NotificationUi> = persistentListOf(),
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
    val accountsListAvailable: Boolean = (pages as Collection<*>).size > 2
}
