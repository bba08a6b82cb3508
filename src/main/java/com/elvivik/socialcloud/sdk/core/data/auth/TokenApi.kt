/*
 * Builds and caches the Retrofit client for AmityTokenApi. TokenApi.token hands the endpoint to
 * one shared TokenApiHolder. The holder keeps the last http endpoint and the api created for it.
 * It rebuilds the api through createRetrofit only when the endpoint's httpEndpoint differs from
 * the stored one.
 */
package com.elvivik.socialcloud.sdk.core.data.auth

import com.elvivik.socialcloud.sdk.AmityEndpoint
import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.elvivik.socialcloud.sdk.infra.retrofit.conveter.Rx3ErrorHandlingCallAdapterFactory
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object TokenApi {
    private val tokenApiHolder = TokenApiHolder()

    fun token(endpoint: AmityEndpoint): AmityTokenApi {
        return tokenApiHolder.getApi(endpoint)
    }

    private fun getRetrofit(url: String): Retrofit {
        return createRetrofit(url)
    }

    private fun createRetrofit(url: String): Retrofit {
        // The lazy delegate is read at the return below, so every call still builds a new Retrofit
        // with its own OkHttp client.
        val retrofit: Retrofit by lazy {
            Retrofit.Builder()
                .baseUrl(url)
                .client(AmityOkHttp.newBuilder().build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
                .addCallAdapterFactory(Rx3ErrorHandlingCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(EkoGson.get()))
                .build()
        }
        return retrofit
    }

    class TokenApiHolder: ApiHolder<AmityTokenApi>() {
        override var clazz: Class<AmityTokenApi> = AmityTokenApi::class.java
    }

    abstract class ApiHolder<T> {

        private var currentHttpUrl = ""
        private var apiImpl: T? = null

        abstract var clazz: Class<T>

        fun getApi(endpoint: AmityEndpoint): T {
            return createApi(endpoint)
        }

        // Recreates the api only when the http endpoint changes
        private fun createApi(endpoint: AmityEndpoint): T {
            if(currentHttpUrl != endpoint.httpEndpoint) {
                currentHttpUrl = endpoint.httpEndpoint
                apiImpl = getRetrofit(currentHttpUrl).create(clazz)
            }
            return apiImpl!!
        }
    }
}
