/*
 * Shows the main screen's quick menu as a modal sheet whose sheet state and coroutine scope live
 * inside this composable. Dismissal reaches the caller through onDismiss in two ways: from the
 * sheet's own dismiss, and from every row via the shared run helper, which adds the row's action
 * after it. The unread count only feeds the badge of the support row.
 */
package ru.taldebex.ui.main

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import ru.taldebex.R
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.list.AppMenuDivider
import ru.taldebex.core.designsystem.components.list.AppMenuRow
import ru.taldebex.core.designsystem.components.sheet.AppModalSheet
import ru.taldebex.core.designsystem.components.sheet.rememberAppSheetState
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing

/**
 * The main screen's menu sheet: accounts (add, sort) and services (find an account, offices,
 * support chat with its unread count). Each row hides the sheet first, then closes it and runs
 * its action.
 */
@Composable
fun QuickMenuSheet(
    unreadCount: Int,
    onDismiss: () -> Unit,
    onAddAccount: () -> Unit,
    onSortAccounts: () -> Unit,
    onSearchAccount: () -> Unit,
    onOffices: () -> Unit,
    onChat: () -> Unit,
) {
    // The same state object goes to AppModalSheet below, so run animates the very sheet the user
    // sees.
    val sheetState = rememberAppSheetState()
    // hide() suspends, so it needs a coroutine. This scope belongs to this composable and is
    // cancelled when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // Inside run, hide waits for the close animation, onDismiss then lets the caller drop the
    // sheet, and only after that does the row's action run. Navigation and similar actions
    // therefore start once the sheet is gone.
    val run: (() -> Unit) -> Unit = { action ->
        scope.launch {
            sheetState.hide()
            onDismiss()
            action()
        }
    }
    // A swipe or outside tap handled by the sheet itself calls onDismiss directly, without hiding
    // through run and without any row action.
    AppModalSheet(onDismiss = onDismiss, sheetState = sheetState) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .testTag(MainTestTags.MENU)
                .padding(start = AppSpacing.space16, end = AppSpacing.space16, bottom = AppSpacing.space16),
        ) {
            AppCard(modifier = Modifier.fillMaxWidth(), style = AppCardStyle.Plain) {
                // Every row wraps its callback in run rather than calling it directly, which keeps
                // the hide-dismiss-act order the same for all five rows.
                AppMenuRow(AppIcons.plus, stringResource(R.string.main_menu_add_account), { run(onAddAccount) })
                AppMenuDivider()
                AppMenuRow(
                    AppIcons.sortAscending,
                    stringResource(R.string.main_menu_sort_accounts),
                    { run(onSortAccounts) },
                    modifier = Modifier.testTag(MainTestTags.MENU_SORT_ACCOUNTS),
                )
            }
            AppCard(
                modifier = Modifier.fillMaxWidth().padding(top = AppSpacing.space16),
                style = AppCardStyle.Plain,
            ) {
                AppMenuRow(AppIcons.magnifyingGlass, stringResource(R.string.main_menu_find), { run(onSearchAccount) })
                AppMenuDivider()
                AppMenuRow(AppIcons.mapTrifold, stringResource(R.string.main_menu_office), { run(onOffices) })
                AppMenuDivider()
                // The badge takes unreadCount unchanged. Any zero or negative handling is left to
                // AppMenuRow.
                AppMenuRow(AppIcons.headset, stringResource(R.string.main_menu_support), { run(onChat) }, badgeCount = unreadCount)
            }
        }
    }
}
