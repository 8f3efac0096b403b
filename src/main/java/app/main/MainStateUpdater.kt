package app.main

import app.chat.SendStatus
import app.chat.SurveyDraft
import ru.taldebex.ui.main.MainUiState

/**
 * Value-capturing state updaters: selects an account, sets the readings input revision,
 * or sets the survey rating while the draft is editable.
 */
class MainStateUpdater(
    @JvmField val value: Int,
    @JvmField val mode: Int,
) : Function1<Any, Any> {
    /**
     * Mode 0 sets the selected account index and mode 1 sets the readings input revision. Any
     * other mode treats p1 as a SurveyDraft.
     */
    override fun invoke(p1: Any): Any {
        return when (mode) {
            0 -> (p1 as MainUiState).copy(selectedAccountIndex = value)
            1 -> (p1 as MainUiState).copy(readingsInputRevision = value)
            else -> {
                val current = p1 as SurveyDraft
                // A non-editable draft is returned unchanged. Setting a rating also resets
                // sendStatus to Idle.
                if (!current.isEditable) current else current.copy(rating = value, sendStatus = SendStatus.Idle)
            }
        }
    }
}
