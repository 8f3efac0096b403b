package ru.taldebex.utils

import ru.taldebex.core.designsystem.components.input.PhoneInput

/**
 * Phone numbers as the auth screens show them.
 */
object PhoneUtils {
    /**
     * The ten national digits with the country prefix and separators, e.g. "9001234567" gives
     * "+7 900 123 45 67". Any other text is normalized first.
     */
    fun formatPhone(phone: String): String = PhoneInput.format(PhoneInput.normalize(phone))
}
