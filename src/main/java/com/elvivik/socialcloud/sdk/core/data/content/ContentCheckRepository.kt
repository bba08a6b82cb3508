/*
 * Fetches content checks on an EkoObjectRepository subclass by creating a new remote data store on
 * each call.
 */
package com.elvivik.socialcloud.sdk.core.data.content

import com.syvavia.ekosdk.EkoObjectRepository
import com.syvavia.ekosdk.internal.api.dto.ContentCheckListDto
import io.reactivex.Single

class ContentCheckRepository : EkoObjectRepository() {
    fun fetchContentCheck(): Single<ContentCheckListDto> {
        return ContentCheckRemoteDataStore().fetchContentCheck()
    }

}
