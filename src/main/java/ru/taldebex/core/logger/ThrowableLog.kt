/*
 * Each extension forwards its receiver to the same-named static helper in ThrowableLogKt and
 * returns that helper's result as is.
 */
@file:JvmName("ThrowableLogExt")

package ru.taldebex.core.logger

/** Kotlin-формы хелперов [ThrowableLogKt]: `error.toLogString()`, `error.brief()`, `error.rootCause()`. */
fun Throwable.toLogString(): String = ThrowableLogKt.toLogString(this)

fun Throwable.brief(): String = ThrowableLogKt.brief(this)

fun Throwable.rootCause(): Throwable = ThrowableLogKt.rootCause(this)
