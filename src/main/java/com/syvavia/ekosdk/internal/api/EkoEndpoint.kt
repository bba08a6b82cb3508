/*
 * Looks up the current HTTP, socket and MQTT endpoint addresses in the local database and blocks
 * the calling thread on each read. Each getter queries its own DAO and falls back to a fixed
 * default address when no row is stored. It then stores the result in a private cache field before
 * returning it. observeHttpUrl instead streams the stored HTTP URL as a Flowable and does not
 * touch the cache.
 */
package com.syvavia.ekosdk.internal.api

import com.syvavia.ekosdk.internal.data.EkoDatabase
import com.syvavia.ekosdk.internal.data.model.EkoHttpUrl
import com.syvavia.ekosdk.internal.data.model.EkoMqttUrl
import com.syvavia.ekosdk.internal.data.model.EkoSocketUrl

import io.reactivex.Flowable

object EkoEndpoint {

    private var cachedHttpUrl = ""
    val httpUrl: String
        get() {
            val httpUrl = EkoDatabase.get().httpUrlDao()
                    .currentHttpUrl
                    .defaultIfEmpty(EkoHttpUrl.create("https://api.region.example/"))
                    .blockingGet()
                    .httpUrl
            // The cache is overwritten whenever the fresh value differs, so the returned string is
            // always the value just read.
            if (httpUrl != cachedHttpUrl) cachedHttpUrl = httpUrl
            return cachedHttpUrl
        }

    fun observeHttpUrl(): Flowable<String> {
        // No default is applied here, unlike in the httpUrl getter.
        return EkoDatabase.get().httpUrlDao().observeCurrentHttpUrl().map { it.httpUrl }
    }

    private var cachedSocketUrl = ""
    val socketUrl: String
        get() {
            val socketUrl = EkoDatabase.get().socketUrlDao()
                    .currentSocketUrl
                    .defaultIfEmpty(EkoSocketUrl.create("https://api.region.example/"))
                    .blockingGet()
                    .socketUrl
            if (socketUrl != cachedSocketUrl) cachedSocketUrl = socketUrl
            return cachedSocketUrl
        }

    private var cachedMqttUrl = ""
    val mqttUrl: String
        get() {
            val mqttUrl = EkoDatabase.get().mqttUrlDao()
                    .currentMqttUrl
                    .defaultIfEmpty(EkoMqttUrl.create("mqtt.region.example"))
                    .blockingGet()
                    .mqttUrl
            if (mqttUrl != cachedMqttUrl) cachedMqttUrl = mqttUrl
            return cachedMqttUrl
        }
}
