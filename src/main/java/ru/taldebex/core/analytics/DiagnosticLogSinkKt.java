/*
 * Empty holder class with no fields or methods.
 */
package ru.taldebex.core.analytics;

public final class DiagnosticLogSinkKt {
}
