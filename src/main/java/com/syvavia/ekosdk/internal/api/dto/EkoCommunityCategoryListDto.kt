/*
 * Gson target for a page of community categories. Every field has an initial value, so a response
 * missing any key still yields empty lists and a token.
 */
package com.syvavia.ekosdk.internal.api.dto

import com.syvavia.ekosdk.internal.data.model.EkoQueryToken
import com.google.gson.annotations.SerializedName

/**
 * Community category query response: the categories with the files they refer to, and the paging
 * token. Lists default to empty and the token to one with no next or previous page.
 */
class EkoCommunityCategoryListDto {
    /**
     * The JSON key categories maps to results.
     */
    @SerializedName("categories")
    var results: List<EkoCommunityCategoryDto> = emptyList()

    @SerializedName("files")
    var files: List<EkoFileDto> = emptyList()

    /**
     * The "paging" JSON key maps to the query token used to fetch the next page.
     */
    @SerializedName("paging")
    var token: EkoQueryToken = EkoQueryToken()
}
