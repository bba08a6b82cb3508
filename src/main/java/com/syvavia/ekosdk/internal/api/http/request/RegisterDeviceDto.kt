/*
 * Holds a refresh token, an access token, users and files, which Gson fills from the JSON keys
 * named in each annotation. Every field is nullable, and any key missing from the JSON leaves its
 * field null.
 */
package com.syvavia.ekosdk.internal.api.http.request

import com.syvavia.ekosdk.internal.api.dto.EkoFileDto
import com.syvavia.ekosdk.internal.api.dto.EkoUserDto
import com.google.gson.annotations.SerializedName

class RegisterDeviceDto {
    @SerializedName("refreshToken")
    var refreshToken: String? = null
    @SerializedName("accessToken")
    var accessToken: String? = null
    @SerializedName("users")
    var users: List<EkoUserDto>? = null
    @SerializedName("files")
    var files: List<EkoFileDto>? = null
}
