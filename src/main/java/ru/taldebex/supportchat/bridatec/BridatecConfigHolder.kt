package ru.taldebex.supportchat.bridatec

import cd.a_2
import okhttp3.OkHttpClient
import bridatec.v_2
import ru.taldebex.core.network.observability.HttpDiagnostics

internal class BridatecConfigHolder(
    private val settings: BridatecSettings,
    private val store: a_2,
    private val trust: LegacyChatTrust,
    private val diagnostics: HttpDiagnostics
) {
    /**
     * The config is built once, on first access. Kotlin's default lazy is synchronized, so
     * concurrent callers share one instance.
     */
    private val current = lazy {
        v_2(
            baseUrl = settings.baseUrl,
            inboxIdentifier = settings.inboxIdentifier,
            storage = SafeBridatecStorage(store),
            okHttpConfig = okHttpConfig(diagnostics, trust::configure)
        )
    }

    val config: v_2
        get() = current.value

    companion object {
        fun okHttpConfig(
            diagnostics: HttpDiagnostics,
            trust: (OkHttpClient.Builder) -> Unit
        ): (OkHttpClient.Builder) -> Unit {
            // trust runs first, so diagnostics sees the builder after trust has configured it.
            return { builder ->
                trust(builder)
                diagnostics.apply(builder, destination = "Bridatec")
            }
        }
    }
}
