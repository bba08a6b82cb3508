/*
 * Gson target for one chat message as the server sends it, with timestamps from EkoObjectDto. data
 * and metadata stay raw JsonObject trees, and reactions, reactionCount, myReactions and
 * latestReaction carry the reaction state alongside the message.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Message payload. reactions and mentionees stay null when absent, so the mapper keeps the
 * entity's defaults. latestReaction is the reaction event a message event carries, if any.
 */
class EkoMessageDto : EkoObjectDto() {
    @SerializedName("messageId")
    var messageId: String = ""
    @SerializedName("channelId")
    var channelId: String = ""
    @SerializedName("userId")
    var userId: String = ""
    @SerializedName("parentId")
    var parentId: String? = null
    @SerializedName("fileId")
    var fileId: String? = null
    @SerializedName("type")
    var type: String = ""
    @SerializedName("channelSegment")
    var channelSegment: Int = 0
    @SerializedName("childrenNumber")
    var childrenNumber: Int = 0
    /**
     * Kept as an unparsed JSON tree; null when absent.
     */
    @SerializedName("data")
    var data: JsonObject? = null
    @SerializedName("metadata")
    var metadata: JsonObject? = null
    /**
     * Defaults to false, so a missing key reads as not deleted.
     */
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false
    @SerializedName("readByCount")
    var readByCount: Int = 0
    @SerializedName("flagCount")
    var flagCount: Int = 0
    @SerializedName("flag")
    var flag: Int = 0
    /**
     * Defaults to an empty AmityTags rather than null, so a message without tags still has a tags
     * value.
     */
    @SerializedName("tags")
    var tags: AmityTags = AmityTags()
    @SerializedName("reactions")
    var reactions: AmityReactionMap? = null
    /**
     * Defaults to 0 on its own; nothing here keeps it in step with reactions.
     */
    @SerializedName("reactionCount")
    var reactionCount: Int = 0
    /**
     * Elements may be null, so readers must allow for them.
     */
    @SerializedName("myReactions")
    var myReactions: List<String?>? = null
    @SerializedName("latestReaction")
    var latestReaction: EkoReactorDto? = null
    @SerializedName("editedAt")
    var editedAt: DateTime? = null
    @SerializedName("mentionees")
    var mentionees: List<EkoMentioneesDto>? = null
}
