/*
 * Empty final class with no members, state or behavior.
 */
package ru.taldebex.core.network.observability;

public final class NetworkObservabilityMarker {
}
