/*
 * Gson target for one comment. Non-null fields start as empty strings, 0, false or an empty
 * reaction map, so a key missing from the JSON still leaves a usable value. parentId, rootId,
 * data, metaData, myReactions and mentionees stay null instead.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.AmityReactionMap
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

/**
 * Comment payload. mentionees stays null when the response has none, so the mapper keeps the
 * entity's default.
 */
class EkoCommentDto : EkoObjectDto() {
    @SerializedName("commentId")
    var commentId: String = ""
    @SerializedName("path")
    var path: String = ""
    @SerializedName("referenceType")
    var referenceType: String = ""
    @SerializedName("referenceId")
    var referenceId: String = ""
    @SerializedName("userId")
    var userId: String = ""
    @SerializedName("parentId")
    var parentId: String? = null
    @SerializedName("rootId")
    var rootId: String? = null
    @SerializedName("dataType")
    var dataType: String = ""
    @SerializedName("data")
    var data: JsonObject? = null
    /**
     * The JSON key metadata maps to metaData.
     */
    @SerializedName("metadata")
    var metaData: JsonObject? = null
    @SerializedName("childrenNumber")
    var childrenNumber: Int = 0
    @SerializedName("flagCount")
    var flagCount: Int = 0
    @SerializedName("flag")
    var flag: Int = 0
    @SerializedName("reactions")
    var reactions: AmityReactionMap = AmityReactionMap()
    @SerializedName("reactionCount")
    var reactionCount: Int = 0
    /**
     * Entries are nullable as declared, so readers must handle null entries as well as a null
     * list.
     */
    @SerializedName("myReactions")
    var myReactions: List<String?>? = null
    @SerializedName("isDeleted")
    var deleted: Boolean = false
    /**
     * Defaults to the moment the DTO was built, so a response without editedAt reads as edited at
     * parse time.
     */
    @SerializedName("editedAt")
    var editedAt: DateTime = DateTime.now()
    @SerializedName("segmentNumber")
    var segmentNumber: Int = 0
    @SerializedName("mentionees")
    var mentionees: List<EkoMentioneesDto>? = null
}
