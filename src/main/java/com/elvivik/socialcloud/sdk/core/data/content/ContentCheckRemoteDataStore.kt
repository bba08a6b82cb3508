/*
 * Fetches the content check list by getting AmityContentCheckApi from EkoApi and calling
 * getContentCheck.
 */
package com.elvivik.socialcloud.sdk.core.data.content

import com.syvavia.ekosdk.internal.api.EkoApi
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import io.reactivex.Single

class ContentCheckRemoteDataStore {
    fun fetchContentCheck(): Single<ContentCheckListDto> {
        return EkoApi[AmityContentCheckApi::class].getContentCheck()
    }
}
