/*
 * Builds a Retrofit ApiService on an OkHttp client that adds auth headers through AuthInterceptor,
 * shares CookieJarHolder's cookie jar and uses a 20-second connect timeout. Separately, it builds
 * an SSLContext whose trust store holds a single certificate read from the app's assets. That path
 * runs loadCertificate, then buildTrustManagerFactory, then buildSslContext. Each step returns
 * null when its input is null or a call throws, so a failure reaches the caller as null rather
 * than as an exception. The companion's shared instance exists so that the static createSslContext
 * can reach the private helpers.
 */
package sonymobile.com.hardwareparser.auth

import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog
import java.io.IOException
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class ApiClientFactory constructor() {
    companion object {
        /**
         * Created eagerly when the companion is first touched. It carries no state of its own, so
         * all callers share it safely.
         */
        val instance : ApiClientFactory = ApiClientFactory()

        // SSL context that trusts the certificate bundled in the assets
        fun createSslContext(context : Context) : SSLContext? {
            DebugLog.logEvent(LogCategory.ApiServiceImpl, 5)

            val sslContext: SSLContext?
            val trustMangerFactory: TrustManagerFactory? = instance.buildTrustManagerFactory(instance.loadCertificate(context))
            sslContext = instance.buildSslContext(trustMangerFactory)
            // Returns null when no certificate name is configured or any loading
            // step failed, because the helpers return null instead of throwing.
            if (sslContext == null || trustMangerFactory == null) {
                return null
            }
            // Initialises the context a second time with the same trust managers, this time
            // passing an explicit SecureRandom as the randomness source.
            sslContext.init(null, trustMangerFactory.trustManagers, SecureRandom())

            return sslContext
        }
    }

    /**
     * The API key is read once, when the interceptor is built. A key that changes later only
     * affects services created after the change.
     */
    fun createApiService(context: Context): ApiService {
        val logManager : DebugLog = DebugLog
        logManager.logEvent(LogCategory.ApiServiceImpl, 1)

        val clientBuilder = okhttp3.OkHttpClient.Builder()
        // Registered as an application interceptor, so the auth headers are added once per call,
        // before cookies and the network layer.
        clientBuilder.addInterceptor(AuthInterceptor(ApiKeyProvider.getApiKey()))
            .cookieJar(CookieJarHolder.cookieJar)
            .connectTimeout(20, TimeUnit.SECONDS)

        logManager.log("test 4")


        // Retrofit rejects a base URL whose path does not end in "/", so ApiConfig.baseUrl must
        // meet that rule or build() throws.
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(ApiConfig.baseUrl)
            .addConverterFactory(
                GsonConverterFactory.create(
                    Gson()
                )
            )
            .client(clientBuilder.build())
            .build()

        // Returns a runtime proxy that turns each ApiService method call into an HTTP request on
        // the client above.
        return retrofit.create(ApiService::class.java)
    }



    /**
     * Returns null when no certificate name is configured or when the asset cannot be opened or
     * parsed. The stream is closed on every path.
     */
    private fun loadCertificate(context :Context) : Certificate? {
        DebugLog.logEvent(LogCategory.ApiServiceImpl, 2)
        val certificateName = ApiConfig.getCertificateName()

        DebugLog.log("certificate name is " + certificateName)
        // TextUtils.isEmpty treats both null and "" as empty, so either one skips the asset
        // lookup.
        if (TextUtils.isEmpty(certificateName)) {
            return null
        }
        var inputStream: InputStream? = null
        var certificate: Certificate? = null
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            inputStream = context.getAssets().open(certificateName)
            // Only the first certificate in the asset is read. Any further certificates in the
            // same file are ignored.
            certificate = certificateFactory.generateCertificate(inputStream)
        } catch (e: CertificateException) {
            DebugLog.log("getServerCertificate: couldn't load certificate")
        } catch (e: IOException) {
            DebugLog.log("getServerCertificate: couldn't load certificate")
        } finally {
            // Close errors are swallowed: by this point the certificate is either already parsed
            // or its failure has been logged.
            try {
                if (inputStream != null) {
                    inputStream.close()
                }
            } catch (ignored: IOException) {

            }
        }
        return certificate
    }


    /**
     * A null factory yields null. The key manager argument is null, so the context presents no
     * client certificate. A null SecureRandom lets the provider pick its default.
     */
    private fun buildSslContext(trustManagerFactory: TrustManagerFactory?) : SSLContext? {
        DebugLog.logEvent(LogCategory.ApiServiceImpl, 3)
        var sslContext: SSLContext? = null
        if (trustManagerFactory == null) {
            return sslContext
        }
        try {
            sslContext = SSLContext.getInstance("TLS")
            if (sslContext != null) {
                sslContext.init(null, trustManagerFactory.trustManagers, null)
            } else {
                DebugLog.logErrorAndDrain("No ssl context")
            }
        } catch (e: NoSuchAlgorithmException) {
            DebugLog.logErrorAndDrain(e.toString())
            return null
        } catch (aex: KeyManagementException) {
            DebugLog.logErrorAndDrain(aex.toString())
            return null
        }
        return sslContext
    }

    /**
     * Builds an in-memory keystore whose only entry is the given certificate. The resulting trust
     * managers accept only server chains anchored at that certificate. A null certificate gives a
     * null result.
     */
    private fun buildTrustManagerFactory(certificate: Certificate?) : TrustManagerFactory? {
        DebugLog.logEvent(LogCategory.ApiServiceImpl, 4)
        var tmf: TrustManagerFactory? = null
        if (certificate != null) {
            var trusted: KeyStore? = null
            try {
                trusted = KeyStore.getInstance(KeyStore.getDefaultType())
                // Loading with a null stream creates an empty keystore. This step is required
                // before setCertificateEntry, which otherwise throws KeyStoreException.
                trusted!!.load(null, null)
                trusted.setCertificateEntry("ca", certificate)
            } catch (e: KeyStoreException) {
                DebugLog.logErrorAndDrain(e.toString())
            } catch (e: NoSuchAlgorithmException) {
                DebugLog.logErrorAndDrain(e.toString())
            } catch (e: CertificateException) {
                DebugLog.logErrorAndDrain(e.toString())
            } catch (e: IOException) {
                DebugLog.logErrorAndDrain(e.toString())
            } catch (e: NullPointerException) {
                DebugLog.logErrorAndDrain(e.toString())
            }
            if (trusted != null) {
                // Uses the platform's default trust algorithm, so chain validation follows the
                // standard rules, but against this one-entry store only.
                val algorithm = TrustManagerFactory.getDefaultAlgorithm()
                try {
                    tmf = TrustManagerFactory.getInstance(algorithm)
                    tmf!!.init(trusted)
                } catch (e: NoSuchAlgorithmException) {
                    DebugLog.logErrorAndDrain(e.toString())
                } catch (e: KeyStoreException) {
                    DebugLog.logErrorAndDrain(e.toString())
                } catch (e: NullPointerException) {
                    DebugLog.logErrorAndDrain(e.toString())
                }
            }
        }
        return tmf
    }
}
