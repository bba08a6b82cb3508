package com.elvivik.socialcloud.sdk.core.file

import com.google.gson.annotations.SerializedName

/**
 * Gson-mapped upload error payload holding an error body text and an integer code.
 */
data class AmityErrorUploadService(
    @SerializedName("errorBody")
    val errorBody: String,

    @SerializedName("errorCode")
    val errorCode: Int
)
