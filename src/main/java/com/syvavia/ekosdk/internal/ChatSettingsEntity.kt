/*
 * Stores the network's chat settings as one Room row whose key defaults to SETTING_ID, so every
 * instance built with the default writes to the same row. Equality covers the key and both flags
 * but not the inherited dates.
 */
package com.syvavia.ekosdk.internal

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.syvavia.ekosdk.EkoObject
import com.google.common.base.MoreObjects
import com.google.common.base.Objects

/**
 * The network's chat settings. The network has one set, stored under the fixed settingId.
 */
@Entity(tableName = "chat_settings")
class ChatSettingsEntity : EkoObject() {

    @PrimaryKey
    var settingId: String = SETTING_ID
    var enabled: Boolean = false
    var isAllowMentionedChannelEnabled: Boolean = false

    override fun getId(): String = settingId

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is ChatSettingsEntity) {
            return false
        }
        // Unlike the base class, this does not compare dates, so a row fetched again with new
        // dates but the same flags still counts as equal.
        return Objects.equal(settingId, other.settingId)
                && enabled == other.enabled
                && isAllowMentionedChannelEnabled == other.isAllowMentionedChannelEnabled
    }

    override fun hashCode(): Int {
        // Hashes the three fields that equals compares.
        return Objects.hashCode(settingId, enabled, isAllowMentionedChannelEnabled)
    }

    override fun internalToString(toStringHelper: MoreObjects.ToStringHelper?): String {
        // With a null helper these fields are skipped, and the base call builds a helper that
        // holds only the dates.
        toStringHelper?.apply {
            add("settingId", settingId)
            add("enabled", enabled)
            add("isAllowMentionedChannelEnabled", isAllowMentionedChannelEnabled)
        }
        return super.internalToString(toStringHelper)
    }

    companion object {
        const val SETTING_ID = "CHAT_SETTINGS_ID"
    }
}
