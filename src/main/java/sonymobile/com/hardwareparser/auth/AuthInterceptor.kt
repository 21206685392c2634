/*
 * Adds three headers to every request it forwards: Basic Authorization from CurrentMachineHolder's
 * client id and secret, x-api-key, and x-app-id. The credentials are encoded once at construction,
 * while the app id is read fresh for each request.
 */
package sonymobile.com.hardwareparser.auth

import okhttp3.Credentials
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import sonymobile.com.hardwareparser.CurrentMachineHolder

class AuthInterceptor(mApiKey: String) : Interceptor {
    private val apiKey: String
    private val credentials: String

    override fun intercept(chain: Interceptor.Chain): Response {
        val url: String = chain.request().url.toUri().toString()

        val requestBuilder: Request.Builder =  chain.request().newBuilder()
        // addHeader appends rather than replaces, so any header of the same name already on the
        // request stays alongside these.
        requestBuilder.addHeader("Authorization", credentials)
            .addHeader("x-api-key", apiKey)
            .addHeader("x-app-id", CurrentMachineHolder.appId)

        return chain.proceed(requestBuilder.build())
    }

    init {
        apiKey = mApiKey
        credentials = Credentials.basic(
            CurrentMachineHolder.clientId,
            CurrentMachineHolder.clientSecret
        )
    }
}
