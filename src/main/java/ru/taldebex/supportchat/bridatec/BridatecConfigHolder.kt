/*
 * Builds a single BridatecConfig on the first read of config. It draws on the settings, a
 * SafeBridatecStorage wrapper and an OkHttp configurator that applies trust settings and then the
 * diagnostics listener. Storage and the send-logs provider are dagger Lazy, so they are obtained
 * only when first used.
 */
package ru.taldebex.supportchat.bridatec

import dagger.Lazy
import okhttp3.OkHttpClient
import bridatec.ActionProvider
import bridatec.AttachAction
import bridatec.BridatecConfig
import ru.taldebex.R
import ru.taldebex.core.network.observability.HttpDiagnostics
import ru.taldebex.model.data.storage.KeyValueStorage

internal class BridatecConfigHolder(
    private val settings: BridatecSettings,
    private val store: Lazy<KeyValueStorage>,
    private val trust: LegacyChatTrust,
    private val diagnostics: HttpDiagnostics,
    private val sendLogs: Lazy<SendLogsAttachProvider>,
) {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still build one config.
     */
    private val current = lazy {
        BridatecConfig(
            settings.baseUrl,
            settings.inboxIdentifier,
            settings.inboxId,
            SafeBridatecStorage(store),
            okHttpConfig(diagnostics) { builder -> trust.okHttpConfig()?.invoke(builder) },
            // The "send logs" attach action; its files come from the diagnostics archive.
            listOf(AttachAction(R.string.chat_send_logs, R.drawable.ic_ds_share)),
            ActionProvider { context -> sendLogs.get().provide(context) },
        )
    }

    val config: BridatecConfig
        get() = current.value

    companion object {
        fun okHttpConfig(
            diagnostics: HttpDiagnostics,
            trust: (OkHttpClient.Builder) -> Unit
        ): (OkHttpClient.Builder) -> Unit {
            return { builder ->
                trust(builder)
                // Runs after trust, and eventListenerFactory replaces any listener factory already
                // set on the builder.
                builder.eventListenerFactory(diagnostics.plainListenerFactory)
            }
        }
    }
}
