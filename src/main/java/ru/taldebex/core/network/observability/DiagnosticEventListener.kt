/*
 * Times each call's DNS, TLS and overall phases and writes short HTTP log lines through the shared
 * HttpDiagnostics. Start callbacks record nanoTime stamps, and end or failure callbacks turn them
 * into milliseconds. DNS and TLS lines go through the host dedup of HttpDiagnostics. Response and
 * failure lines are keyed by EndpointTemplate and are dropped or suffixed by its throttle. Flags
 * set along the way let callFailed choose between a DNS-failure line and a generic one, and a
 * failed connect makes the host's next handshake loggable again.
 */
package ru.taldebex.core.network.observability

import java.io.IOException
import java.io.InterruptedIOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import timber.log.Timber
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.Protocol
import okhttp3.Response
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.domain
import ru.taldebex.core.logger.toLogString

/**
 * Per-call lifecycle observer. One instance per [okhttp3.Call] (created by the factories of
 * [HttpDiagnostics]) — so call-local state lives in plain fields, not a map keyed by `Call`.
 * DNS resolutions and TLS handshakes are logged only when new (dedup); responses and failures
 * are throttled against floods.
 */
internal class DiagnosticEventListener(
    private val diagnostics: HttpDiagnostics,
    private val hasAuthenticator: Boolean,
) : EventListener() {

    /**
     * Set at construction and again in callStart; this is the base for the ms of responses and
     * non-DNS failures.
     */
    @Volatile
    private var callStartNs: Long = diagnostics.nanoTime()

    /**
     * Stays NOT_STARTED unless a lookup began; callFailed pairs it with dnsFinished to detect a
     * lookup that never ended.
     */
    @Volatile
    private var dnsStartNs: Long = NOT_STARTED

    @Volatile
    private var dnsFinished: Boolean = false

    /**
     * Set by connectFailed and cleared by connectEnd, so it reflects the latest connect attempt
     * when callFailed runs.
     */
    @Volatile
    private var connectFailed: Boolean = false

    @Volatile
    private var secureConnectStartNs: Long = NOT_STARTED

    override fun callStart(call: Call) {
        callStartNs = diagnostics.nanoTime()
    }

    override fun dnsStart(call: Call, domainName: String) {
        dnsStartNs = diagnostics.nanoTime()
        // Reset so that a repeated lookup on the same call counts as unfinished until its own
        // dnsEnd.
        dnsFinished = false
    }

    @Suppress("TooGenericExceptionCaught")
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        // Any logging exception must never propagate into the client.
        try {
            // Set before any logging, so a logging error cannot make the lookup look failed to
            // callFailed.
            dnsFinished = true
            // A set makes order and duplicates irrelevant, so an identical re-resolution compares
            // equal and stays silent.
            val addrs = inetAddressList.mapNotNull { it.hostAddress }.toSet()
            if (diagnostics.isNewResolution(domainName, addrs)) {
                logger().i("dns ips=${addrs.size} ms=${elapsedMillis(dnsStartNs)}")
            }
        } catch (e: Throwable) {
        }
    }

    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) {
        // A later successful connect clears an earlier failure, so the fail line gets no "
        // connect=fail" marker.
        connectFailed = false
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException,
    ) {
        connectFailed = true
    }

    override fun secureConnectStart(call: Call) {
        secureConnectStartNs = diagnostics.nanoTime()
    }

    @Suppress("TooGenericExceptionCaught")
    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        try {
            val host = call.request().url.host
            if (diagnostics.isFirstHandshake(host)) {
                // A null handshake is logged with "-" as its version.
                logger().i("tls ver=${handshake?.tlsVersion?.javaName ?: "-"} ms=${elapsedMillis(secureConnectStartNs)}")
            }
        } catch (e: Throwable) {
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun responseHeadersEnd(call: Call, response: Response) {
        try {
            val code = response.code
            // For clients with an authenticator, 401 responses produce no line at all.
            if (hasAuthenticator && code == UNAUTHORIZED) return
            val (template, method) = EndpointTemplate.of(call.request())
            // The status code is part of the key, so "GET /x 200" and "GET /x 500" are throttled
            // separately.
            val key = "$method $template $code"
            // A null from admit drops the line; otherwise its value is appended to the line
            // unchanged.
            val why = diagnostics.throttle.admit(key) ?: return
            val line = "$method $template $code ms=${elapsedMillis(callStartNs)}$why"
            // Codes of 400 and above are warnings, so 404 becomes w and 302 becomes i.
            if (code >= FIRST_ERROR_CODE) logger().w(line) else logger().i(line)
        } catch (e: Throwable) {
        }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun callFailed(call: Call, ioe: IOException) {
        try {
            val timeout = ioe is InterruptedIOException && ioe.message == "timeout"
            // Cancelled calls are skipped, except for a cancel-caused timeout.
            if (!call.isCanceled() || timeout) {
                val request = call.request()
                val host = request.url.host
                // Clearing the host's handshake mark here makes its next TLS line log again.
                if (connectFailed) diagnostics.onConnectFailed(host)
                // The lookup began but dnsEnd never ran, so the failure is reported as a DNS
                // failure.
                if (dnsStartNs != NOT_STARTED && !dnsFinished) {
                    // Failed DNS lookup: one line keyed by host and exception type
                    val key = "dnsFail $host ${ioe.javaClass.name}"
                    diagnostics.throttle.admit(key)?.let {
                        logger().w("dnsFail ex=${ioe.toLogString()} ms=${elapsedMillis(dnsStartNs)}$it")
                    }
                } else {
                    val (template, method) = EndpointTemplate.of(request)
                    val state = if (connectFailed) " connect=fail" else ""
                    // Unlike the dnsFail key, this key leaves out the exception type, so all
                    // failures of one endpoint share one throttle entry.
                    val key = "fail $method $template"
                    diagnostics.throttle.admit(key)?.let {
                        logger().w(
                            "fail $method $template ex=${ioe.toLogString()}$state" +
                                " ms=${elapsedMillis(callStartNs)}$it",
                        )
                    }
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Truncating division: a start of 1_000_000_000 ns and a now of 1_250_999_999 ns give 250 ms.
     */
    private fun elapsedMillis(startNs: Long): Long = (diagnostics.nanoTime() - startNs) / NANOS_IN_MS

    private companion object {
        private fun logger() = Timber.domain(LogDomain.HTTP)

        const val UNAUTHORIZED = 401

        const val FIRST_ERROR_CODE = 400

        private const val NANOS_IN_MS = 1_000_000L
        const val NOT_STARTED = -1L
    }
}
