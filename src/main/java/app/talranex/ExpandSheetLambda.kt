package app.talranex

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the offices sheet fully (the focused office's effect).
 */
@OptIn(ExperimentalMaterial3Api::class)
class ExpandSheetLambda(val sheetState: SheetState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sheetState.expand()
}
