/*
 * On Android API 23 and below, installs a process-wide SSL context whose trust manager combines
 * the system default trust manager with one built from a certificate bundled as a raw resource. On
 * newer versions it does nothing and returns null. Each trust manager is built inside runCatching,
 * so a failure leaves that slot null instead of aborting setup. The composite is stored on the
 * holder and bound into an SSLContext. That context's socket factory then becomes the default for
 * HttpsURLConnection, and the context itself becomes the SSLContext default.
 */
package net.selladex

import android.content.Context
import android.os.Build
import app.media.factory.SecurityLevelResolver
import com.kyivstar.tv.nonmarket.R
import jalvivio.LifecycleEffectHandler
import sslcompat.CompositeTrustManager
import sslcompat.SslContextHolder
import java.io.InputStream
import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.CertificateFactory
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslConfigurator {
    @JvmStatic
    fun configureSsl(
        context: Context,
    ): SslContextHolder? {
        // Custom SSL setup is only applied on API 23 and lower
        if (Build.VERSION.SDK_INT <= 23) {
            val sslContextHolder = SslContextHolder(
                context,
                LifecycleEffectHandler(12),
                SecurityLevelResolver(27),
            )

            // Getting default system trust manager
            val defaultTrustManager = runCatching {
                val trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                // Passing a null KeyStore makes the factory use the platform's default trusted
                // certificates.
                trustManagerFactory.init(null as KeyStore?)
                // Only the first X509TrustManager is kept, and the result is null if the factory
                // returns none.
                trustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>().firstOrNull()
            }.getOrNull()

            // Getting custom trust manager
            val customTrustManager = runCatching {
                val certificateInput: InputStream =
                    sslContextHolder.context.resources.openRawResource(R.raw.elastic_svc2)
                certificateInput.use {
                    val certificateFactory = CertificateFactory.getInstance("X.509")
                    val caCert = certificateFactory.generateCertificate(it)

                    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    // Loading with a null stream creates an empty key store, which must be done
                    // before any entry is added.
                    keyStore.load(null, null)
                    keyStore.setCertificateEntry("ca", caCert)

                    val customTrustManagerFactory =
                        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    // This factory trusts only the single bundled certificate stored under the
                    // "ca" alias.
                    customTrustManagerFactory.init(keyStore)
                    customTrustManagerFactory.trustManagers.filterIsInstance<X509TrustManager>()
                        .firstOrNull()
                }
            }.getOrNull()

            // Creating composite trust manager
            sslContextHolder.trustManager = CompositeTrustManager(
                defaultTrustManager,
                customTrustManager,
                sslContextHolder,
            )

            // Binding that TrustManager into SSLContext
            runCatching {
                // Failures in this block are only printed, and the holder is still returned,
                // possibly without a socketFactory.
                val sslContext = SSLContext.getInstance("SSL")
                val trustManager = sslContextHolder.trustManager!!
                sslContext.init(null, arrayOf<TrustManager>(trustManager), SecureRandom())

                sslContextHolder.socketFactory = sslContext.socketFactory
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContextHolder.socketFactory)

                SSLContext.setDefault(sslContext)
            }.onFailure { exception ->
                exception.printStackTrace()
            }

            return sslContextHolder
        }

        return null
    }
}
