/*
 * Gson target for a delete call's reply, holding only the success flag.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.google.gson.annotations.SerializedName

/**
 * Response of a delete call; a missing "success" key reads as not deleted.
 */
class EkoDeletionDto {
    @SerializedName("success")
    var isSuccess: Boolean = false
}
