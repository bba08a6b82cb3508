/*
 * Builds the OkHttp client builders the SDK uses for its HTTP calls. newBuilder starts from the
 * shared connection pool and dispatcher, allows only HTTP/1.1, adds the logging and authentication
 * network interceptors, and attaches a pinner when certificatePinner returns one.
 * certificatePinner reads the current endpoint from EkoEndpoint on each call. A caller gets an
 * unbuilt builder, so it can still change settings before calling build.
 */
package com.elvivik.socialcloud.sdk

import com.syvavia.ekosdk.internal.api.EkoEndpoint
import com.syvavia.ekosdk.internal.api.http.AmityAuthenticationInterceptor
import com.syvavia.ekosdk.internal.api.http.AmityLoggingInterceptor
import java.net.URI
import okhttp3.CertificatePinner
import okhttp3.ConnectionPool
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.Protocol

class AmityOkHttp {
    companion object {

        /**
         * The pool and dispatcher are shared by every builder, so all clients reuse the same
         * connections and request limits, unless a client sets its own dispatcher (the
         * authenticated one does).
         */
        private val OK_CONNECTION_POOL = ConnectionPool()
        private val OK_DISPATCHER = Dispatcher()


        internal fun newBuilder(): OkHttpClient.Builder {
            val builder = OkHttpClient.Builder()
                .connectionPool(OK_CONNECTION_POOL)
                .dispatcher(OK_DISPATCHER)
                .protocols(listOf(Protocol.HTTP_1_1))
                .addNetworkInterceptor(AmityLoggingInterceptor())
                .addNetworkInterceptor(AmityAuthenticationInterceptor())
            val pinner = certificatePinner()
            pinner?.let {
                builder.certificatePinner(it)
            }
            return builder
        }

        // Pins certificates only for the known production endpoints
        internal fun certificatePinner() : CertificatePinner? {
            val currentEndpoint = EkoEndpoint.httpUrl
            // The match is by exact string equality, so a URL that differs in any character, such
            // as a missing trailing slash, falls to else and gets no pinning.
            when (currentEndpoint) {
                AmityEndpoint.SG.httpEndpoint,
                AmityEndpoint.EU.httpEndpoint,
                AmityEndpoint.US.httpEndpoint,
                "https://partner-api.example" -> {
                    val uri = URI(currentEndpoint)
                    val host: String = uri.host
                    return CertificatePinner.Builder()
                        .add(host, "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=")
                        .add(host, "sha256/f0KW/FtqTjs108NpYj42SrGvOB2PpxIVM8nWxjPqJGE=")
                        .add(host, "sha256/XqvDJlas/GRcYbcWE8S/IceH9cq77kg0jVhZeAPXq8k=")
                        .add(host, "sha256/9+ze1cZgR9KO1kZrVDxA4HQ6voHRCSVNz4RdTCx4U8U=")
                        .add(host, "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=")
                        .build()
                }
                else -> {
                    return null
                }
            }
        }
    }
}
