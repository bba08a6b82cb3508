/*
 * A process-wide registry that lazily builds Retrofit service interfaces and caches them by class
 * name. Interfaces named in apiKeyRequiredApis are built on a plain client, and every other
 * interface is built on a client that has its own dispatcher. init starts two observers. An
 * endpoint change drops every cached client and service, so the next get rebuilds them against the
 * new URL. When the account becomes inactive, the observer cancels every call queued or running on
 * the separate client.
 */
package com.syvavia.ekosdk.internal.api

import com.elvivik.socialcloud.sdk.AmityOkHttp
import com.elvivik.socialcloud.sdk.core.data.session.SessionApi
import com.elvivik.socialcloud.sdk.infra.retrofit.conveter.Rx3ErrorHandlingCallAdapterFactory
import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.syvavia.core.utils.toV3
import com.syvavia.ekosdk.internal.data.EkoDatabase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.reflect.KClass

object EkoApi {

    /**
     * Null until first use, and reset to null whenever the endpoint changes.
     */
    private var retrofit: Retrofit? = null
    private var authRetrofit: Retrofit? = null
    private var okHttpClient: OkHttpClient? = null
    /**
     * Has its own Dispatcher, so cancelAll reaches only calls made through this client.
     */
    private var authOkHttpClient: OkHttpClient? = null
    /**
     * Maps a JVM class name to the service instance created for it.
     */
    private val apiMap = mutableMapOf<String, Any>()
    /**
     * Holds the user id and the disposables of the current deactivation watch.
     */
    private var accountDeactivationWatch: Pair<String, CompositeDisposable>? = null

    /**
     * Interfaces named here use the plain client; every other interface uses the authenticated
     * one.
     */
    private val apiKeyRequiredApis = setOf(
        SessionApi::class.java.name,
        EkoNotificationApi::class.java.name
    )

    fun init() {
        observeAccountChanges()
        observeEndpointChanges()
    }

    private fun observeAccountChanges() {
        EkoDatabase.get()
            .accountDao()
            .getCurrentAccountFlowable()
            .toV3()
            .doOnNext { autoCancelRequestOnAccountDeactivation(it.userId) }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    // Cancels pending authenticated requests once the account becomes inactive.
    internal fun autoCancelRequestOnAccountDeactivation(userId: String) {
        // A repeated emission of the same account replaces its watch; another user's watch stays
        // until that account turns inactive.
        accountDeactivationWatch?.takeIf { it.first == userId }?.second?.dispose()
        // The container holds only this watch. Clearing it from inside the callback ends the watch
        // after the first inactive emission.
        val compositeDisposable = CompositeDisposable()
        val accountDeactivationDisposable = EkoDatabase.get()
            .accountDao()
            .getByIdFlowable(userId)
            .filter { !it.isActive } // filters inactive account.
            .doOnNext {
                // clearing all requests.
                authOkHttpClient?.dispatcher?.cancelAll()
                compositeDisposable.clear()
            }.subscribe()
        compositeDisposable.add(accountDeactivationDisposable)
        // The watch is recorded so a later emission for the same user can dispose it first.
        accountDeactivationWatch = userId to compositeDisposable
    }

    private fun observeEndpointChanges() {
        EkoEndpoint.observeHttpUrl()
            .toV3()
            .doOnNext {
                // Nulling each lazily built object makes the next getter call rebuild it with the
                // new httpUrl.
                retrofit = null
                authRetrofit = null
                okHttpClient = null
                authOkHttpClient = null
                apiMap.clear()
            }
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    @Deprecated("Use get() instead")
    fun stream() = get(EkoStreamApi::class)

    @Deprecated("Use get() instead")
    fun notification() = get(EkoNotificationApi::class)

    inline fun <reified T : Any> get(): T = get(T::class)

    /**
     * The first get(EkoStreamApi::class) finds no entry, builds the service on the authenticated
     * Retrofit and stores it. A later call returns that same instance until the map is cleared.
     */
    operator fun <T : Any> get(clazz: KClass<T>): T {
        if (clazz.java.name in apiMap) {
            @Suppress("UNCHECKED_CAST")
            return apiMap.get(clazz.java.name) as T
        }
        val api = createApi(clazz)
        apiMap.put(clazz.java.name, api)
        return api
    }

    private fun <T : Any> createApi(clazz: KClass<T>): T {
        return if (clazz.requiresAuthentication()) {
            getAuthRetrofit().create(clazz.java)
        } else {
            getRetrofit().create(clazz.java)
        }
    }

    private fun getRetrofit(): Retrofit {
        // Built on first use from the current EkoEndpoint.httpUrl, then reused.
        return retrofit ?: createRetrofit(EkoEndpoint.httpUrl, getOkHttpClient()).also { retrofit = it }
    }

    private fun getAuthRetrofit(): Retrofit {
        return authRetrofit ?: createRetrofit(EkoEndpoint.httpUrl, getAuthOkHttpClient()).also { authRetrofit = it }
    }

    private fun getOkHttpClient(): OkHttpClient {
        return okHttpClient ?: AmityOkHttp.newBuilder().build().also { okHttpClient = it }
    }

    private fun getAuthOkHttpClient(): OkHttpClient {
        return authOkHttpClient ?: AmityOkHttp.newBuilder().dispatcher(Dispatcher()).build().also { authOkHttpClient = it }
    }

    private fun createRetrofit(url: String, httpClient: OkHttpClient): Retrofit {
        // Retrofit tries call adapter factories in the order they were added. The RxJava2 async
        // adapter is registered first, and the Rx3 error-handling adapter is registered after it.
        // Responses are parsed with the shared EkoGson instance.
        return Retrofit.Builder()
            .baseUrl(url)
            .client(httpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createAsync())
            .addCallAdapterFactory(Rx3ErrorHandlingCallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(EkoGson.get()))
            .build()
    }

    /**
     * Returns true for any class not listed in apiKeyRequiredApis.
     */
    private fun <T : Any> KClass<T>.requiresAuthentication(): Boolean {
        return java.name !in apiKeyRequiredApis
    }
}
