package com.elvivik.socialcloud.sdk.core.data.content

import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import io.reactivex.Single
import retrofit2.http.GET

/**
 * Interface providing the V3 content check api.
 */
interface AmityContentCheckApi {
    /**
     * Retrieves a list of contents to be checked.
     *
     * @return A Single emitting the ContentCheckListDto object containing the retrieved data.
     */
    @GET("api/v3/network-settings/feed-setting")
    fun getContentCheck(): Single<ContentCheckListDto>
}
