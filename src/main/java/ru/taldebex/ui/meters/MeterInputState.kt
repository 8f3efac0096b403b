/*
 * Holds an immutable snapshot of what the meter input sheet draws. Its text fields are
 * TextResource values, resolved against a context at render time.
 */
package ru.taldebex.ui.meters

import ru.taldebex.core.text.TextResource

data class MeterInputState(
    val counterOid: Int,
    val title: TextResource,
    val location: TextResource,
    val previousText: TextResource?,
    val value: String,
    val placeholder: String,
    val showDecimal: Boolean,
    val consumptionText: TextResource,
    val errorText: TextResource?,
    val canApply: Boolean,
    val torchOn: Boolean,
    /** Фото уже прикреплено — кнопка камеры подсвечивается основным цветом. */
    val hasPhoto: Boolean,
)
