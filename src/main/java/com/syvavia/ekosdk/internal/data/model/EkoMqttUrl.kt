/*
 * Room entity holding one MQTT host with the time it was saved. create() fills both the host and
 * the timestamp, while the no-argument constructor leaves them empty and zero.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The MQTT host the SDK connects to. The table holds one row: every create uses the same id, so
 * saving replaces the stored value.
 */
@Entity(tableName = "mqtt_url")
class EkoMqttUrl {
    /**
     * Every instance gets this fixed id, including ones built with the no-argument constructor
     * rather than create().
     */
    @PrimaryKey
    var id: String = ID
    var mqttUrl: String = ""
    /**
     * Milliseconds since the epoch at which the value was saved.
     */
    var updateAt: Long = 0L

    companion object {
        private const val ID = "mqtt_url"

        @JvmStatic
        fun create(mqttUrl: String): EkoMqttUrl {
            return EkoMqttUrl().apply {
                this.mqttUrl = mqttUrl
                // Wall-clock time, so it moves if the device clock is changed.
                this.updateAt = System.currentTimeMillis()
            }
        }
    }
}
