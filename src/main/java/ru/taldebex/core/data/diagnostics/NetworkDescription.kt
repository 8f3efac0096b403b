package ru.taldebex.core.data.diagnostics

import android.net.LinkProperties
import android.net.NetworkCapabilities
import android.os.Build
import ru.taldebex.core.data.diagnostics.NetworkDescriptionKt.isAtLeast

/** Describes a network's transports, capability flags and Private DNS state as short labels. */
@Suppress("NewApi") // isPrivateDnsActive is only reached after the isAtLeast(P) check
object NetworkDescription {
    /** Transports reported by `NetworkCapabilities.hasTransport`, in report order. */
    private val transportTypes: List<Pair<Int, String>> = listOf(
        NetworkCapabilities.TRANSPORT_WIFI to "WIFI",
        NetworkCapabilities.TRANSPORT_CELLULAR to "CELLULAR",
        NetworkCapabilities.TRANSPORT_VPN to "VPN",
        NetworkCapabilities.TRANSPORT_ETHERNET to "ETHERNET",
        NetworkCapabilities.TRANSPORT_BLUETOOTH to "BLUETOOTH",
    )

    /** Capabilities reported by `NetworkCapabilities.hasCapability`, in report order. */
    private val capabilityFlags: List<Pair<Int, String>> = listOf(
        NetworkCapabilities.NET_CAPABILITY_INTERNET to "INTERNET",
        NetworkCapabilities.NET_CAPABILITY_VALIDATED to "VALIDATED",
        NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL to "CAPTIVE_PORTAL",
        NetworkCapabilities.NET_CAPABILITY_NOT_METERED to "NOT_METERED",
        NetworkCapabilities.NET_CAPABILITY_NOT_VPN to "NOT_VPN",
        NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED to "NOT_RESTRICTED",
    )

    /** Label for an unavailable value: Private DNS needs API 28+. */
    const val NOT_AVAILABLE = "n/a"

    /** The active transport labels as a `[…]` list, in [transportTypes] order. */
    fun transports(capabilities: NetworkCapabilities): String = transportTypes
        .filter { (transport, _) -> capabilities.hasTransport(transport) }
        .joinToString(prefix = "[", postfix = "]", separator = ",") { (_, label) -> label }

    /** The present capability labels as a `[…]` list, in [capabilityFlags] order. */
    fun flags(capabilities: NetworkCapabilities): String = capabilityFlags
        .filter { (capability, _) -> capabilities.hasCapability(capability) }
        .joinToString(prefix = "[", postfix = "]", separator = ",") { (_, label) -> label }

    /**
     * `on`/`off` from `LinkProperties.isPrivateDnsActive` (API 28+); `n/a` below API 28 or when
     * link properties are unavailable.
     */
    fun privateDns(
        linkProperties: LinkProperties?,
        sdkInt: Int = Build.VERSION.SDK_INT,
    ): String = when {
        // The SDK check comes first so isPrivateDnsActive is never reached below API 28, and the
        // null check lets the next branch use linkProperties directly. sdkInt is a parameter so
        // callers can pass any API level.
        !isAtLeast(sdkInt, Build.VERSION_CODES.P) || linkProperties == null -> NOT_AVAILABLE
        // Reached only on API 28 or newer with non-null link properties.
        linkProperties.isPrivateDnsActive -> "on"
        else -> "off"
    }
}
