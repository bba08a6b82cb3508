/*
 * Fetches the content check setting from a new ContentCheckRepository and converts the emitted
 * value into an AmityContentCheck with AmityContentSettingModelMapper, returning it as an RxJava 2
 * Single.
 */
package com.syvavia.ekosdk.internal.usecase.content

import com.elvivik.socialcloud.sdk.core.data.content.ContentCheckRepository
import com.syvavia.ekosdk.AmityContentCheck
import com.syvavia.ekosdk.internal.mapper.AmityContentSettingModelMapper
import io.reactivex.Single

class GetContentCheckUseCase {

    fun execute(): Single<AmityContentCheck> {
        val modelMapper = AmityContentSettingModelMapper()

        return ContentCheckRepository().fetchContentCheck()
                .map {
                    modelMapper.map(it)
                }
    }
}
