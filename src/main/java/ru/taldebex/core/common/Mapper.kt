package ru.taldebex.core.common

/**
 * Turns one model into another, e.g. a network response into a domain model.
 */
interface Mapper<in I, out O> {
    fun map(data: I): O
}
