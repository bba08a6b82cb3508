/*
 * Turns a set of channel types into a sorted list of their API keys.
 */
package com.elvivik.socialcloud.sdk.chat.data.channel

import com.elvivik.socialcloud.sdk.chat.channel.AmityChannel

object ChannelHelper {
    fun getChannelTypes(types : Set<AmityChannel.Type>) : List<String> {
        // An empty set stands for every channel type.
        val typeSet = if (types.isEmpty()) AmityChannel.Type.values().toSet() else types
        return typeSet.map { it.apiKey }.sortedBy { it }
    }
}
