/*
 * Adds a bearer Authorization header to requests sent to the configured API host, but only when
 * the local database holds a current account. Before that, if the request has no X-API-Key header
 * and the account has no access token yet, the calling thread blocks and re-reads the account
 * every 200 ms. It stops when a token appears or the poll limit is reached. Requests to any other
 * host pass through unchanged.
 */
package com.syvavia.ekosdk.internal.api.http

import android.net.Uri
import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.google.common.base.Objects
import io.reactivex.Flowable
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

internal class AmityAuthenticationInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        var request: Request = originalRequest
        var account = EkoDatabase.get()
            .accountDao()
            .currentAccountNow
        val uri = Uri.parse(EkoEndpoint.httpUrl)
        val apiHost = uri.host
        // Objects.equal accepts a null host on either side without throwing.
        if (account != null && Objects.equal(apiHost, originalRequest.url.host)) {
            // get current access token from db. If the access token is not ready, then wait until it's available
            val isAccessTokenNeeded = originalRequest.header("X-API-Key") == null
            if (isAccessTokenNeeded && account.accessToken == null) {
                // wait up to 3 seconds
                Flowable.interval(200L, 200L, TimeUnit.MILLISECONDS)
                    .takeWhile { l ->
                        account = EkoDatabase.get()
                            .accountDao()
                            .currentAccountNow
                        // The first tick fires at 200 ms with l = 0. At l = 15 (3200 ms) the
                        // predicate fails, so the wait lasts about 3.2 s at most.
                        account.accessToken == null && l < 15
                    }
                    .blockingLast()
            }
            request = chain.request()
                .newBuilder()
                .header("Authorization",
                        String.format("Bearer %s", account.accessToken))
                .build()
        }
        return chain.proceed(request)
    }
}
