// Stand-in for the rep parser SDK's HeaderInterceptor: adds the app's key to each socket request.
package sonymobile.com.hardwareparser.socket

import okhttp3.Interceptor
import okhttp3.Response
import sonymobile.com.hardwareparser.auth.ApiKeyProvider

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("x-api-key", ApiKeyProvider.getApiKey()).build())
}
