/*
 * Room entity for the api_key table. create fills the key and the timestamp, while id keeps its
 * fixed default.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The API key the SDK sends with its requests. The table holds one row: every create uses the same
 * id, so saving replaces the stored value.
 */
@Entity(tableName = "api_key")
class EkoApiKey {
    @PrimaryKey
    var id: String = ID
    var apiKey: String = ""
    /**
     * Milliseconds since the epoch at which the value was saved.
     */
    var updateAt: Long = 0L

    companion object {
        private const val ID = "api_key"

        @JvmStatic
        fun create(apiKey: String): EkoApiKey {
            return EkoApiKey().apply {
                this.apiKey = apiKey
                // Read from the wall clock, so the value moves with any change to the device
                // clock.
                this.updateAt = System.currentTimeMillis()
            }
        }
    }
}
