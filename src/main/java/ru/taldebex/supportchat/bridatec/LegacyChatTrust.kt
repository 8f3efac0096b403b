/*
 * On devices below API 24 builds an OkHttp TLS setup that trusts the system CA store plus two
 * certificates bundled as raw resources; on newer devices it returns null and the caller keeps
 * OkHttp's defaults. The returned lambda reads the resources and builds the SSLContext only when
 * applied to a builder. certificates parses the streams and trustManager merges them with a key
 * store into one X509TrustManager.
 */
package ru.taldebex.supportchat.bridatec

import android.content.Context
import android.os.Build
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Collections
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import ru.taldebex.R

internal class LegacyChatTrust(
    private val context: Context,
) {
    // до API 24 системное доверие дополняется корневыми сертификатами из raw-ресурсов
    fun okHttpConfig(): ((OkHttpClient.Builder) -> Unit)? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) return null
        return { builder ->
            val trustManager = trustManager(
                systemCaStore(),
                certificates(rootCertIds.map { context.resources.openRawResource(it) }),
            )
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, arrayOf(trustManager), null)
            builder.sslSocketFactory(sslContext.socketFactory, trustManager)
        }
    }

    companion object {
        private val rootCertIds = listOf(R.raw.isrg_root_x1, R.raw.isrg_root_x2)

        /**
         * load(null) fills this store from the device's CA entries.
         */
        private fun systemCaStore(): KeyStore = KeyStore.getInstance("AndroidCAStore").apply {
            load(null)
        }

        /**
         * Each stream is closed by use even if parsing fails; a stream that is not a valid X.509
         * certificate makes the call throw.
         */
        fun certificates(streams: List<InputStream>): List<X509Certificate> {
            val factory = CertificateFactory.getInstance("X.509")
            return streams.map { stream ->
                stream.use { input ->
                    factory.generateCertificate(input) as X509Certificate
                }
            }
        }

        fun trustManager(store: KeyStore?, certificates: List<X509Certificate>): X509TrustManager {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                // Starts from an empty in-memory key store.
                load(null, null)
            }
            // A null store is allowed; then only the extra certificates are trusted.
            store?.aliases()?.let { aliases ->
                for (alias in Collections.list(aliases)) {
                    keyStore.setCertificateEntry(alias, store.getCertificate(alias))
                }
            }
            certificates.forEachIndexed { index, certificate ->
                keyStore.setCertificateEntry("tric-extra-$index", certificate)
            }
            return TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .single()
        }
    }
}
