/*
 * Defines the common MQTT listener contract: onEvent parses the raw JSON into the listener's
 * declared type, then hands it to processEvent only if shouldProcessEvent agrees.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.listener

import com.elvivik.socialcloud.sdk.socket.util.EkoGson
import com.google.gson.JsonObject

import kotlin.reflect.KClass

abstract class MqttEventListener<X: Any> {

    internal val TAG = MqttEventListener::class.java.simpleName

    abstract fun getEventName(): String

    abstract fun getType(): KClass<X>

    /**
     * Defaults to false, so a listener that does not override this ignores every event.
     */
    open internal fun shouldProcessEvent(dto: X): Boolean  = false

    internal abstract fun processEvent(dto: X)

    internal fun onEvent(json: JsonObject) {
        val dto: X = EkoGson.get().fromJson(json, getType().java)
        if (shouldProcessEvent(dto)) processEvent(dto)
    }
}
