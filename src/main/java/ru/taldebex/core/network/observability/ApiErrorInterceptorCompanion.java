/*
 * An empty class; ApiErrorInterceptor keeps one static instance of it.
 */
package ru.taldebex.core.network.observability;

public final class ApiErrorInterceptorCompanion {
}
