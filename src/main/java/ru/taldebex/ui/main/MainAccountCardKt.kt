/*
 * Draws an account card from an AccountPage: a header with title, optional address and two icon
 * buttons, a balance block and an open button, with each part masked by skeleton or shimmer
 * modifiers while balanceLoading is set. AccountCard composes AccountContent, which works out an
 * unknown flag and an amount color and hands both to BalanceAmount. AccountAddress is a separate
 * clickable address row that swaps in a placeholder when there is no address. scaleStyle rescales
 * the amount text styles by screen density, and accountPage builds a finished, non-loading page
 * from raw balance numbers.
 */
package ru.taldebex.ui.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import ru.taldebex.R
import ru.taldebex.core.designsystem.components.button.AppButton
import ru.taldebex.core.designsystem.components.button.AppIconButton
import ru.taldebex.core.designsystem.components.card.AppCard
import ru.taldebex.core.designsystem.components.card.AppCardStyle
import ru.taldebex.core.designsystem.components.state.shimmer
import ru.taldebex.core.designsystem.components.state.skeleton
import ru.taldebex.core.designsystem.icons.AppIcons
import ru.taldebex.core.designsystem.theme.AppSpacing
import ru.taldebex.core.designsystem.theme.AppTheme
import ru.taldebex.core.model.pay.AccountBalance
import ru.taldebex.core.text.TextResource

/**
 * All three controls are disabled while the balance loads, but only the remove icon also checks
 * isOpenBusy; the open button stays enabled while busy and receives the flag as its loading state
 * instead.
 */
@Composable
fun AccountCard(
    page: AccountPage,
    onOpen: () -> Unit,
    onActions: () -> Unit,
    onRemove: () -> Unit,
    modifier: Modifier = Modifier,
    isOpenBusy: Boolean = false,
) {
    AppCard(
        modifier = modifier.fillMaxWidth(),
        style = AppCardStyle.Account,
    ) {
        Column(modifier = Modifier.fillMaxWidth().padding(AppSpacing.space12)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column only the width left after the two icon buttons,
                // so the icons keep their size, and maxLines 1 keeps each text line to a single
                // row.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Column(verticalArrangement = Arrangement.spacedBy(AppSpacing.space4)) {
                        Text(
                            text = page.title.resolve(LocalContext.current),
                            style = AppTheme.typography.bodySemibold,
                            color = AppTheme.colors.textPrimary,
                            maxLines = 1,
                            modifier = Modifier.skeleton(page.balanceLoading),
                        )
                        // When address is null the second line is left out entirely, so the header
                        // shows only the title.
                        page.address?.let { address ->
                            Text(
                                text = address,
                                style = AppTheme.typography.caption,
                                color = AppTheme.colors.textSecondary,
                                maxLines = 1,
                                modifier = Modifier.skeleton(page.balanceLoading),
                            )
                        }
                    }
                }
                AppIconButton(
                    icon = AppIcons.dotsThree,
                    enabled = !page.balanceLoading,
                    onClick = onActions,
                    contentDescription = stringResource(R.string.main_account_actions),
                )
                AppIconButton(
                    icon = AppIcons.trash,
                    enabled = !page.balanceLoading && !isOpenBusy,
                    onClick = onRemove,
                    contentDescription = stringResource(R.string.main_account_remove_action),
                )
            }

            AccountContent(page = page)

            AppButton(
                text = stringResource(R.string.main_open_account),
                onClick = onOpen,
                modifier = Modifier.fillMaxWidth(),
                enabled = !page.balanceLoading,
                loading = isOpenBusy,
            )
        }
    }
}

@Composable
fun AccountContent(page: AccountPage) {
    // This short-circuits to false while loading, so isBalanceUnknown is consulted only once data
    // has arrived, and the loading placeholder always wins over the dash in BalanceAmount.
    val balanceUnknown = !page.balanceLoading && isBalanceUnknown(page)
    val indicatorColor = textColor(balanceAmountIndicator(page.balance))

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer(page.balanceLoading),
    ) {
        Column(
            modifier = Modifier
                .padding(
                    start = AppSpacing.space12,
                    top = AppSpacing.space16,
                    end = AppSpacing.space12,
                    bottom = AppSpacing.space12,
                ),
        ) {
            BalanceAmount(
                page = page,
                isUnknown = balanceUnknown,
                indicatorColor = indicatorColor,
            )
            Text(
                text = page.note.resolve(LocalContext.current),
                style = AppTheme.typography.caption,
                color = AppTheme.colors.textSecondary,
                minLines = 1,
                modifier = Modifier.skeleton(page.balanceLoading),
            )
        }
        // The Box stacks this caption over the padded column, pinned top-right; its color follows
        // the balance status, while the amount's color follows the amount indicator, so the two
        // colors can differ.
        Text(
            text = balanceCaption(page.balance).resolve(LocalContext.current),
            style = AppTheme.typography.captionSemibold,
            color = textColor(balanceIndicator(page.balance?.status)),
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(horizontal = AppSpacing.space16, vertical = AppSpacing.space12)
                .skeleton(page.balanceLoading),
        )
    }
}

