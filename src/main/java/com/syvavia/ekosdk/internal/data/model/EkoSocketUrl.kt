/*
 * Room entity holding one socket URL with the time it was saved. create() fills both the URL and
 * the timestamp, while the no-argument constructor leaves them empty and zero.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The socket URL the SDK connects to. The table holds one row: every create uses the same id, so
 * saving replaces the stored value.
 */
@Entity(tableName = "socket_url")
class EkoSocketUrl {
    /**
     * Every instance gets this fixed id, including ones built with the no-argument constructor
     * rather than create().
     */
    @PrimaryKey
    var id: String = ID
    var socketUrl: String = ""
    /**
     * Milliseconds since the epoch at which the value was saved.
     */
    var updateAt: Long = 0L

    companion object {
        private const val ID = "socket_url"

        @JvmStatic
        fun create(socketUrl: String): EkoSocketUrl {
            return EkoSocketUrl().apply {
                this.socketUrl = socketUrl
                // Wall-clock time, so it moves if the device clock is changed.
                this.updateAt = System.currentTimeMillis()
            }
        }
    }
}
