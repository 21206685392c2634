/*
 * Wraps the platform's default X509 trust manager and passes each client check, server check and
 * accepted-issuers query straight to it.
 */
package sonymobile.com.hardwareparser.socket

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Validates certificates against the platform's default trust store.
 */
internal class TrustAllCertificates : X509TrustManager {
    /**
     * Built on first use with the default algorithm. A null KeyStore makes the factory use the
     * system trust store, and first() throws if no X509TrustManager is returned.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }


    /**
     * The delegate throws CertificateException when the chain does not validate.
     */
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }


    override fun getAcceptedIssuers(): Array<X509Certificate> = defaultTrustManager.acceptedIssuers
}
