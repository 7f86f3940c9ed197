package com.fenvarix.bodymetrx.networking

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server named by the JVM system property "bodymetrx.server" (for
 * example http://127.0.0.1:41234): scheme, host and port are replaced, path and query are kept.
 * Unset (as on a phone), requests go out unchanged.
 */
class ServerSettingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(server.scheme)
            .host(server.host)
            .port(server.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "bodymetrx.server"
    }
}
