/*
 * Builds interactive catalog samples whose state lives in rememberSaveable. The selected segment
 * and the switch value therefore survive configuration changes and saved-state restoration.
 * controlSection puts the number-pad text, a two-option segmented control and a labeled switch
 * into one LazyListScope item. Each control is controlled: it shows the saved value and writes a
 * new value back through its callback. A fixed list of five account chips is also defined, each
 * pairing an indicator color with a status label.
 */
package ru.taldebex.core.designsystem.catalog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import ru.taldebex.core.designsystem.components.chip.AccountChipItem
import ru.taldebex.core.designsystem.components.chip.AccountIndicator
import ru.taldebex.core.designsystem.components.control.AppSegmentedControl
import ru.taldebex.core.designsystem.components.control.AppSwitch
import ru.taldebex.core.designsystem.theme.AppTheme

/**
 * Controls section — account chips, number pad, segmented control and switch samples.
 */

// ── Account chips data ────────────────────────────────────────────────────────

private val accountChips = persistentListOf(
    AccountChipItem("0", "№3456789", AccountIndicator.Danger,  "Есть долг"),
    AccountChipItem("1", "№1234567", AccountIndicator.Accent,  "К оплате"),
    AccountChipItem("2", "№7654321", AccountIndicator.Warning, "Только пени"),
    AccountChipItem("3", "№1112223", AccountIndicator.Success, "Всё оплачено"),
    AccountChipItem("4", "№9998887", AccountIndicator.Neutral, "Нет данных"),
)

// ── Number pad ────────────────────────────────────────────────────────────────

@Composable
private fun numberPadSection() {
    // The digits string is saved state that starts empty.
    val digits = rememberSaveable { mutableStateOf("") }

    CatalogSection("Number pad") {
        // The text reads the current value of the state, so any change to digits recomposes this
        // Text.
        Text(text = digits.value)
    }
}

// ── Segmented control ─────────────────────────────────────────────────────────

@Composable
private fun segmentedControlSection() {
    // The int state holds a primitive index without boxing. Index 0 selects "Телефон" at first.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    // The control reports a tap through onSelect and shows the new segment only after selected is
    // updated.
    AppSegmentedControl(
        items = persistentListOf("Телефон", "Почта"),
        selectedIndex = selected,
        onSelect = { selected = it },
    )
}

// ── Switch ────────────────────────────────────────────────────────────────────

@Composable
private fun switchSection() {
    var checked by rememberSaveable { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight 1f lets the label fill the width the switch leaves, which keeps the switch at the
        // row's end.
        Text(
            text  = "Оплатить пени",
            modifier = Modifier.weight(1f),
            style = AppTheme.typography.bodyMedium,
            color = AppTheme.colors.textPrimary,
        )
        // The switch changes only through checked, which its callback updates.
        AppSwitch(checked = checked, onCheckedChange = { checked = it })
    }
}

fun LazyListScope.controlSection() {
    // All three samples share one lazy item, so they scroll together and their saved state belongs
    // to that item.
    item {
        numberPadSection()
        segmentedControlSection()
        switchSection()
    }
}
