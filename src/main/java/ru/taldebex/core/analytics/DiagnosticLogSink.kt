/*
 * Screen views are logged with just their screen_name under the navigation domain. All other
 * events go to the event domain as one line built by formatPayload. Identity changes, property
 * changes and resets are logged as event lines too.
 */
package ru.taldebex.core.analytics

import ru.taldebex.core.analytics.ErrorInfoKt.looksLikeServerCode
import ru.taldebex.core.logger.LogDomain
import ru.taldebex.core.logger.LogDomainKt.domain
import timber.log.Timber

/**
 * Диагностическое зеркало аналитики: пишет события и навигацию экрана в лог.
 * Сбой записи не должен повлиять на работу приложения, проглатывается.
 */
class DiagnosticLogSink : AnalyticsSink {
    /**
     * The flag is ignored, so logging always stays on.
     */
    override fun setEnabled(enabled: Boolean) = Unit

    override fun track(payload: AnalyticsPayload) {
        runCatching {
            if (payload.name == "screen_view") {
                // A missing or non-string screen_name is logged as an empty name.
                val name = (payload.params["screen_name"] as? ParamValue.Str)?.v.orEmpty()
                domain(Timber, LogDomain.NAV).i("screen=%s", name)
            } else {
                domain(Timber, LogDomain.EVT).i("%s", payload.formatPayload())
            }
        }
    }

    override fun setUserId(userId: String?) {
        runCatching {
            // Only whether an id is present is logged, never the id itself.
            val state = if (userId == null) "cleared" else "set"
            domain(Timber, LogDomain.EVT).i("identity %s", state)
        }
    }

    override fun setProperty(
        key: String,
        value: String?,
    ) {
        runCatching {
            // A null value is printed as "null" by the format string.
            domain(Timber, LogDomain.EVT).i("prop %s=%s", key, value)
        }
    }

    override fun reset() {
        runCatching { domain(Timber, LogDomain.EVT).i("reset") }
    }

    /** Имя + типизированные параметры по ключам в отсортированном порядке. */
    private fun AnalyticsPayload.formatPayload(): String =
        buildString {
            append(name)
            // Keys are sorted, so params b=1, a=x produce "name a=x b=1".
            for ((k, v) in params.toSortedMap()) {
                // `server_code`, не похожий на код сервера, в лог не пишется.
                if (k == "server_code" && (v as? ParamValue.Str)?.v?.let { looksLikeServerCode(it) } != true) continue
                append(' ')
                append(k)
                append('=')
                // The when covers every ParamValue type, so no else branch is needed.
                append(
                    when (v) {
                        is ParamValue.Str -> v.v
                        is ParamValue.Num -> v.v.toString()
                        is ParamValue.Dec -> v.v.toString()
                        is ParamValue.Bool -> v.v.toString()
                    },
                )
            }
            // Revenue comes after all parameters.
            revenue?.let { append(" amount=").append(it.amount).append(" currency=").append(it.currency) }
        }
}
