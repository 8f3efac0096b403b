package codeinput

import kotlin.jvm.internal.Ref
import ru.taldebex.ui.code.CodeInputUiState

// Writes the current timer value into the state; caseIndex 0 also clears the flag after it.
class CodeInputStateUpdater(
    val timerTime: Ref.IntRef,
    val caseIndex: Int
) : (CodeInputUiState) -> CodeInputUiState {

    /**
     * Reads timerTime when the update runs, not when it is built. copy keeps every other field.
     */
    override fun invoke(state: CodeInputUiState): CodeInputUiState {
        return when (caseIndex) {
            0 -> state.copy(timer = timerTime.element, canResend = false)
            else -> state.copy(timer = timerTime.element)
        }
    }
}
