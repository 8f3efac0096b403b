package ru.taldebex.core.network.diagnostics

import okhttp3.ConnectionPool
import okhttp3.Dns
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.net.InetAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * On-demand, bounded DNS → TCP/TLS → HTTP GET reachability probe for the diagnostics surface.
 *
 * [probe] sends a GET with the fixed user-agent [USER_AGENT] and returns a [ProbeResult] of how
 * far the request got.
 *
 * Deadline: [buildClient] sets `connectTimeout`/`readTimeout`/`writeTimeout` to
 * [stepTimeoutMs] each, and `callTimeout` to `CALL_TIMEOUT_STEPS * stepTimeoutMs`.
 */
class ServerProbe(
    private val dns: Dns,
    private val clock: () -> Long,
    private val stepTimeoutMs: Long,
    private val proxy: Proxy? = null,
) {
    constructor(
        dns: Dns = Dns.SYSTEM,
        stepTimeoutMs: Long = STEP_TIMEOUT_MS,
        proxy: Proxy? = null,
    ) : this(dns, System::currentTimeMillis, stepTimeoutMs, proxy)

    constructor() : this(Dns.SYSTEM, STEP_TIMEOUT_MS)

    // One shared executor, reused across every buildClient()/probe() call — not created per build.
    private val dnsExecutor = Executors.newCachedThreadPool(
        ThreadFactory { runnable -> Thread(runnable, DNS_THREAD_NAME) },
    )

    /**
     * Wraps every OkHttp lookup so DNS is bounded by stepTimeoutMs on its own, not only by
     * callTimeout.
     */
    private val boundedDns: Dns = object : Dns {
        override fun lookup(hostname: String): List<InetAddress> = resolveHostWithTimeout(hostname)
    }

    /**
     * Builds a fresh client whose DNS, proxy, event listener and timeouts are the probe's own.
     */
    fun buildClient(listener: TimingEventListener): OkHttpClient {
        return OkHttpClient.Builder().apply {
            dns(boundedDns)
            this@ServerProbe.proxy?.let { proxy(it) }
            // Zero idle connections means no connection is kept for reuse, so each probe measures
            // its own TCP and TLS setup.
            connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS))
            // Every call gets this same listener instance, so a built client belongs to one probe.
            eventListenerFactory { listener }
            // A failed attempt is reported as it is, not hidden by a second try.
            retryOnConnectionFailure(false)
            // Only redirects that switch between HTTP and HTTPS are refused. Same-scheme redirects
            // keep the builder's default.
            followSslRedirects(false)
            connectTimeout(stepTimeoutMs, TimeUnit.MILLISECONDS)
            readTimeout(stepTimeoutMs, TimeUnit.MILLISECONDS)
            writeTimeout(stepTimeoutMs, TimeUnit.MILLISECONDS)
            // With the default step this is 3 × 5000 = 15000 ms for the whole call.
            callTimeout(stepTimeoutMs * CALL_TIMEOUT_STEPS, TimeUnit.MILLISECONDS)
        }.build()
    }

    private fun resolveHost(host: String): List<InetAddress> = dns.lookup(host)

    /**
     * Runs [host]'s resolution inside the shared executor so a slow resolver can't hold the
     * caller past [stepTimeoutMs].
     */
    private fun resolveHostWithTimeout(host: String): List<InetAddress> {
        val future = dnsExecutor.submit(Callable { resolveHost(host) })
        return try {
            future.get(stepTimeoutMs, TimeUnit.MILLISECONDS)
        } catch (_: TimeoutException) {
            // Interrupts the lookup thread; the caller does not wait for it to finish.
            future.cancel(true)
            throw OriginalHostException(host, TimeoutException::class.java.simpleName)
        } catch (e: ExecutionException) {
            // UnknownHostException passes through unchanged. Other causes are wrapped by class
            // name, and a null cause is named as UnknownHostException.
            when (val cause = e.cause) {
                is UnknownHostException -> throw cause
                else -> throw OriginalHostException(host, cause?.javaClass?.simpleName ?: UnknownHostException::class.java.simpleName)
            }
        }
    }

    /**
     * Probes [url] and returns a [ProbeResult] describing how far the request got in the
     * DNS → TCP/TLS → HTTP GET sequence before stopping.
     */
    fun probe(url: String): ProbeResult {
        // An unparseable URL leaves host null and reported as "n/a". Building the request below
        // then throws, and that exception becomes httpError.
        val parsed = try {
            url.toHttpUrl()
        } catch (_: IllegalArgumentException) {
            null
        }
        val host = parsed?.host
        val listener = TimingEventListener(clock)

        val responseResult: Result<Int> = try {
            val emptyRequest = Request.Builder().url(url).header("User-Agent", USER_AGENT).build()
            val client = buildClient(listener)
            Result.success(client.newCall(emptyRequest).execute().use { response -> response.code })
        } catch (e: Exception) {
            // Restores the interrupt flag, because this catch swallows the exception.
            if (e is InterruptedException) Thread.currentThread().interrupt()
            Result.failure(e)
        }

        // The end time is read only after the call has finished or failed.
        return listener.buildResult(
            host ?: "n/a",
            responseResult.getOrNull(),
            responseResult.exceptionOrNull(),
            clock(),
        )
    }

    private companion object {
        // Number of step timeouts the whole call may take.
        const val CALL_TIMEOUT_STEPS = 3

        const val STEP_TIMEOUT_MS = 5000L

        const val USER_AGENT = "tric-diagnostics"

        const val DNS_THREAD_NAME = "server-probe-dns"
    }
}
