package ru.taldebex.core.designsystem.components.chip

import androidx.compose.runtime.Immutable

/**
 * Row data for one account picker entry.
 *
 * Indicator and a11y label are pre-resolved so [AccountChipItem] is
 * pure data.
 *
 * @property key unique stable key for keyed lists.
 * @property title user-facing primary label.
 * @property indicator what to paint as the chip's left slot.
 * @property stateDescription pre-formatted a11y hint.
 */
@Immutable
public data class AccountChipItem(
    val key: String,
    val title: String,
    val indicator: AccountIndicator,
    val stateDescription: String,
)