@Composable
fun BalanceAmount(
    page: AccountPage,
    isUnknown: Boolean,
    indicatorColor: Color,
) {
    val density = LocalDensity.current
    // Loading is checked first, so a loading page shows the fixed placeholder digits even if it
    // would also count as unknown; an unknown balance shows a dash and no currency sign.
    val amountText = when {
        page.balanceLoading -> "0 000,00"
        isUnknown -> "—"
        else -> page.amountText
    }
    Row(
        verticalAlignment = Alignment.Bottom,
    ) {
        Text(
            text = amountText,
            style = AppTheme.typography.displayAmount.scaleStyle(density),
            color = indicatorColor,
            modifier = Modifier
                .skeleton(page.balanceLoading)
                .testTag("accountBalance"),
        )
        // The ruble sign appears only beside a real amount, at half the amount color's alpha,
        // shifted 2 dp left and lifted 3 dp by bottom padding within the bottom-aligned row.
        if (!page.balanceLoading && !isUnknown) {
            Text(
                text = "₽",
                style = AppTheme.typography.displayCurrency.scaleStyle(density),
                color = indicatorColor.copy(alpha = 0.5f),
                modifier = Modifier
                    .padding(bottom = 3.dp)
                    .offset(x = (-2).dp, y = 0.dp),
            )
        }
    }
}

@Composable
fun AccountAddress(
    address: String?,
    isLoading: Boolean,
    onClick: () -> Unit,
) {
    // Null, empty or whitespace-only addresses count as placeholders: the row shows the no-address
    // string, ignores clicks and dims the caret to 0.4 alpha.
    val isPlaceholder = address.isNullOrBlank()
    // clickable comes before padding, so the touch area includes the 12 dp padding; clicks are
    // also turned off while loading.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .shimmer(isLoading)
            .clickable(
                enabled = !isPlaceholder && !isLoading,
                onClick = onClick,
            )
            .padding(AppSpacing.space12),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = if (isPlaceholder) {
                stringResource(R.string.main_no_address)
            } else {
                address.orEmpty()
            },
            style = AppTheme.typography.footnoteMedium,
            color = AppTheme.colors.textSecondary,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier
                .weight(1f)
                .skeleton(isLoading),
        )
        Icon(
            painter = painterResource(AppIcons.caretRight),
            contentDescription = null,
            modifier = Modifier
                .size(15.dp)
                .alpha(if (isPlaceholder) 0.4f else 1f),
            tint = AppTheme.colors.textSecondary,
        )
    }
}

// Reinterprets the style's sizes as pixels of the given density.
fun TextStyle.scaleStyle(density: Density): TextStyle = with(density) {
    // Float.toSp divides by density times font scale, so with density 2 and font scale 1 a size of
    // 32 becomes 16 sp, which is drawn as 32 physical pixels.
    copy(
        fontSize = fontSize.value.toSp(),
        lineHeight = lineHeight.value.toSp(),
        letterSpacing = letterSpacing.value.toSp(),
    )
}

fun accountPage(
    balance: Double?,
    averageOpeningBalance: Double?,
    noteRes: Int? = null,
    noteArg: String? = null,
): AccountPage {
    val accountBalance = AccountBalance.of(balance, averageOpeningBalance)
    val title = TextResource.Raw("Л/с 1")
    val amountText = balanceAmountText(accountBalance)
    // Without noteRes the note is empty raw text; with noteRes but no noteArg it gets an empty
    // argument list rather than a null entry.
    val note = if (noteRes != null) {
        TextResource.Res(noteRes, if (noteArg != null) listOf(noteArg) else emptyList())
    } else {
        TextResource.Raw("")
    }
    // The leading 1L, the title, the address and the trailing false are fixed, so pages built here
    // differ only in balance, amount text and note.
    return AccountPage(1L, title, accountBalance, amountText, note, "ул. Примерная, 1", false)
}
