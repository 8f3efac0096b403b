/*
 * Declares an empty final class with no fields or methods.
 */
package ru.taldebex.core.analytics.di;

public final class HiltWrapper_AnalyticsModule {
}
