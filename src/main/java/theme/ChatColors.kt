package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** Colors of the chat screen's own surfaces, beside the Material color scheme. */
data class ChatColors(
    val inputBarBackground: Color,
    val inputFieldBackground: Color,
)

/**
 * The chat colors in effect. Without a provided value both backgrounds are unspecified, so the
 * surface behind the input bar shows through.
 */
val LocalChatColors = staticCompositionLocalOf {
    ChatColors(inputBarBackground = Color.Unspecified, inputFieldBackground = Color.Unspecified)
}
