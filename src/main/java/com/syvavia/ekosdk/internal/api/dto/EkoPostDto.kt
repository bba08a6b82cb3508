/*
 * Gson target for one post, with timestamps from EkoObjectDto. Child posts are referenced by id in
 * children and the parent by parentPostId, while data and metadata stay raw JsonObject trees.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Post payload. feedType is not sent with the post: persisters fill it from the feed named by
 * feedId before mapping. reactions and mentionees stay null when absent.
 */
class EkoPostDto : EkoObjectDto() {
    @SerializedName("postId")
    var postId: String = ""
    @SerializedName("path")
    var path: String = ""
    @SerializedName("parentPostId")
    var parentPostId: String? = null
    @SerializedName("postedUserId")
    var postedUserId: String = ""
    @SerializedName("sharedUserId")
    var sharedUserId: String? = null
    @SerializedName("targetType")
    var targetType: String = ""
    @SerializedName("targetId")
    var targetId: String = ""
    @SerializedName("dataType")
    var dataType: String = ""
    @SerializedName("data")
    var data: JsonObject? = null
    @SerializedName("metadata")
    var metadata: JsonObject? = null
    @SerializedName("sharedCount")
    var sharedCount: Int = 0
    @SerializedName("reactions")
    var reactions: AmityReactionMap? = null
    @SerializedName("reactionCount")
    var reactionCount: Int = 0
    /**
     * Elements may be null; the list itself stays null when absent.
     */
    @SerializedName("myReactions")
    var myReactions: List<String?>? = null
    @SerializedName("commentsCount")
    var commentsCount: Int = 0
    @SerializedName("flagCount")
    var flagCount: Int = 0
    @SerializedName("flag")
    var flag: Int = 0
    /**
     * Defaults to an empty list, so a post without children has no child ids rather than null.
     */
    @SerializedName("children")
    var children: List<String> = emptyList()
    /**
     * The JSON key isDeleted maps to the Kotlin name deleted, so code reads it as deleted.
     */
    @SerializedName("isDeleted")
    var deleted: Boolean = false
    @SerializedName("feedId")
    var feedId: String? = null
    /**
     * Has no SerializedName, so Gson fills it only if the JSON holds a key named feedType;
     * otherwise it stays empty until set.
     */
    var feedType: String = ""
    @SerializedName("editedAt")
    var editedAt: DateTime? = null
    @SerializedName("mentionees")
    var mentionees: List<EkoMentioneesDto>? = null
}
