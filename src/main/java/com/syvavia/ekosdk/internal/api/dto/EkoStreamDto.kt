/*
 * Gson target for one video stream, with timestamps from EkoObjectDto; EkoPostQueryDto and the
 * stream query page carry lists of it.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Video stream payload. watcherData, broadcasterData and recordings are kept as raw JSON, as the
 * entity stores them.
 */
class EkoStreamDto : EkoObjectDto() {
    @SerializedName("streamId")
    var streamId: String = ""
    @SerializedName("title")
    var title: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("metadata")
    var metadata: JsonObject? = null
    /**
     * A missing isDeleted reads as false.
     */
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false
    @SerializedName("thumbnailFileId")
    var thumbnailFileId: String? = null
    @SerializedName("userId")
    var userId: String? = null
    @SerializedName("watcherData")
    var watcherData: JsonObject? = null
    @SerializedName("broadcasterData")
    var broadcasterData: JsonObject? = null
    /**
     * A JsonArray rather than a JsonObject, so the JSON must hold a list here.
     */
    @SerializedName("recordings")
    var recordings: JsonArray? = null
    /**
     * A raw string, null when absent; nothing here checks its values.
     */
    @SerializedName("status")
    var status: String? = null
    /**
     * Defaults to false when absent.
     */
    @SerializedName("isReconnecting")
    var isReconnecting: Boolean = false
    @SerializedName("resolution")
    var resolution: String? = null
}
