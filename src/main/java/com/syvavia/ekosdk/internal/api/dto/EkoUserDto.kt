/*
 * Gson target for one user, with timestamps from EkoObjectDto; it appears in the user list,
 * message and post responses.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.elvivik.socialcloud.sdk.core.permission.AmityPermissions
import com.elvivik.socialcloud.sdk.core.permission.AmityRoles
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * User payload. isGlobalBan and isDeleted stay null when absent, so the mapper can keep the
 * entity's own default.
 */
class EkoUserDto : EkoObjectDto() {
    /**
     * Empty when absent, unlike the nullable profile fields below.
     */
    @SerializedName("userId")
    var userId: String = ""
    /**
     * The JSON key "_id" maps to mid, kept separate from userId.
     */
    @SerializedName("_id")
    var mid: String = ""
    @SerializedName("path")
    var path: String = ""
    @SerializedName("displayName")
    var displayName: String? = null
    /**
     * roles and permissions stay null when absent rather than empty.
     */
    @SerializedName("roles")
    var roles: AmityRoles? = null
    @SerializedName("permissions")
    var permissions: AmityPermissions? = null
    /**
     * avatarFileId and avatarCustomUrl are separate fields, both null when absent; nothing here
     * picks between them.
     */
    @SerializedName("avatarFileId")
    var avatarFileId: String? = null
    @SerializedName("avatarCustomUrl")
    var avatarCustomUrl: String? = null
    @SerializedName("description")
    var description: String? = null
    /**
     * flagCount and flag default to 0 when absent.
     */
    @SerializedName("flagCount")
    var flagCount: Int = 0
    @SerializedName("flag")
    var flag: Int = 0
    /**
     * Raw JSON tree, null when absent.
     */
    @SerializedName("metadata")
    var metadata: JsonObject? = null
    @SerializedName("isGlobalBan")
    var isGlobalBan: Boolean? = null
    @SerializedName("isDeleted")
    var isDeleted: Boolean? = null
}
