package ru.taldebex.core.designsystem.components.avatar

import androidx.compose.ui.graphics.Color
import java.util.Locale

object AvatarColors {

    // djb2-style hash over the seed's code points, reduced to a hue in degrees
    fun hueDegrees(seed: String): Float {
        var hash = 5381L
        var index = 0
        // Steps by Character.charCount so that a surrogate pair is hashed as one code point rather
        // than two chars.
        while (index < seed.length) {
            val codePoint = seed.codePointAt(index)
            // This is hash * 33 plus the code point, and long overflow wraps silently. For
            // example, "A" gives 5381 * 33 + 65 = 177638.
            hash = codePoint + ((hash shl 5) + hash)
            index += Character.charCount(codePoint)
        }
        // A negative hash leaves a negative remainder, so abs keeps the result in 0..359. For
        // example, "A" gives 177638 % 360 = 158.
        return Math.abs(hash % 360).toFloat()
    }

    /**
     * Returns the whole upper-cased trimmed name, not only its first letters, and returns "?"
     * only when that result is empty.
     */
    fun displayInitials(name: String): String {
        val trimmed = name.trim()
        val upperCase = trimmed.uppercase(Locale.ROOT)
        return if (upperCase.isEmpty()) "?" else upperCase
    }

    fun gradient(seed: String, darkTheme: Boolean): List<Color> {
        val hueDegrees = hueDegrees(seed)
        // The second stop is shifted 25.2 degrees in the dark theme and 28.8 in the light theme,
        // then wrapped past 360. For example, 350 + 25.2 becomes 15.2.
        if (darkTheme) {
            return listOf(Color.hsl(hueDegrees, 0.42f, 0.38f), Color.hsl((hueDegrees + 25.2f) % 360, 0.32f, 0.48f))
        }
        return listOf(Color.hsl(hueDegrees, 0.34f, 0.94f), Color.hsl((hueDegrees + 28.8f) % 360, 0.22f, 0.99f))
    }

    fun initials(firstName: String, lastName: String): String {
        val letters = arrayOf(firstName.trim().firstOrNull(), lastName.trim().firstOrNull())
        val joined = letters.filterNotNull().joinToString("")
        return joined.uppercase(Locale.ROOT)
    }
}
