package app.main

import kotlinx.coroutines.CoroutineScope
import ru.taldebex.core.designsystem.components.sheet.AppSheetState

/** Hides [state]; every [kind] runs the same body. */
class SheetHideCoroutine(
    val state: AppSheetState,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The launched job completes when state.hide() returns.
        state.hide()
    }
}
