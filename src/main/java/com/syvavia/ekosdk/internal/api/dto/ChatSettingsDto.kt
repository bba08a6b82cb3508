/*
 * Gson target for the chat settings response; it extends EkoObjectDto and adds the two flags that
 * the settings row stores.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Network-wide chat settings; a value missing from the response reads as disabled.
 */
class ChatSettingsDto : EkoObjectDto() {
    @SerializedName("enabled")
    var enabled: Boolean = false

    @SerializedName("isAllowMentionedChannelEnabled")
    var isAllowMentionedChannelEnabled: Boolean = false
}
