package app.chat.attach2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer handler that reports taps and long presses only when the matching action is enabled. */
fun attachmentStateCollector(
    hasLessAction: Boolean,
    hasMoreAction: Boolean,
    lessState: MutableState<Boolean>,
    moreState: MutableState<Boolean>,
): suspend PointerInputScope.() -> Unit = {
    val onTap: ((Offset) -> Unit)? = if (hasLessAction) { { lessState.value = true } } else null
    val onLongPress: ((Offset) -> Unit)? = if (hasMoreAction) { { moreState.value = true } } else null
    detectTapGestures(
        onLongPress = onLongPress,
        onTap = onTap,
    )
}
