/*
 * Holds one community record as Gson fills it from a server payload. Flags and counts start at
 * false and 0 when a key is absent. isJoined starts at null, so a missing value stays distinct
 * from false.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.core.AmityTags
import com.syvavia.ekosdk.EkoCategoryIds
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

class EkoCommunityDto : EkoObjectDto() {
    var communityId: String? = null
    /**
     * Read from the JSON key _id. communityId is a separate field with its own key.
     */
    @SerializedName("_id") var mid: String? = null
    var path: String? = null
    var channelId: String? = null
    var userId: String? = null
    var categoryIds: EkoCategoryIds? = null
    var displayName: String? = null
    var description: String? = null
    var isOfficial: Boolean? = false
    var isPublic: Boolean? = false
    var onlyAdminCanPost: Boolean? = false
    var tags: AmityTags? = null
    var metadata: JsonObject? = null
    var avatarFileId: String? = null
    var postsCount: Int? = 0
    var membersCount: Int? = 0
    var isJoined: Boolean? = null
    var isDeleted: Boolean? = false
    var needApprovalOnPostCreation: Boolean? = false
    var editedAt: DateTime? = null
}
