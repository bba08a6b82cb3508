/*
 * Gson target for one community category; categoryId and name default to empty strings,
 * avatarFileId and metadata to null, and isDeleted to false.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

class EkoCommunityCategoryDto : EkoObjectDto() {
    @SerializedName("categoryId")
    var categoryId: String = ""
    @SerializedName("name")
    var name: String = ""
    @SerializedName("avatarFileId")
    var avatarFileId: String? = null
    @SerializedName("metadata")
    var metadata: JsonObject? = null
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false
}
