/*
 * Wraps a Material 3 SheetState, keeps it internal to the module and exposes only a suspending
 * hide.
 */
package ru.taldebex.core.designsystem.components.sheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class AppSheetState(internal val sheetState: SheetState) {

    /**
     * Suspends until hiding has finished.
     */
    suspend fun hide() {
        sheetState.hide()
    }
}
