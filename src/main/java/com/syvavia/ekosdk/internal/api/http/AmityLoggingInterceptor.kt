/*
 * Passes every call to OkHttp's HttpLoggingInterceptor at BASIC level, which logs request and
 * response lines. Each log line is written through AmityLog under the "OkHttp" tag.
 */
package com.syvavia.ekosdk.internal.api.http

import com.elvivik.socialcloud.sdk.log.AmityLog
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

internal class AmityLoggingInterceptor : Interceptor {
    private val timberLogger = HttpLoggingInterceptor.Logger { message ->
        AmityLog.tag("OkHttp").i(message)
    }
    private val okhttpLogger = HttpLoggingInterceptor(timberLogger)
            .setLevel(HttpLoggingInterceptor.Level.BASIC)

    override fun intercept(chain: Interceptor.Chain): Response {
        return okhttpLogger.intercept(chain)
    }
}
