/*
 * Builds a meter reading keystroke by keystroke as immutable text with a comma decimal separator,
 * at most MAX_INTEGER_DIGITS integer digits and precision fraction digits; every edit returns a
 * new copy.
 */
package ru.taldebex.ui.meters

import java.math.BigDecimal
import ru.taldebex.core.model.counters.CounterUnit
import ru.taldebex.ui.meters.MeterValueInputKt.formatMeterValue

data class MeterValueInput(val text: String = "", val precision: Int) {

    val showDecimal: Boolean get() = precision > 0

    fun append(char: Char): MeterValueInput {
        if (char.isDigit()) {
            val separatorAt = text.indexOf(SEPARATOR)
            return when {
                // A lone zero is replaced, so typing 0 then 5 gives "5", not "05".
                text.isEmpty() || text == "0" -> copy(text = char.toString())
                // With precision 2, "12,34" has 5 - 2 - 1 = 2 fraction digits, so further digits
                // are ignored.
                separatorAt >= 0 && text.length - separatorAt - 1 >= precision -> this
                separatorAt < 0 && text.length >= MAX_INTEGER_DIGITS -> this
                else -> copy(text = text + char)
            }
        }
        // A dot is accepted too but stored as a comma; on empty text this gives "0,".
        if ((char == SEPARATOR || char == '.') && precision != 0 && !text.contains(SEPARATOR)) {
            return copy(text = if (text.isEmpty()) "0$SEPARATOR" else text + SEPARATOR)
        }
        return this
    }

    fun backspace(): MeterValueInput = copy(text = text.dropLast(1))

    fun clear(): MeterValueInput = copy(text = "")

    fun isEmpty(): Boolean = text.isEmpty()

    /** Null while empty — "no value" is not zero. */
    fun toBigDecimal(): BigDecimal? {
        if (text.isEmpty()) return null
        // A trailing separator is dropped, so "12," parses as 12.
        return text.removeSuffix(SEPARATOR.toString()).replace(SEPARATOR, '.').toBigDecimalOrNull()
    }

    companion object {
        const val SEPARATOR = ','

        const val MAX_INTEGER_DIGITS = 10

        fun of(value: BigDecimal?, unit: CounterUnit): MeterValueInput =
            MeterValueInput(value?.let { formatMeterValue(it, unit) }.orEmpty(), unit.decimals)
    }
}
