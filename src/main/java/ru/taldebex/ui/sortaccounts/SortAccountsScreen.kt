/*
 * Renders the account-reordering screen: a top bar with Close and Done, and a lazy list of account
 * rows that can be dragged into a new order. SortAccountsScreen passes the rows from
 * SortAccountsUiState and the onReorder callback into SortList. SortList keeps a SortAccountsState
 * built on its LazyListState and shows that state's local order when it holds one, otherwise the
 * incoming list. It hands each row's pointer input to detectReorder, which reports new orders as
 * lists of oids. SortAccountRow draws one row's title, address and a faded list icon.
 */
package ru.taldebex.ui.sortaccounts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import sortaccounts.SortAccountsState
import sortaccounts.detectReorder

import ru.taldebex.R
import ru.taldebex.core.designsystem.components.appbar.AppTopBar
import ru.taldebex.core.designsystem.components.appbar.AppTopBarNavigation
import ru.taldebex.core.designsystem.components.divider.AppDivider
import ru.taldebex.core.designsystem.components.divider.AppVerticalDivider
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SortAccountsScreen(
	state: SortAccountsUiState,
	actions: SortAccountsActions,
) {
	// testTagsAsResourceId exposes testTag values such as "sortAccountRow" as resource ids, so
	// tests outside Compose can find rows.
	Column(
		modifier =
			Modifier
				.fillMaxSize()
				.background(AppTheme.colors.backgroundBase)
				.semantics { testTagsAsResourceId = true },
	) {
		AppTopBar(
			title = stringResource(R.string.sort_title),
			onNavigationClick = actions.onClose,
			navigation = AppTopBarNavigation.Close,
		) {
			// Done saves the order sent through onReorder while dragging; Close leaves without
			// saving.
			TextButton(onClick = actions.onApply) {
				Text(text = stringResource(R.string.sort_done))
			}
		}
		// weight(1f) gives the list only the height left under the top bar, so it scrolls within
		// the column.
		SortList(state.rows, actions.onReorder, modifier = Modifier.weight(1f).fillMaxWidth())
	}
}

@Composable
fun SortList(
	list: List<SortAccountRow>,
	onReorder: (List<Long>) -> Unit,
	modifier: Modifier,
) {
	val listState = rememberLazyListState()
	val scope = rememberCoroutineScope()
	// Keyed on listState, so the reorder state, including any local order and selection, survives
	// recompositions and is rebuilt only with a new list state.
	val sortListState = remember(listState) { SortAccountsState(listState, scope) }

	// Сброс локального порядка при изменении `list`.
	LaunchedEffect(list) { sortListState.rows.value = null }

	// Пока идёт перетаскивание, показываем локальный порядок.
	val displayList = sortListState.rows.value ?: list
	// The pointerInput blocks are keyed only by oid and are not restarted when the order changes,
	// so a running gesture reads the newest order through the rows lambda.
	val currentList by rememberUpdatedState(displayList)
	// Likewise keeps an in-progress drag calling the newest callback if the caller passes a new
	// lambda.
	val onReorderLatest by rememberUpdatedState(onReorder)
	val haptic = LocalHapticFeedback.current

	LazyColumn(
		modifier = modifier,
		state = listState,
		verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
	) {
		// Keying by oid keeps each row's composition and gesture attached to its account as it
		// moves; oids must be unique, since LazyColumn rejects duplicate keys.
		items(
			items = displayList,
			key = { it.oid },
		) { row ->
			// Перетаскиваемая строка рисуется поверх остальных.
			val liftModifier =
				if (sortListState.selectedOid.value == row.oid) {
					// translationY shifts only the drawing, so the lifted row keeps its layout
					// slot while following the offset from offsetOf.
					Modifier
						.zIndex(1f)
						.graphicsLayer { translationY = sortListState.offsetOf(row) }
				} else {
					// Only rows not being dragged animate their placement, so they slide into new
					// slots when the order changes.
					Modifier.animateItem()
				}
			SortAccountRow(
				row = row,
				modifier =
					liftModifier.pointerInput(row.oid) {
						sortListState.detectReorder(
							pointerScope = this,
							haptic = haptic,
							row = row,
							rows = { currentList },
							onReorder = { onReorderLatest(it) },
						)
					},
			)
		}
	}
}

@Composable
fun SortAccountRow(
	row: SortAccountRow,
	modifier: Modifier = Modifier,
) {
	val colors = AppTheme.colors
	val context = LocalContext.current
	// The opaque background lets a lifted row hide the rows it passes over.
	Column(
		modifier =
			modifier
				.fillMaxWidth()
				.background(colors.backgroundBase)
				.testTag("sortAccountRow"),
	) {
		Row(
			modifier = Modifier.height(IntrinsicSize.Min).padding(horizontal = AppSpacing.space16),
			verticalAlignment = Alignment.CenterVertically,
		) {
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.spacedBy(AppSpacing.space8),
			) {
				Text(
					text = row.title.resolve(context),
					color = colors.textPrimary,
					style = AppTheme.typography.title3Semibold,
				)

				// A null address shows the main_no_address text instead of an empty line.
				val address = row.address ?: stringResource(R.string.main_no_address)
				Text(
					text = address,
					color = colors.textSecondary,
					style = AppTheme.typography.caption2Medium,
				)
			}
			// Разделитель
			AppVerticalDivider(thickness = 0.5.dp)

			// Иконка списка
			Box(
				modifier = Modifier.size(width = 49.dp, height = 72.dp),
				contentAlignment = Alignment.CenterStart,
			) {
				Icon(
					painter = painterResource(AppIcons.list),
					contentDescription = null,
					modifier = Modifier.size(24.dp).alpha(0.5f),
					tint = colors.textPrimary,
				)
			}
		}
		AppDivider(thickness = 0.5.dp)
	}
}
