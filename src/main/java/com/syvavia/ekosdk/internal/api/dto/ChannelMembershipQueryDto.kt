/*
 * Gson fills this class from a channel membership query response. Keys missing from the JSON keep
 * their initial values, which callers can rely on when they iterate the lists.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoChannelMembershipQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Channel membership query response: memberships with their channels, users and files, and the
 * paging token. Lists default to empty.
 */
class ChannelMembershipQueryDto {
    @SerializedName("channels")
    var channelDtoList: List<EkoChannelDto> = emptyList()

    /**
     * The JSON key channelUsers holds the memberships, one for each channel and user pair.
     */
    @SerializedName("channelUsers")
    var channelMembershipDtoList: List<EkoChannelMembershipDto> = emptyList()

    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    /**
     * The "paging" JSON key maps to the query token; callers fill in the query keys before storing
     * it. Null when the response carries no paging.
     */
    @SerializedName("paging")
    var token: EkoChannelMembershipQueryToken? = null
}
