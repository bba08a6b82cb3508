/*
 * Builds the JSON metadata object for a list of mentions.
 */
package com.elvivik.socialcloud.sdk.core.mention

import com.google.gson.Gson
import com.google.gson.JsonObject

class AmityMentionMetadataCreator(private val mentionMetaData: List<AmityMentionMetadata>) {

    fun create(): JsonObject {
        val metadata = JsonObject()
        // An empty list yields an empty object with no "mentioned" key.
        if (mentionMetaData.isNotEmpty()) {
            metadata.add("mentioned", Gson().toJsonTree(mentionMetaData))
        }
        return metadata
    }

}
