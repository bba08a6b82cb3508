/*
 * Holds an MQTT message's metadata and raw JSON data; strings default to empty, data to null, and
 * sendTime to the creation time.
 */
package com.elvivik.socialcloud.sdk.infra.mqtt.payload

import com.google.gson.JsonObject
import org.joda.time.DateTime

data class MqttPayload(
    var id: String? = "",
    val data: JsonObject? = null,
    var networkId: String? = "",
    var path: String? = "",
    var eventType: String? = "",
    var senderId: String? = "",
    var sendTime: DateTime? = DateTime.now(),
    var version: String? = ""
)
