/*
 * Gson target whose single lateinit field must be present in the response; if it is not, reading
 * it throws UninitializedPropertyAccessException.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannelMembershipPrivileges
import com.google.gson.annotations.SerializedName

/**
 * Socket response holding the current user's privileges in one channel.
 */
class EkoChannelMembershipPrivilegesListDto {
    @SerializedName("results")
    lateinit var results: AmityChannelMembershipPrivileges
}
