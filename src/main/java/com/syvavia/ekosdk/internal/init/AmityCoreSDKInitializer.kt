/*
 * Runs one-time SDK startup. It stores the context, chains RxJava error handling to the SDK's log
 * consumer, and registers a time zone receiver. It then calls init on the databases, channel
 * reader, API client, MQTT and session observer, in that fixed order. AppContext is set before any
 * of the later init calls run. initApiService is kept apart from init and wires the push contract
 * and the upload service only when it is called.
 */
package com.syvavia.ekosdk.internal.init

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.elvivik.socialcloud.sdk.core.data.session.SessionObserver
import com.elvivik.socialcloud.sdk.infra.mqtt.AmityMqtt
import com.elvivik.socialcloud.sdk.push.EkoPushContractWrapper
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.http.AmityUploadService
import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.UserDatabase
import com.syvavia.ekosdk.internal.push.EkoPushContractImpl
import com.syvavia.ekosdk.internal.util.AppContext
import com.syvavia.ekosdk.internal.util.RxEko

import io.reactivex.plugins.RxJavaPlugins

internal object AmityCoreSDKInitializer {

    @Synchronized fun init(context: Context) {
        AppContext.init(context)
        initRxJavaPlugins()
        listenToTimeZoneChanges(context)
        EkoDatabase.init(context)
        UserDatabase.init(context)
        AmityChannelReader.init()
        EkoApi.init()
        AmityMqtt.init()
        SessionObserver.init()
    }

    private fun listenToTimeZoneChanges(context: Context){
        val intentFilter = IntentFilter(Intent.ACTION_TIMEZONE_CHANGED)
        val broadcastReceiver = TimeZoneChangedReceiver()
        // Registering on the application context ties the receiver to the process rather than to
        // whatever context the caller passed in.
        context.applicationContext.registerReceiver(broadcastReceiver, intentFilter)
    }

    private fun initRxJavaPlugins() {
        // The handler installed at this moment is captured so it still runs before the SDK's
        // consumer; if it is null, the ?. call skips it.
        val defaultErrorHandler = io.reactivex.plugins.RxJavaPlugins.getErrorHandler()
        RxJavaPlugins.setErrorHandler { defaultErrorHandler?.accept(it); RxEko.LOG_ERROR_CONSUMER.accept(it) }
        // The same chain is installed on the RxJava 3 plugins, so undeliverable errors from either
        // RxJava line reach the log consumer.
        io.reactivex.rxjava3.plugins.RxJavaPlugins.setErrorHandler { defaultErrorHandler?.accept(it); RxEko.LOG_ERROR_CONSUMER.accept(it) }
    }

    @Suppress("DEPRECATION")
    internal fun initApiService(){
        // The push contract gets its implementation before the upload service is started.
        EkoPushContractWrapper.init(EkoPushContractImpl())
        AmityUploadService.initService()
    }
}
