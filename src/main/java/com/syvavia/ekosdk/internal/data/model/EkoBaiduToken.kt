/*
 * Room entity for the baidu_token table. The API key is required at construction, while token,
 * userId and channelId start null and are set afterwards.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Baidu push registration of the device, one row per Baidu API key. The token, user id and
 * channel id arrive after the key is stored, once Baidu has bound the device.
 */
@Entity(tableName = "baidu_token")
class EkoBaiduToken(
    @PrimaryKey
    var apiKey: String
) {
    var token: String? = null
    var userId: String? = null
    var channelId: String? = null
}
