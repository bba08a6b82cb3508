/*
 * Reads mentions back from the "mentioned" array of metadata JSON. Each getter parses every entry
 * as its own class and keeps only those whose stored type key matches.
 */
package com.elvivik.socialcloud.sdk.core.mention

import com.google.gson.Gson
import com.google.gson.JsonObject

internal class AmityMentionMetadataGetter(private val metadata: JsonObject) {
    fun getMentionedUsers(): List<AmityMentionMetadata.USER> {
        // getAsJsonArray gives null when the key is absent, which leads to an empty list.
        val mentionMetadata = metadata.getAsJsonArray("mentioned")
        return if (mentionMetadata != null) {
            mentionMetadata.map {
                Gson().fromJson<AmityMentionMetadata.USER>(it, AmityMentionMetadata.USER::class.java)
            }.filter { AmityMentionType.enumOf(it.type) == AmityMentionType.USER }
        } else {
            listOf()
        }
    }

    fun getMentionedChannels(): List<AmityMentionMetadata.CHANNEL> {
        val mentionMetadata = metadata.getAsJsonArray("mentioned")
        return if (mentionMetadata != null) {
            mentionMetadata.map {
                Gson().fromJson<AmityMentionMetadata.CHANNEL>(it, AmityMentionMetadata.CHANNEL::class.java)
            }.filter { AmityMentionType.enumOf(it.type) == AmityMentionType.CHANNEL }
        } else {
            listOf()
        }
    }
}
