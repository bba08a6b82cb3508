/*
 * Declares the Retrofit endpoint that fetches one page of community categories. Every filter and
 * paging value is optional.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.http.Query

internal interface CategoryApi {

    /**
     * limit and token fill the bracketed options keys, and Retrofit leaves out any parameter whose
     * value is null.
     */
    @GET("api/v3/community-categories")
    fun queryCategories(
        @Query("sortBy") sortBy: String? = null,
        @Query("isDeleted") isDeleted: Boolean? = null,
        @Query("options[limit]", encoded = true) limit: Int? = null,
        @Query("options[token]", encoded = true) token: String? = null
    ): Single<EkoCommunityCategoryListDto>
}
