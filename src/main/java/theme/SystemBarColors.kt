package theme

import android.graphics.Color

/** Colors of the system bars behind the chat. */
object SystemBarColors {
    /**
     * Scrim under a light navigation bar where the platform can't draw dark navigation icons
     * (below API 26): near-opaque white, so the light-mode icons stay readable.
     */
    val navigationBarScrim: Int = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
}
