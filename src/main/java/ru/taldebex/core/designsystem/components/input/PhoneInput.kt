package ru.taldebex.core.designsystem.components.input

object PhoneInput {
    /**
     * The methods below use the literal 10, not this constant.
     */
    const val NATIONAL_LENGTH = 10
    val separatorPositions = intArrayOf(3, 6, 8)

    fun normalize(raw: String): String {
        var digits = raw.filter { it.isDigit() }
        // The length check keeps a 10-digit input starting with 7 or 8 whole. Only longer inputs
        // lose their first digit.
        if (digits.length > 10 && (digits.first() == '7' || digits.first() == '8')) {
            digits = digits.drop(1)
        }
        return digits.take(10)
    }

    fun format(national: String): String {
        val sb = StringBuilder("+7 ")
        national.forEachIndexed { position, c ->
            if (separatorPositions.contains(position)) {
                sb.append(' ')
            }
            sb.append(c)
        }
        return sb.toString()
    }

    // The "+7 " prefix plus one space for every separator before the offset.
    internal fun formattedOffset(nationalOffset: Int): Int {
        val offset = nationalOffset + 3
        // Strict < keeps an offset that sits on a separator before the space: 3 maps to 6, 4
        // to 8 and 7 to 12.
        val separators = separatorPositions.count { it < nationalOffset }
        return offset + separators
    }

    // The last national offset whose formatted position does not exceed the given one.
    internal fun nationalOffset(formattedOffset: Int, nationalLength: Int): Int {
        // Formatted offsets inside the "+7 " prefix match no candidate and fall back to 0.
        return (0..nationalLength).lastOrNull { formattedOffset(it) <= formattedOffset } ?: 0
    }

    fun username(national: String): String? {
        // Returns a value only for exactly 10 characters, otherwise null. The result has no
        // spaces, unlike format.
        if (national.length == 10) {
            return "+7$national"
        }
        return null
    }

    fun normalizeLogin(raw: String): String {
        var digits = raw.filter { it.isDigit() }
        // Unlike normalize, a leading 7 or 8 is tested at any length. Empty digits stay as they
        // are.
        if (digits.firstOrNull() == '7' || digits.firstOrNull() == '8') {
            digits = digits.drop(1)
        }
        return digits.take(10)
    }
}
