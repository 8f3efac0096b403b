/*
 * A closed set of value wrappers, so a when over them needs no else.
 */
package ru.taldebex.core.analytics

/** Разрешённые скалярные типы параметров события. */
sealed interface ParamValue {
    data class Str(
        val v: String,
    ) : ParamValue

    data class Num(
        val v: Long,
    ) : ParamValue {
        /**
         * Int arguments are widened to the stored Long.
         */
        constructor(v: Int) : this(v.toLong())
    }

    data class Dec(
        val v: Double,
    ) : ParamValue

    data class Bool(
        val v: Boolean,
    ) : ParamValue
}
