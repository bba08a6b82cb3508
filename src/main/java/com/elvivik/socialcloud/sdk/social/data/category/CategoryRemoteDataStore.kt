/*
 * Requests one page of community categories from the server and passes the sort, deleted filter
 * and paging options to CategoryApi.
 */
package com.elvivik.socialcloud.sdk.social.data.category

import com.elvivik.socialcloud.sdk.infra.retrofit.request.QueryOptionsRequestParams
import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.EkoCommunityCategoryListDto
import io.reactivex.rxjava3.core.Single

class CategoryRemoteDataStore {
    fun queryCategories(
        sortBy: String ? = null,
        isDeleted: Boolean ? = null,
        options: QueryOptionsRequestParams
    ): Single<EkoCommunityCategoryListDto> {
        // No request is sent until the returned Single is subscribed. options supplies limit and
        // token, while a null sortBy or isDeleted stays out of the query.
        return EkoApi.get(CategoryApi::class)
            .queryCategories(
                sortBy = sortBy,
                isDeleted = isDeleted,
                limit = options.limit,
                token = options.token
            )
    }
}
