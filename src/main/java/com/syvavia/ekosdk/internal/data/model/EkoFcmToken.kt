/*
 * Room entity whose constructor takes only the token, while every instance gets the same fixed id
 * as its primary key.
 */
package com.syvavia.ekosdk.internal.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The device's Firebase push token. The table holds one row, so a new token replaces the old one.
 */
@Entity(tableName = "fcm_token")
class EkoFcmToken(
    var token: String
) {
    @PrimaryKey
    var id: String = ID

    companion object {
        private const val ID = "fcm_token"
    }
}
