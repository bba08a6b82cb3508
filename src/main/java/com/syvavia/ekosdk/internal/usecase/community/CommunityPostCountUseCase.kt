/*
 * Exposes a stream of post counts for a target and feed type, read directly from a new
 * CommunityRepository.
 */
package com.syvavia.ekosdk.internal.usecase.community

import com.elvivik.socialcloud.sdk.social.data.community.CommunityRepository
import com.elvivik.socialcloud.sdk.social.feed.AmityFeedType
import io.reactivex.rxjava3.core.Flowable

internal class CommunityPostCountUseCase {

    fun execute(targetId: String, feedType: AmityFeedType): Flowable<Int> {
        return CommunityRepository().getPostCount(targetId, feedType)
    }

}
