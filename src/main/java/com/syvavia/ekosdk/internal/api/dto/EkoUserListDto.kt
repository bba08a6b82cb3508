/*
 * Gson target for a user list response; the lists default to empty so readers need no null checks.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.UserQueryTokenEntity
import com.google.gson.annotations.SerializedName

/**
 * Users with their files, and the paging token when the response is a query page. Lists default
 * to empty.
 */
class EkoUserListDto {
    @SerializedName("users")
    var users: List<EkoUserDto> = emptyList()

    /**
     * Files come as a separate list, not nested in each user.
     */
    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    /**
     * The "paging" JSON key maps to the query token; null when the response is not paged.
     */
    @SerializedName("paging")
    var token: UserQueryTokenEntity? = null
}
