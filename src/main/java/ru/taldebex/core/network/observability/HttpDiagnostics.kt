package ru.taldebex.core.network.observability

import java.util.concurrent.ConcurrentHashMap
import ru.taldebex.core.logger.LogThrottle

/**
 * Bounded, thread-safe dedup state for verbose HTTP diagnostics:
 *  - which (host → address set) resolutions were already logged: re-resolutions to the same addresses
 *    stay silent, a changed address set is logged again;
 *  - which hosts already logged a TLS handshake, so only a host's first TLS version gets a "tls" line.
 *
 * Both collections are cleared once they reach [MAX_HOSTS] hosts. [throttle] collapses request/failure floods.
 */
internal class HttpDiagnostics(
    internal val throttle: LogThrottle = LogThrottle(),
    internal val nanoTime: () -> Long = System::nanoTime,
) {
    /** host → last known address set */
    private val resolvedAddresses = ConcurrentHashMap<String, Set<String>>()

    /** hosts that already logged a TLS handshake line */
    private val handshakeHosts: MutableSet<String> = ConcurrentHashMap.newKeySet()

    // Lock guarantees the maps can never transiently exceed MAX_HOSTS under concurrent resolutions
    // (clear and the write that follows must not be interleaved with another thread's).
    @Synchronized
    internal fun isNewResolution(host: String, addresses: Set<String>): Boolean {
        // Only an unseen host triggers the wipe, so a known host changing its addresses never
        // clears the map. Wiping everything means every host logs once more afterwards.
        if (!resolvedAddresses.containsKey(host) && resolvedAddresses.size >= MAX_HOSTS) resolvedAddresses.clear()
        // put returns the previous set. Set equality makes an identical re-resolution return
        // false, while a first sighting (null) or a changed set returns true.
        return resolvedAddresses.put(host, addresses) != addresses
    }

    @Synchronized
    internal fun isFirstHandshake(host: String): Boolean {
        // Same ceiling rule as isNewResolution: only a new host at MAX_HOSTS clears the set.
        if (host !in handshakeHosts && handshakeHosts.size >= MAX_HOSTS) handshakeHosts.clear()
        // add returns false for a host already present, which silences repeat handshakes.
        return handshakeHosts.add(host)
    }

    /** After a failed connect the next successful handshake under the same host is logged again. */
    @Synchronized
    internal fun onConnectFailed(host: String) {
        // Removing the host makes the next handshake for it count as first again.
        handshakeHosts.remove(host)
    }

    /**
     * okhttp3.EventListener.Factory producing a [DiagnosticEventListener] per call for clients with an
     * authenticator (their 401 responses are not logged).
     */
    val listenerFactory: okhttp3.EventListener.Factory =
        okhttp3.EventListener.Factory { DiagnosticEventListener(this, hasAuthenticator = true) }

    /** Same as [listenerFactory], for clients without an authenticator. */
    val plainListenerFactory: okhttp3.EventListener.Factory =
        okhttp3.EventListener.Factory { DiagnosticEventListener(this, hasAuthenticator = false) }

    private companion object {
        /** Per-map host ceiling. */
        const val MAX_HOSTS = 256
    }
}
