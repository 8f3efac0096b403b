package ru.taldebex.core.network.diagnostics

/**
 * Outcome of a single [ServerProbe.probe] run, split into DNS, TCP, TLS and HTTP stages.
 */
data class ProbeResult(
    val host: String,
    val viaProxy: Boolean,
    val ipCount: Int?,
    val dnsMs: Long?,
    val dnsError: String?,
    val connectMs: Long?,
    val connectError: String?,
    val tlsVersion: String?,
    val tlsMs: Long?,
    val tlsError: String?,
    val httpCode: Int?,
    val httpMs: Long?,
    val httpError: String?,
) {
    /**
     * Single-line summary: the host, whether a proxy was used, and an `ok`/`fail` token for each
     * stage that has a result.
     */
    fun describe(): String {
        val dnsPart = formatStatus(
            label = "dns",
            error = dnsError,
            okDetail = dnsMs?.let { "ok(ips=${ipCount ?: 0},${it}ms)" },
        )
        val tcpPart = formatStatus(
            label = "tcp",
            error = connectError,
            okDetail = connectMs?.let { "ok(${it}ms)" },
        )
        val tlsPart = formatStatus(
            label = "tls",
            error = tlsError,
            okDetail = tlsVersion?.let { "$it(${tlsMs}ms)" },
        )
        val httpPart = formatStatus(
            label = "http",
            error = httpError,
            okDetail = httpCode?.let { "$it(${httpMs}ms)" },
        )
        return "probe host=$host${if (viaProxy) " via=proxy" else ""}" +
            listOf(dnsPart, tcpPart, tlsPart, httpPart).filterNotNull()
                .joinToString(separator = "") { " $it" }
    }

    companion object {
        /**
         * Formats one stage row: a failed stage (non-null [error]) is `label=fail(error)`, a stage
         * that never ran (null [okDetail]) is omitted entirely (null), and a successful stage is
         * `label=okDetail`.
         */
        private fun formatStatus(label: String, error: String?, okDetail: String?): String? = when {
            // Error wins over okDetail, so a stage with both a timing and an error prints as fail.
            error != null -> "$label=fail($error)"
            okDetail != null -> "$label=$okDetail"
            else -> null
        }
    }
}
