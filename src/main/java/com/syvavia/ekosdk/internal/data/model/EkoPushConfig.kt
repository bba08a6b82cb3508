/*
 * Room entity keyed by user id, so each user has one row holding a possibly null device id and the
 * registration state.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The push registration state of one user on this device.
 */
@Entity(tableName = "push_config")
class EkoPushConfig(
    @PrimaryKey
    val userId: String,
    val deviceId: String?,
    val state: State
) {

    /**
     * apiKey is the string form of each state, and enumOf maps such a string back to the enum.
     */
    enum class State(val apiKey: String) {
        REGISTERED("registered"),
        UNREGISTERED("unregistered");

        companion object {
            /**
             * An unknown key reads as UNREGISTERED, so the device is registered again.
             */
            fun enumOf(apiKey: String): State = values().find { it.apiKey == apiKey } ?: UNREGISTERED
        }
    }
}
