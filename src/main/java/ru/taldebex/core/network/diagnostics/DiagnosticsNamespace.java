/*
 * Declares an empty, final class in the diagnostics package; it has no fields, constructors or
 * methods of its own.
 */
package ru.taldebex.core.network.diagnostics;

public final class DiagnosticsNamespace {}
